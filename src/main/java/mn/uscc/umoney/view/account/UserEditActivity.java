/*
 * Shows and edits the signed-in user's profile: email, names, birth date, phone, gender, country
 * and register ID. On start it fetches the profile from UserApi when online, or uses the copy
 * cached in UserDataHolder when offline. updateView then fills the form after updateForm has
 * switched it between a local layout (two Cyrillic letters, no country) and a foreign layout
 * (three Latin letters plus a country spinner). Saving builds a Credentials object from the form
 * and sends it; once the server accepts it, saveUserData fetches the profile again, replaces the
 * UserTable row, caches it and returns RESULT_OK. The isForeigner flag, set only in updateView,
 * drives updateForm, getCountry and buildRegisterId, so what is submitted follows the layout of
 * the last profile loaded.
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

import com.ibotta.android.support.pickerdialogs.SupportedDatePickerDialog;

import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import mn.uscc.umoney.R;
import mn.uscc.umoney.data.UserTable;
import mn.uscc.umoney.databinding.ActivityUserEditBinding;
import mn.uscc.umoney.interfaces.OnDateSelectedListener;
import mn.uscc.umoney.model.BaseResponse;
import mn.uscc.umoney.model.Credentials;
import mn.uscc.umoney.model.Error;
import mn.uscc.umoney.model.PayloadToast;
import mn.uscc.umoney.model.User;
import mn.uscc.umoney.model.UserDataHolder;
import mn.uscc.umoney.model.ValidationErrors;
import mn.uscc.umoney.service.CCallback;
import mn.uscc.umoney.service.WebService;
import mn.uscc.umoney.service.api.UserApi;
import mn.uscc.umoney.util.ApiUtils;
import mn.uscc.umoney.util.Captions;
import mn.uscc.umoney.util.NetworkUtils;
import mn.uscc.umoney.util.UserSettings;
import mn.uscc.umoney.widgets.ConnectionProblemDialog;
import mn.uscc.umoney.widgets.CustomSpinnerLayout;
import mn.uscc.umoney.widgets.FailedErrorDialog;
import mn.uscc.umoney.widgets.FailedToastDialog;
import mn.uscc.umoney.widgets.LoginRequiredDialog;
import mn.uscc.umoney.widgets.SuccessDialog;

import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * Implements OnDateSelectedListener so the picker's result reaches onDateSelected, which writes it
 * into the birth date field.
 */
public class UserEditActivity extends AppCompatActivity implements OnDateSelectedListener {

    // Arrays for cyrillic and latin alphabets
    private List<String> mLatinAlphabets;
    /**
     * Letter lists for the register-letter spinners: Cyrillic for local users and Latin for
     * foreigners, as chosen in updateForm.
     */
    private List<String> mCyrillicAlphabets;

    /**
     * Country names offered in the country spinner, which only the foreign layout shows.
     */
    private List<String> mCountries;

    private ActivityUserEditBinding mDataBinding;

    /**
     * Each gender map goes from the shown label to its code string. LinkedHashMap keeps insertion
     * order, so the placeholder entry with code -1 comes first, followed by 0 and 1. The English
     * map serves foreign users and the Mongolian one serves local users.
     */
    private LinkedHashMap<String, String> mGenderEN;
    private LinkedHashMap<String, String> mGenderMN;

