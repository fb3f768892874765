/*
 * Registration screen that collects personal details, lets the user request a verification code
 * and then submits the full form. A nationality tab switches the form between a citizen layout
 * (two letter spinners, an 8-character number, a fixed country) and a foreigner layout (three
 * Latin letter spinners, a 10-character number, a country spinner). Each switch reloads captions
 * in the matching language. Both onSendClicked and onRegisterClicked copy the current field values
 * into a Credentials object and post it through UserApi. Server validation errors are then routed
 * back onto the matching fields by name.
 */
package mn.uscc.umoney.view.account;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.ibotta.android.support.pickerdialogs.SupportedDatePickerDialog;

import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;

import mn.uscc.umoney.R;
import mn.uscc.umoney.databinding.ActivityRegisterBinding;
import mn.uscc.umoney.interfaces.OnDateSelectedListener;
import mn.uscc.umoney.model.Credentials;
import mn.uscc.umoney.model.Error;
import mn.uscc.umoney.model.PayloadToast;
import mn.uscc.umoney.model.ValidationErrors;
import mn.uscc.umoney.service.AppManager;
import mn.uscc.umoney.service.CCallback;
import mn.uscc.umoney.service.WebService;
import mn.uscc.umoney.service.api.UserApi;
import mn.uscc.umoney.util.Captions;
import mn.uscc.umoney.widgets.CTextWatcher;
import mn.uscc.umoney.widgets.ConnectionProblemDialog;
import mn.uscc.umoney.widgets.CustomSpinnerLayout;
import mn.uscc.umoney.widgets.FailedToastDialog;
import mn.uscc.umoney.widgets.SuccessDialog;

import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;

/**
 * Acts as its own listener for the nationality tabs and for the birth-date picker.
 */
public class RegisterActivity extends AppCompatActivity implements TabLayout.OnTabSelectedListener, OnDateSelectedListener {

    /**
     * Display lists loaded from string-array resources in onCreate; the two alphabet lists feed
     * the register-ID letter spinners.
     */
    private List<String> mCountries;
    private List<String> mLatinAlphabets;
    private List<String> mCyrillicAlphabets;
    /**
     * Gender labels mapped to the sex code sent to the server; insertion order keeps the "-1"
     * placeholder entry first, and both maps share the same values so a choice survives a language
     * switch.
     */
    private LinkedHashMap<String, String> mGenderEN;
    private LinkedHashMap<String, String> mGenderMN;

    /**
     * Set only by updateRegistrationForm, false for tab 0 and true for tab 1; read by getCountry
     * and buildRegisterId while a request is built.
     */
    private boolean isForeigner = false;