    /**
     * True when the loaded profile's country is anything other than "Mongolia"; it stays false
     * until updateView runs.
     */
    private boolean isForeigner = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_edit);

        // From API 23 the status bar is made white with dark icons. Older versions keep the
        // theme's bar, because the light-status-bar flag does not exist there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE);
        }

        // initialize country array
        mCountries = Arrays.asList(getResources().getStringArray(R.array.countries));

        // initialize Latin and Cyrillic alphabets
        mLatinAlphabets = Arrays.asList(getResources().getStringArray(R.array.latin_alphabets));
        mCyrillicAlphabets = Arrays.asList(getResources().getStringArray(R.array.cyrillic_alphabets));

        // The built-in title is blanked so only the custom toolbarTitle text shows; the navigation
        // button just closes the screen.
        mDataBinding.toolbar.setTitle("");
        mDataBinding.toolbarTitle.setText(Captions.get(getString(R.string.caption_edit_card)));
        setSupportActionBar(mDataBinding.toolbar);

        mDataBinding.toolbar.setNavigationOnClickListener(v -> finish());

        mDataBinding.inputLayoutEmail.setHint(Captions.get(getString(R.string.caption_email)));
        mDataBinding.inputLayoutFirstname.setHint(Captions.get(getString(R.string.caption_first_name)));
        mDataBinding.inputLayoutLastname.setHint(Captions.get(getString(R.string.caption_last_name)));
        mDataBinding.inputLayoutBirthdate.setHint(Captions.get(getString(R.string.caption_birth_date)));
        mDataBinding.inputLayoutPhone.setHint(Captions.get(getString(R.string.caption_phone)));
        mDataBinding.inputLayoutRegisterNumber.setHint(Captions.get(getString(R.string.caption_register_id)));

        mDataBinding.btnUpdate.setText(Captions.get(getString(R.string.caption_save_button)));

        mGenderEN = new LinkedHashMap<>();
        mGenderEN.put("Sex", "-1");
        mGenderEN.put("Male", "0");
        mGenderEN.put("Female", "1");

        mGenderMN = new LinkedHashMap<>();
        mGenderMN.put("Хүйс", "-1");
        mGenderMN.put("Эр", "0");
        mGenderMN.put("Эм", "1");

        // All three letter spinners use the LETTER type; updateForm keeps the third one hidden for
        // local users.
        mDataBinding.registerLetterA.setType(CustomSpinnerLayout.Type.LETTER);
        mDataBinding.registerLetterB.setType(CustomSpinnerLayout.Type.LETTER);
        mDataBinding.registerLetterC.setType(CustomSpinnerLayout.Type.LETTER);

        // The birth date field never opens the keyboard, so a date can only come from the picker.
        // The focus listener handles the tap that first focuses the field, and the click listener
        // below handles later taps while the field already has focus.
        mDataBinding.inputFieldBirthdate.setShowSoftInputOnFocus(false);
        mDataBinding.inputFieldBirthdate.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                showDatePickerDialog();
            }
        });

        mDataBinding.inputFieldBirthdate.setOnClickListener(v -> showDatePickerDialog());

        // Pressing Done in the register number field submits the form just like the save button,
        // and returning true marks the action as handled. Other actions fall through to default
        // handling.
        mDataBinding.inputFieldRegisterNumber.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onUpdateClicked(mDataBinding.btnUpdate);
                return true;
            }

            return false;
        });

        // Online, the profile always comes fresh from the server. Offline, the last cached profile
        // is used; if there is none, an error is shown and the screen closes when the dialog does,
        // since there is nothing to edit.
        if (NetworkUtils.isNetAvailable(getApplicationContext())) {
            loadUserData();
        } else {
            User userData = UserDataHolder.getUserData();
            if (userData == null) {
                FailedErrorDialog dialog = new FailedErrorDialog(this);
                dialog.setMessage(Captions.get(getString(R.string.validation_request_failed)));
                dialog.show();
                dialog.setOnCloseListener(this::finish);
            } else {
                updateView(userData);
            }
        }
    }

    /**
     * Fills the form from a profile, with the country choosing the layout. For example, country
     * "Mongolia" gives the local layout, while "Japan" or a null country gives the foreign one.
     */
    private void updateView(User user) {
        isForeigner = !"Mongolia".equals(user.getCountry());
        // updateForm runs before any value is set, so the spinners already hold the right alphabet
        // and gender lists when items are selected. It also puts the register number length cap in
        // place before that text is set.
        updateForm();

        mDataBinding.inputFieldEmail.setText(user.getEmail());
        mDataBinding.inputFieldFirstname.setText(user.getFirstName());
        mDataBinding.inputFieldLastname.setText(user.getLastName());
        mDataBinding.inputFieldBirthdate.setText(user.getBirthDate());
        mDataBinding.inputFieldPhone.setText(user.getPhone());

        if (isForeigner) {
            String registerId = user.getRegisterId();
            // A foreign register ID is split into three letters plus the rest: "ABC1234567" gives
            // A, B, C and "1234567". registerId must be non-null and at least three characters
            // long, or substring throws.
            String firstRegLetter = registerId.substring(0, 1);
            String secondRegLetter = registerId.substring(1, 2);
            String thirdRegLetter = registerId.substring(2, 3);
            String registerNumber = registerId.substring(3);

            mDataBinding.registerLetterA.setSelectedItem(firstRegLetter);
            mDataBinding.registerLetterB.setSelectedItem(secondRegLetter);
            mDataBinding.registerLetterC.setSelectedItem(thirdRegLetter);

            mDataBinding.inputFieldRegisterNumber.setText(registerNumber);

            // gender
            String gender = user.getSex();
            // The gender code is mapped back to its label through the English map; a code that is
            // not in the map, such as null, yields a null key.
            String genderKey = getKeyByValue(mGenderEN, gender);
            mDataBinding.gender.setSelectedItem(genderKey);

            // country
            mDataBinding.spinnerCountry.setSelectedItem(user.getCountry());
        } else {
            // A local register ID is two letters followed by the number: "УБ12345678" splits into
            // У, Б and "12345678". At least two characters are needed here.
            String registerId = user.getRegisterId();
            String firstRegLetter = registerId.substring(0, 1);
            String secondRegLetter = registerId.substring(1, 2);
            String registerNumber = registerId.substring(2);

            mDataBinding.registerLetterA.setSelectedItem(firstRegLetter);
            mDataBinding.registerLetterB.setSelectedItem(secondRegLetter);

            mDataBinding.inputFieldRegisterNumber.setText(registerNumber);

            // gender
            String gender = user.getSex();
            // Local profiles map the code through the Mongolian map, so "0" selects "Эр".
            String genderKey = getKeyByValue(mGenderMN, gender);
            mDataBinding.gender.setSelectedItem(genderKey);
        }
    }

    /**
     * Returns the first key, in iteration order, whose value equals the given one, or null when no
     * entry matches. Objects.equals allows a null value. With mGenderEN and "1", the scan passes
     * "Sex" and "Male" and returns "Female".
     */
    private static <T, E> T getKeyByValue(Map<T, E> map, E value) {
        for (Map.Entry<T, E> entry : map.entrySet()) {
            if (Objects.equals(value, entry.getValue())) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * Switches the layout using isForeigner. The local branch uses Mongolian gender labels and
     * Cyrillic letters in two spinners, hides the country and third letter, and caps the number at
     * 8 characters. The foreign branch uses English labels, fills the country list, puts Latin
     * letters in all three spinners, shows both extra controls and caps the number at 10.
     */
    private void updateForm() {
        if (!isForeigner) {
            mDataBinding.gender.setItems(mGenderMN);
            mDataBinding.registerLetterA.setItems(mCyrillicAlphabets);
            mDataBinding.registerLetterB.setItems(mCyrillicAlphabets);
            mDataBinding.layoutCountry.setVisibility(View.GONE);
            mDataBinding.registerLetterC.setVisibility(View.GONE);

            // setFilters replaces the whole filter array, so switching layouts changes the cap
            // instead of stacking a second LengthFilter. The cap applies to text set in code as
            // well as typed text.
            InputFilter[] inputFilters = new InputFilter[]{new InputFilter.LengthFilter(8)};
            mDataBinding.inputFieldRegisterNumber.setFilters(inputFilters);
        } else {
            mDataBinding.gender.setItems(mGenderEN);
            mDataBinding.spinnerCountry.setItems(mCountries);
            mDataBinding.registerLetterA.setItems(mLatinAlphabets);
            mDataBinding.registerLetterB.setItems(mLatinAlphabets);
            mDataBinding.registerLetterC.setItems(mLatinAlphabets);
            mDataBinding.layoutCountry.setVisibility(View.VISIBLE);
            mDataBinding.registerLetterC.setVisibility(View.VISIBLE);

            InputFilter[] inputFilters = new InputFilter[]{new InputFilter.LengthFilter(10)};
            mDataBinding.inputFieldRegisterNumber.setFilters(inputFilters);
        }
    }

    /**
     * Opens a spinner-style picker that starts at today's date and hands the chosen date to
     * onDateSelected as year-month-day. Calendar months are zero-based, hence the +1, and no zero
     * padding is added: picking 5 January 1990 yields "1990-1-5".
     */
    private void showDatePickerDialog() {
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        SupportedDatePickerDialog builder = new SupportedDatePickerDialog(
                this,
                R.style.SpinnerDatePickerDialogTheme,
                (view, selectedYear, monthOfYear, dayOfMonth) -> onDateSelected(selectedYear + "-" + (monthOfYear + 1) + "-" + dayOfMonth),
                year,
                month,
                day
        );

        builder.show();
    }

    /**
     * Empties the error text on the six text-input layouts before a new submit; the spinners'
     * error messages are not reset here.
     */
    private void clearErrorFields() {
        mDataBinding.inputLayoutEmail.setError("");
        mDataBinding.inputLayoutLastname.setError("");
        mDataBinding.inputLayoutFirstname.setError("");
        mDataBinding.inputLayoutBirthdate.setError("");
        mDataBinding.inputLayoutPhone.setError("");
        mDataBinding.inputLayoutRegisterNumber.setError("");
    }

    /**
     * Save handler, also reached from the Done key. It reads every field, fills a Credentials
     * object and sends updateUser. The response goes to the CCallback hooks below, and only a
     * success with a toast leads on to saveUserData.
     */
    public void onUpdateClicked(View view) {
        clearErrorFields();

        Editable email = mDataBinding.inputFieldEmail.getText();
        Editable firstName = mDataBinding.inputFieldFirstname.getText();
        Editable lastName = mDataBinding.inputFieldLastname.getText();
        Editable birthdate = mDataBinding.inputFieldBirthdate.getText();
        Editable phone = mDataBinding.inputFieldPhone.getText();

        String gender = mDataBinding.gender.getText();

        Credentials credentials = new Credentials();
        credentials.setEmail(String.valueOf(email));
        credentials.setFirstName(String.valueOf(firstName));
        credentials.setLastName(String.valueOf(lastName));
        credentials.setBirthDate(String.valueOf(birthdate));
        // The gender spinner text must be an integer string, as the map codes are, or
        // Integer.parseInt throws NumberFormatException.
        credentials.setSex(Integer.parseInt(gender));
        // getCountry and buildRegisterId both follow isForeigner, so the submitted country and
        // register ID match the layout that updateView last set.
        credentials.setCountry(getCountry());
        credentials.setPhone(String.valueOf(phone));
        credentials.setRegisterId(buildRegisterId());

        Call<ResponseBody> call = WebService.getInstance()
                .create(UserApi.class)
                .updateUser(credentials);

        call.enqueue(new CCallback<ResponseBody>() {
            @Override
            protected void onStart() {
                // The progress bar stays visible for the life of the request and is hidden again
                // in onFinish.
                mDataBinding.included.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            protected void onSuccessWithToast(PayloadToast payload) {
                // An accepted update triggers a fresh profile fetch. The server's toast text is
                // passed along and shown once the new profile is stored.
                saveUserData(Captions.get(payload.getToast()));
            }

            @Override
            protected void onValidationErrors(ValidationErrors errors) {
                // Each server error names a field, and its message goes onto the matching input;
                // field names not listed here are ignored.
                for (Error error : errors.getErrors()) {
                    String fieldName = error.getName();
                    String message = error.getMessage();

                    if ("email".equals(fieldName)) {
                        mDataBinding.inputLayoutEmail.setError(Captions.get(message));
                    }
                    if ("firstName".equals(fieldName)) {
                        mDataBinding.inputLayoutFirstname.setError(Captions.get(message));
                    }
                    if ("lastName".equals(fieldName)) {
                        mDataBinding.inputLayoutLastname.setError(Captions.get(message));
                    }
                    if ("birthdate".equals(fieldName)) {
                        mDataBinding.inputLayoutBirthdate.setError(Captions.get(message));
                    }
                    if ("sex".equals(fieldName)) {
                        mDataBinding.gender.setErrorMsg(Captions.get(message));
                    }
                    if ("country".equals(fieldName)) {
                        mDataBinding.spinnerCountry.setErrorMsg(Captions.get(message));
                    }
                    if ("phone".equals(fieldName)) {
                        mDataBinding.inputLayoutPhone.setError(Captions.get(message));
                    }
                    if ("registerId".equals(fieldName)) {
                        mDataBinding.inputLayoutRegisterNumber.setError(Captions.get(message));
                        mDataBinding.registerLetterA.setErrorMsg("");
                        mDataBinding.registerLetterB.setErrorMsg("");
                        mDataBinding.registerLetterC.setErrorMsg("");
                    }
                }
            }

            @Override
            protected void onFailedWithToast(PayloadToast payload) {
                // When the update is rejected with a toast, the message is shown and the user
                // stays on the form to correct it.
                FailedToastDialog dialog = new FailedToastDialog(UserEditActivity.this);
                dialog.setMessage(Captions.get(payload.getToast()));
                dialog.show();
            }

            @Override
            protected void onConnectionError() {
                ConnectionProblemDialog.showDialog(UserEditActivity.this);
            }

            @Override
            protected void onFinish() {
                mDataBinding.included.progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Local users always send "Mongolia", the same value updateView tests, so a saved local
     * profile loads back in the local layout.
     */
    private String getCountry() {
        return isForeigner ? mDataBinding.spinnerCountry.getText() : "Mongolia";
    }

    /**
     * Joins the letters and number into one register ID, reversing the split in updateView. For a
     * foreigner, A, B, C and "1234567" give "ABC1234567". For a local user the third spinner is
     * skipped, so У, Б and "12345678" give "УБ12345678".
     */
    private String buildRegisterId() {
        String firstRegLetter = mDataBinding.registerLetterA.getText();
        String secondRegLetter = mDataBinding.registerLetterB.getText();
        String thirdRegLetter = mDataBinding.registerLetterC.getText();
        Editable registerNumber = mDataBinding.inputFieldRegisterNumber.getText();

        StringBuilder builder = new StringBuilder();
        builder.append(firstRegLetter);
        builder.append(secondRegLetter);

        if (isForeigner) {
            builder.append(thirdRegLetter);
        }

        builder.append(registerNumber);

        return builder.toString();
    }

    @Override
    public void onDateSelected(String date) {
        mDataBinding.inputFieldBirthdate.setText(date);
    }

    /**
     * Fetches the profile for display and stores the email as the username. It then calls
     * UserTable.delete for the user, and only when that reports true does it call insert.
     */
    private void loadUserData() {
        Call<ResponseBody> call = WebService.getInstance()
                .create(UserApi.class)
                .userInfo();

        call.enqueue(new CCallback<ResponseBody>() {
            @Override
            protected void onStart() {
                mDataBinding.included.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            protected void onSuccess(BaseResponse response) {
                // parse user data
                final User user = ApiUtils.convertJsonToPojo(response, User.class);

                // store email as username in settings
                UserSettings.INSTANCE.setUsername(user.getEmail());

                // save user model to db
                UserTable table = new UserTable(getApplicationContext());
                // The profile is cached and shown only after both delete and insert report true.
                // If either reports false, the form stays unfilled.
                table.delete(user, deleted -> {
                    if ((Boolean) deleted) {
                        table.insert(user, inserted -> {
                            if ((Boolean) inserted) {
                                mDataBinding.included.progressBar.setVisibility(View.GONE);
                                UserDataHolder.setUserData(user);
                                updateView(user);
                            }
                        });
                    }
                });
            }

            @Override
            protected void onFailedWithToast(PayloadToast payload) {
                // Without a profile there is nothing to edit, so both a failure toast and a
                // validation error close the screen once their dialog is closed.
                FailedErrorDialog dialog = new FailedErrorDialog(UserEditActivity.this);
                dialog.setMessage(Captions.get(payload.getToast()));
                dialog.show();
                dialog.setOnCloseListener(() -> finish());
            }

            @Override
            protected void onValidationErrors(ValidationErrors errors) {
                FailedErrorDialog dialog = new FailedErrorDialog(UserEditActivity.this);
                dialog.setMessage(Captions.get(getString(R.string.validation_request_failed)));
                dialog.show();
                dialog.setOnCloseListener(() -> finish());
            }

            @Override
            protected void onAuthenticationRequired() {
                // When a login is required, the login dialog is shown, but unlike the other
                // failures this does not finish the screen.
                LoginRequiredDialog.showDialog(UserEditActivity.this);
            }

            @Override
            protected void onConnectionError() {
                ConnectionProblemDialog.showDialog(UserEditActivity.this);
            }

            @Override
            protected void onFinish() {
                mDataBinding.included.progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Runs after an accepted update. It fetches the profile again so the stored and cached copies
     * match what the server now holds, then shows the update's toast in a success dialog.
     */
    private void saveUserData(String message) {
        Call<ResponseBody> call = WebService.getInstance()
                .create(UserApi.class)
                .userInfo();

        call.enqueue(new CCallback<ResponseBody>() {
            @Override
            protected void onStart() {
                mDataBinding.included.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            protected void onSuccess(BaseResponse response) {
                // parse user data
                final User user = ApiUtils.convertJsonToPojo(response, User.class);

                // store email as username in settings
                UserSettings.INSTANCE.setUsername(user.getEmail());

                // save user model to db
                UserTable table = new UserTable(getApplicationContext());
                // As in loadUserData, insert runs only after delete reports true, and the success
                // dialog appears only when both steps succeed.
                table.delete(user, deleted -> {
                    if ((Boolean) deleted) {
                        table.insert(user, inserted -> {
                            if ((Boolean) inserted) {
                                mDataBinding.included.progressBar.setVisibility(View.GONE);
                                UserDataHolder.setUserData(user);

                                SuccessDialog dialog = SuccessDialog.getInstance();
                                dialog.setTitle(Captions.get(getString(R.string.caption_success)));
                                dialog.setMessage(message);
                                dialog.show(getSupportFragmentManager(), SuccessDialog.class.getSimpleName());
                                // RESULT_OK is set only when this dialog is dismissed, so the
                                // caller learns of the change only after the new data is saved.
                                // Any other way out of the screen leaves the default
                                // RESULT_CANCELED.
                                dialog.setOnDismissListener(() -> {
                                    setResult(RESULT_OK);
                                    finish();
                                });
                            }
                        });
                    }
                });
            }

            @Override
            protected void onSuccessWithToast(PayloadToast payload) {
                // If the profile fetch itself answers with a toast, that toast is shown in a
                // success dialog, but no result is set and the screen stays open.
                SuccessDialog dialog = SuccessDialog.getInstance();
                dialog.setTitle(Captions.get(getString(R.string.caption_success)));
                dialog.setMessage(Captions.get(payload.getToast()));
                dialog.show(getSupportFragmentManager(), SuccessDialog.class.getSimpleName());
            }

            @Override
            protected void onFailedWithToast(PayloadToast payload) {
                FailedToastDialog dialog = new FailedToastDialog(UserEditActivity.this);
                dialog.setMessage(Captions.get(payload.getToast()));
                dialog.show();
            }

            @Override
            protected void onAuthenticationRequired() {
                LoginRequiredDialog.showDialog(UserEditActivity.this);
            }

            @Override
            protected void onConnectionError() {
                ConnectionProblemDialog.showDialog(UserEditActivity.this);
            }

            @Override
            protected void onFinish() {
                mDataBinding.included.progressBar.setVisibility(View.GONE);
            }
        });
    }
}