    private ActivityRegisterBinding viewBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_register);

        // The light status-bar flag with a white bar needs API 23, so older versions keep the
        // theme's bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)   {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR );
            getWindow().setStatusBarColor(Color.WHITE);
        }

        // Excludes the whole view tree from autofill, which is available from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }

        viewBinding.toolbarTitle.setText(Captions.get(getString(R.string.caption_register_card)));

        mCountries = Arrays.asList(this.getResources().getStringArray(R.array.countries));
        mLatinAlphabets = Arrays.asList(this.getResources().getStringArray(R.array.latin_alphabets));
        mCyrillicAlphabets = Arrays.asList(this.getResources().getStringArray(R.array.cyrillic_alphabets));

        viewBinding.toolbar.setTitle("");
        // The navigation icon closes the screen without setting a result, so the caller receives
        // RESULT_CANCELED.
        viewBinding.toolbar.setNavigationOnClickListener(view -> finish());
        viewBinding.tabNationality.addOnTabSelectedListener(this);

        mGenderEN = new LinkedHashMap<>();
        mGenderEN.put("Sex", "-1");
        mGenderEN.put("Male", "0");
        mGenderEN.put("Female", "1");

        mGenderMN = new LinkedHashMap<>();
        mGenderMN.put("Хүйс", "-1");
        mGenderMN.put("Эр", "0");
        mGenderMN.put("Эм", "1");

        // Starts with the Mongolian gender labels; updateRegistrationForm swaps them when the tab
        // changes.
        viewBinding.gender.setItems(mGenderMN);

        viewBinding.registerLetterA.setType(CustomSpinnerLayout.Type.LETTER);
        viewBinding.registerLetterB.setType(CustomSpinnerLayout.Type.LETTER);
        viewBinding.registerLetterC.setType(CustomSpinnerLayout.Type.LETTER);

        // The birth date is entered only through the picker: the soft keyboard is suppressed and
        // gaining focus opens the picker. The click listener covers taps on a field that already
        // has focus, which produce no focus change.
        viewBinding.inputFieldBirthdate.setShowSoftInputOnFocus(false);
        viewBinding.inputFieldBirthdate.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                showDatePickerDialog();
            }
        });
        viewBinding.inputFieldBirthdate.setOnClickListener(view -> {
            showDatePickerDialog();
        });

        // Both email watchers call validateEmails, so the verification-email field follows
        // whichever field was edited last.
        viewBinding.inputFieldEmail.addTextChangedListener(new CTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                validateEmails();
            }
        });

        viewBinding.inputFieldEmailConfirm.addTextChangedListener(new CTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                validateEmails();
            }
        });

        // Pressing Done in the verification-code field submits the registration; returning true
        // consumes the action, and any other action falls through to default handling.
        viewBinding.inputFieldVerifyCode.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onRegisterClicked(viewBinding.btnRegister);
                return true;
            }
            return false;
        });

        // Posted so that it runs once the tabs exist. In English, selecting tab 1 fires
        // onTabSelected, which sets up the foreigner form. Otherwise the citizen form is set up
        // directly rather than through a tab callback.
        viewBinding.tabNationality.post(() -> {
            if (AppManager.INSTANCE.getLanguage().equals("lang-eng")) {
                TabLayout.Tab tab = viewBinding.tabNationality.getTabAt(1);
                if (tab != null) {
                    tab.select();
                }
            } else {
                updateRegistrationForm(0);
            }
        });

        // Applies captions to hints and buttons; this also replaces the toolbar title set above
        // with the register-button caption.
        updateCaptions();
    }

    /**
     * Reads every caption through Captions.get. It must run again after Captions.loadCaptions
     * switches the language, as updateRegistrationForm does.
     */
    private void updateCaptions() {
        viewBinding.toolbarTitle.setText(Captions.get(getString(R.string.caption_register_button)));
        viewBinding.inputLayoutEmail.setHint(Captions.get(getString(R.string.caption_email)));
        viewBinding.inputLayoutEmailConfirm.setHint(Captions.get(getString(R.string.caption_email_confirm)));
        viewBinding.inputLayoutPassword.setHint(Captions.get(getString(R.string.caption_password)));
        viewBinding.inputLayoutPasswordConfirm.setHint(Captions.get(getString(R.string.caption_password_confirm)));
        viewBinding.inputLayoutLastname.setHint(Captions.get(getString(R.string.caption_last_name)));
        viewBinding.inputLayoutFirstname.setHint(Captions.get(getString(R.string.caption_first_name)));
        viewBinding.inputLayoutBirthdate.setHint(Captions.get(getString(R.string.caption_birth_date)));
        viewBinding.inputLayoutPhone.setHint(Captions.get(getString(R.string.caption_phone)));
        viewBinding.inputLayoutRegisterNumber.setHint(Captions.get(getString(R.string.caption_register_id)));
        viewBinding.inputLayoutEmailVerify.setHint(Captions.get(getString(R.string.caption_email)));
        viewBinding.inputLayoutVerifyCode.setHint(Captions.get(getString(R.string.caption_verify_code)));
        viewBinding.btnSendVerificationCode.setText(Captions.get(getString(R.string.caption_send_code_button)));
        viewBinding.btnRegister.setText(Captions.get(getString(R.string.caption_register_button)));
        viewBinding.copyright.copyright.setText(Captions.get(getString(R.string.caption_footer)));
    }

    /**
     * Resets only the text-input layouts; errors that the callbacks put on the gender, country and
     * letter spinners are left as they are.
     */
    private void clearErrorFields() {
        viewBinding.inputLayoutEmail.setError("");
        viewBinding.inputLayoutEmailConfirm.setError("");
        viewBinding.inputLayoutPassword.setError("");
        viewBinding.inputLayoutPasswordConfirm.setError("");
        viewBinding.inputLayoutLastname.setError("");
        viewBinding.inputLayoutFirstname.setError("");
        viewBinding.inputLayoutBirthdate.setError("");
        viewBinding.inputLayoutPhone.setError("");
        viewBinding.inputLayoutRegisterNumber.setError("");
        viewBinding.inputLayoutEmailVerify.setError("");
        viewBinding.inputLayoutVerifyCode.setError("");
    }

    private void validateEmails() {
        String email = String.valueOf(viewBinding.inputFieldEmail.getText());
        String emailConfirm = String.valueOf(viewBinding.inputFieldEmailConfirm.getText());
        if (email.equals(emailConfirm)) {
            viewBinding.inputFieldEmailVerify.setText(email);
        }
    }

    /**
     * Position 0 is the citizen form and 1 the foreigner form; any other position only reapplies
     * captions. In each form, errors are cleared first, then captions are loaded for that form's
     * language and reapplied at the end.
     */
    private void updateRegistrationForm(int position) {
        if (position == 0) {
            clearErrorFields();
            Captions.loadCaptions("lang-mon", getApplicationContext());
            isForeigner = false;
            // The selected value is read before the items are replaced and then re-selected by
            // value. A "0" choice therefore stays selected when the labels change from one
            // language to the other.
            String gender = viewBinding.gender.getText();
            viewBinding.gender.setItems(mGenderMN);
            viewBinding.gender.setSelectedItemByValue(gender);
            viewBinding.registerLetterA.setItems(mCyrillicAlphabets);
            viewBinding.registerLetterB.setItems(mCyrillicAlphabets);
            // Citizens have no country choice and only two register letters, so the country layout
            // and the third letter spinner are hidden.
            viewBinding.layoutCountry.setVisibility(View.GONE);
            viewBinding.registerLetterC.setVisibility(View.GONE);

            // Replaces any previous filter: the register number allows at most 8 characters here
            // and 10 in the foreigner form.
            InputFilter[] filters = new InputFilter[1];
            filters[0] = new InputFilter.LengthFilter(8);
            viewBinding.inputFieldRegisterNumber.setFilters(filters);

        } else if (position == 1) {
            clearErrorFields();
            Captions.loadCaptions("lang-eng", getApplicationContext());
            // The foreigner register ID uses Latin letters and a third letter spinner.
            isForeigner = true;
            String gender = viewBinding.gender.getText();
            viewBinding.gender.setItems(mGenderEN);
            viewBinding.gender.setSelectedItemByValue(gender);
            viewBinding.spinnerCountry.setItems(mCountries);
            viewBinding.registerLetterA.setItems(mLatinAlphabets);
            viewBinding.registerLetterB.setItems(mLatinAlphabets);
            viewBinding.registerLetterC.setItems(mLatinAlphabets);
            viewBinding.layoutCountry.setVisibility(View.VISIBLE);
            viewBinding.registerLetterC.setVisibility(View.VISIBLE);

            InputFilter[] filters = new InputFilter[1];
            filters[0] = new InputFilter.LengthFilter(10);
            viewBinding.inputFieldRegisterNumber.setFilters(filters);
        }
        updateCaptions();
    }

    /**
     * Opens a spinner-style date picker that starts on today's date; the chosen date reaches
     * onDateSelected as a year-month-day string.
     */
    private void showDatePickerDialog() {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        // Picker months are 0-based, hence the +1. No zero padding is added, so 5 March 2000
        // becomes "2000-3-5".
        SupportedDatePickerDialog dialog = new SupportedDatePickerDialog(this, R.style.SpinnerDatePickerDialogTheme, (view, selectedYear, selectedMonth, dayOfMonth) -> onDateSelected(selectedYear + "-" + (selectedMonth + 1) + "-" + dayOfMonth), year, month, day);
        dialog.show();
    }

    /**
     * Fires for user taps and for the programmatic select in onCreate; tapping the current tab
     * again goes to onTabReselected, which does nothing.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        updateRegistrationForm(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Submits the whole form including the verification code, and is also called from the Done
     * action on the code field. No field is checked locally: correctness is left to the server's
     * validation errors.
     */
    public void onRegisterClicked(View v) {
        clearErrorFields();

        Editable email = viewBinding.inputFieldEmail.getText();
        Editable emailRe = viewBinding.inputFieldEmailConfirm.getText();
        Editable password = viewBinding.inputFieldPassword.getText();
        Editable passwordRe = viewBinding.inputFieldPasswordConfirm.getText();
        Editable firstName = viewBinding.inputFieldFirstname.getText();
        Editable lastName = viewBinding.inputFieldLastname.getText();
        Editable birthDate = viewBinding.inputFieldBirthdate.getText();
        Editable phone = viewBinding.inputFieldPhone.getText();
        Editable verifyCode = viewBinding.inputFieldVerifyCode.getText();

        String gender = viewBinding.gender.getText();

        Credentials credentials = new Credentials();
        credentials.setEmail(String.valueOf(email));
        credentials.setEmailRe(String.valueOf(emailRe));
        credentials.setPassword(String.valueOf(password));
        credentials.setPasswordRe(String.valueOf(passwordRe));
        credentials.setFirstName(String.valueOf(firstName));
        credentials.setLastName(String.valueOf(lastName));
        credentials.setBirthDate(String.valueOf(birthDate));
        // The gender text is parsed as an integer, so it must be one of the numeric map values -1,
        // 0 or 1.
        credentials.setSex(Integer.parseInt(gender));
        credentials.setCountry(getCountry());
        credentials.setPhone(String.valueOf(phone));
        // Register ID and country both depend on the current tab through isForeigner.
        credentials.setRegisterId(buildRegisterId());
        credentials.setVerificationCode(String.valueOf(verifyCode));

        // The request runs asynchronously; the progress bar is shown in onStart and hidden in
        // onFinish.
        Call<ResponseBody> request = WebService.getInstance().create(UserApi.class).register(credentials);
        request.enqueue(new CCallback<ResponseBody>() {

            @Override
            protected void onStart() {
                viewBinding.included.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            protected void onSuccessWithToast(PayloadToast payload) {
                SuccessDialog dialog = SuccessDialog.getInstance();
                dialog.setTitle(Captions.get(getString(R.string.caption_success)));
                dialog.setMessage(Captions.get(payload.getToast()));
                dialog.show(getSupportFragmentManager(), SuccessDialog.class.getSimpleName());
                // Only after the success dialog is dismissed does the activity report RESULT_OK to
                // its caller and close.
                dialog.setOnDismissListener(() -> {
                    setResult(RESULT_OK);
                    finish();
                });
            }

            @Override
            protected void onValidationErrors(ValidationErrors errors) {
                // Each error's name is matched against the server field names, and its message,
                // passed through Captions.get, goes onto the matching input; unmatched names are
                // ignored.
                for (Error error : errors.getErrors()) {
                    String name = error.getName();
                    String message = error.getMessage();

                    if ("email".equals(name)) {
                        viewBinding.inputLayoutEmail.setError(Captions.get(message));
                    }

                    if ("emailRe".equals(name)) {
                        viewBinding.inputLayoutEmailConfirm.setError(Captions.get(message));
                    }

                    if ("password".equals(name)) {
                        viewBinding.inputLayoutPassword.setError(Captions.get(message));
                    }

                    if ("passwordRe".equals(name)) {
                        viewBinding.inputLayoutPasswordConfirm.setError(Captions.get(message));
                    }

                    if ("firstName".equals(name)) {
                        viewBinding.inputLayoutFirstname.setError(Captions.get(message));
                    }

                    if ("lastName".equals(name)) {
                        viewBinding.inputLayoutLastname.setError(Captions.get(message));
                    }

                    if ("birthdate".equals(name)) {
                        viewBinding.inputLayoutBirthdate.setError(Captions.get(message));
                    }

                    if ("sex".equals(name)) {
                        viewBinding.gender.setErrorMsg(Captions.get(message));
                    }

                    if ("country".equals(name)) {
                        viewBinding.spinnerCountry.setErrorMsg(Captions.get(message));
                    }

                    if ("phone".equals(name)) {
                        viewBinding.inputLayoutPhone.setError(Captions.get(message));
                    }

                    // The message is shown on the number field, while the three letter spinners
                    // get an empty error message.
                    if ("registerId".equals(name)) {
                        viewBinding.inputLayoutRegisterNumber.setError(Captions.get(message));
                        viewBinding.registerLetterA.setErrorMsg("");
                        viewBinding.registerLetterB.setErrorMsg("");
                        viewBinding.registerLetterC.setErrorMsg("");
                    }

                    if ("verificationCode".equals(name)) {
                        viewBinding.inputLayoutVerifyCode.setError(Captions.get(message));
                    }
                }
            }

            @Override
            protected void onFailedWithToast(PayloadToast payload) {
                // A failure that carries a message shows it in a dialog and keeps the form filled
                // for another attempt.
                FailedToastDialog dialog = new FailedToastDialog(RegisterActivity.this);
                dialog.setMessage(Captions.get(payload.getToast()));
                dialog.show();
            }

            @Override
            protected void onConnectionError() {
                ConnectionProblemDialog.showDialog(RegisterActivity.this);
            }

            @Override
            protected void onFinish() {
                viewBinding.included.progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Requests a verification code with the same fields as registration except the code itself. On
     * success it only shows a message and keeps the user on the form to enter the code.
     */
    public void onSendClicked(View v) {
        clearErrorFields();

        Editable email = viewBinding.inputFieldEmail.getText();
        Editable emailRe = viewBinding.inputFieldEmailConfirm.getText();
        Editable password = viewBinding.inputFieldPassword.getText();
        Editable passwordRe = viewBinding.inputFieldPasswordConfirm.getText();
        Editable firstName = viewBinding.inputFieldFirstname.getText();
        Editable lastName = viewBinding.inputFieldLastname.getText();
        Editable birthDate = viewBinding.inputFieldBirthdate.getText();
        Editable phone = viewBinding.inputFieldPhone.getText();

        String gender = viewBinding.gender.getText();

        Credentials credentials = new Credentials();
        credentials.setEmail(String.valueOf(email));
        credentials.setEmailRe(String.valueOf(emailRe));
        credentials.setPassword(String.valueOf(password));
        credentials.setPasswordRe(String.valueOf(passwordRe));
        credentials.setFirstName(String.valueOf(firstName));
        credentials.setLastName(String.valueOf(lastName));
        credentials.setBirthDate(String.valueOf(birthDate));
        credentials.setSex(Integer.parseInt(gender));
        credentials.setCountry(getCountry());
        credentials.setPhone(String.valueOf(phone));
        credentials.setRegisterId(buildRegisterId());

        Call<ResponseBody> request = WebService.getInstance().create(UserApi.class).sendCode(credentials);
        request.enqueue(new CCallback<ResponseBody>() {

            @Override
            protected void onStart() {
                viewBinding.included.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            protected void onSuccessWithToast(PayloadToast payload) {
                FragmentManager fm = getSupportFragmentManager();
                SuccessDialog dialog = SuccessDialog.getInstance();
                dialog.setTitle(Captions.get(getString(R.string.caption_success)));
                dialog.setMessage(Captions.get(payload.getToast()));
                dialog.show(fm, SuccessDialog.class.getSimpleName());
            }

            @Override
            protected void onValidationErrors(ValidationErrors errors) {
                // Uses the same field mapping as registration, minus the verificationCode entry,
                // since no code is sent here.
                for (Error error : errors.getErrors()) {
                    String name = error.getName();
                    String message = error.getMessage();

                    if ("email".equals(name)) {
                        viewBinding.inputLayoutEmail.setError(Captions.get(message));
                    }

                    if ("emailRe".equals(name)) {
                        viewBinding.inputLayoutEmailConfirm.setError(Captions.get(message));
                    }

                    if ("password".equals(name)) {
                        viewBinding.inputLayoutPassword.setError(Captions.get(message));
                    }

                    if ("passwordRe".equals(name)) {
                        viewBinding.inputLayoutPasswordConfirm.setError(Captions.get(message));
                    }

                    if ("firstName".equals(name)) {
                        viewBinding.inputLayoutFirstname.setError(Captions.get(message));
                    }

                    if ("lastName".equals(name)) {
                        viewBinding.inputLayoutLastname.setError(Captions.get(message));
                    }

                    if ("birthdate".equals(name)) {
                        viewBinding.inputLayoutBirthdate.setError(Captions.get(message));
                    }

                    if ("sex".equals(name)) {
                        viewBinding.gender.setErrorMsg(Captions.get(message));
                    }

                    if ("country".equals(name)) {
                        viewBinding.spinnerCountry.setErrorMsg(Captions.get(message));
                    }

                    if ("phone".equals(name)) {
                        viewBinding.inputLayoutPhone.setError(Captions.get(message));
                    }

                    if ("registerId".equals(name)) {
                        viewBinding.inputLayoutRegisterNumber.setError(Captions.get(message));
                        viewBinding.registerLetterA.setErrorMsg("");
                        viewBinding.registerLetterB.setErrorMsg("");
                        viewBinding.registerLetterC.setErrorMsg("");
                    }
                }
            }

            @Override
            protected void onFailedWithToast(PayloadToast payload) {
                FailedToastDialog dialog = new FailedToastDialog(RegisterActivity.this);
                dialog.setMessage(Captions.get(payload.getToast()));
                dialog.show();
            }

            @Override
            protected void onConnectionError() {
                ConnectionProblemDialog.showDialog(RegisterActivity.this);
            }

            @Override
            protected void onFinish() {
                viewBinding.included.progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Citizens always send the fixed value "Mongolia", and foreigners send the country spinner
     * text.
     */
    private String getCountry() {
        return isForeigner ? viewBinding.spinnerCountry.getText() : "Mongolia";
    }

    /**
     * Joins the selected letters and the typed number; for example, letters A and B with number
     * 12345678 give AB12345678. A foreigner with a third letter C gives ABC12345678.
     */
    private String buildRegisterId() {
        String letterA = viewBinding.registerLetterA.getText();
        String letterB = viewBinding.registerLetterB.getText();
        String letterC = viewBinding.registerLetterC.getText();

        Editable number = viewBinding.inputFieldRegisterNumber.getText();

        // "-" marks an unselected letter
        StringBuilder builder = new StringBuilder();
        if (!letterA.equals("-")) builder.append(letterA);
        if (!letterB.equals("-")) builder.append(letterB);

        // The third letter is read for foreigners only, since the citizen form hides its spinner.
        if (isForeigner && !letterC.equals("-")) {
            builder.append(letterC);
        }

        // With no letter selected, the number is dropped and an empty ID is sent; both letters "-"
        // with number 12345678 give "".
        if (StringUtils.isEmpty(builder.toString())) {
            return StringUtils.EMPTY;
        }

        return builder.append(number).toString();
    }

    /**
     * Writes the picker's year-month-day string into the birth-date field, and that string is what
     * gets sent as the birth date.
     */
    @Override
    public void onDateSelected(String date) {
        viewBinding.inputFieldBirthdate.setText(date);
    }
}
