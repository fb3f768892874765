/*
 * Changes the user's password. onChangeButtonClicked copies the three text fields into one reused
 * Credentials object, posts it through UserApi.changePassword and handles each CCallback outcome
 * on this screen. Server validation errors are matched by field name onto the input layout for
 * that field, and all three are cleared at the start of every attempt. A success toast opens a
 * SuccessDialog whose dismissal returns RESULT_OK and closes the activity. The keyboard's Done key
 * on the confirm field runs the same submit path as the button.
 */
package mn.uscc.umoney.view.login;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import mn.uscc.umoney.R;
import mn.uscc.umoney.databinding.ActivityChangePasswordBinding;
import mn.uscc.umoney.model.Credentials;
import mn.uscc.umoney.model.Error;
import mn.uscc.umoney.model.PayloadToast;
import mn.uscc.umoney.model.ValidationErrors;
import mn.uscc.umoney.service.CCallback;
import mn.uscc.umoney.service.WebService;
import mn.uscc.umoney.service.api.UserApi;
import mn.uscc.umoney.util.Captions;
import mn.uscc.umoney.widgets.ConnectionProblemDialog;
import mn.uscc.umoney.widgets.FailedToastDialog;
import mn.uscc.umoney.widgets.LoginRequiredDialog;
import mn.uscc.umoney.widgets.SuccessDialog;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class ChangePasswordActivity extends AppCompatActivity {

    private ActivityChangePasswordBinding mViewBinding;

    /**
     * Created once in onCreate and overwritten on every submit, so it always holds the most
     * recently entered values.
     */
    private Credentials mCredentials;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // White status bar with dark icons
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE);
        }
        // From API 26 this hides the whole window's view tree, password fields included, from the
        // Autofill Framework.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // AutoFill Framework opt-out
            getWindow().getDecorView()
                    .setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
        mCredentials = new Credentials();
        // Toolbar
        mViewBinding.toolbar.setTitle("");
        setSupportActionBar(mViewBinding.toolbar);
        // Finishing here without setResult leaves the default RESULT_CANCELED for the caller; only
        // the success dialog path reports RESULT_OK.
        mViewBinding.toolbar.setNavigationOnClickListener(v -> finish());
        // Translate
        mViewBinding.toolbarTitle.setText(Captions.get(getString(R.string.caption_change_password)));
        mViewBinding.inputLayoutOldPassword.setHint(Captions.get(getString(R.string.caption_old_password)));
        mViewBinding.inputLayoutNewPassword.setHint(Captions.get(getString(R.string.caption_new_password)));
        mViewBinding.inputLayoutNewPasswordConfirm.setHint(Captions.get(getString(R.string.caption_confirm_new_password)));
        mViewBinding.btnChangePassword.setText(Captions.get(getString(R.string.caption_change_password)));
        mViewBinding.copyright.copyright.setText(Captions.get(getString(R.string.caption_mobile_copyright)));

        // Done on the last field submits exactly as the button does; returning true consumes the
        // action, and any other action returns false so the default handling still runs.
        mViewBinding.inputFieldNewPasswordConfirm.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onChangeButtonClicked(mViewBinding.btnChangePassword);
                return true;
            }
            return false;
        });
    }

    /**
     * Takes a View so it fits a click-handler signature; the Done handler passes the button
     * itself.
     */
    public void onChangeButtonClicked(View v) {
        // Clearing first means an error from the previous attempt disappears when the server no
        // longer reports that field.
        clearErrorFields();
        mCredentials.setOldPassword(String.valueOf(mViewBinding.inputFieldOldPassword.getText()));
        mCredentials.setNewPassword(String.valueOf(mViewBinding.inputFieldNewPassword.getText()));
        mCredentials.setNewPasswordConfirm(String.valueOf(mViewBinding.inputFieldNewPasswordConfirm.getText()));
        // A new UserApi proxy is created from WebService for each request.
        Call<ResponseBody> requestCall = WebService.getInstance().create(UserApi.class).changePassword(mCredentials);
        requestCall.enqueue(new CCallback<ResponseBody>() {

            @Override
            protected void onStart() {
                // onStart shows the shared progress bar and onFinish hides it again.
                mViewBinding.included.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            protected void onSuccessWithToast(PayloadToast payload) {
                final SuccessDialog successDialog = SuccessDialog.getInstance();
                successDialog.setTitle(Captions.get(getString(R.string.caption_success)));
                successDialog.setMessage(Captions.get(payload.getToast()));
                successDialog.show(getSupportFragmentManager(), SuccessDialog.class.getSimpleName());
                // RESULT_OK is set and the activity finished only when the user closes the dialog,
                // so the caller sees success after the message has been read.
                successDialog.setOnDismissListener(() -> {
                    setResult(RESULT_OK);
                    finish();
                });
            }

            @Override
            protected void onValidationErrors(ValidationErrors errors) {
                // Each error is checked against all three names independently; for example an
                // error named "newPassword" with message m sets Captions.get(m) on the
                // new-password layout, and names matching none of the three are ignored.
                for (Error error : errors.getErrors()) {
                    final String eTarget = error.getName();
                    final String eMessage = error.getMessage();
                    if ("oldPassword".equals(eTarget)) {
                        mViewBinding.inputLayoutOldPassword.setError(Captions.get(eMessage));
                    }
                    if ("newPassword".equals(eTarget)) {
                        mViewBinding.inputLayoutNewPassword.setError(Captions.get(eMessage));
                    }
                    if ("newPasswordConfirm".equals(eTarget)) {
                        mViewBinding.inputLayoutNewPasswordConfirm.setError(Captions.get(eMessage));
                    }
                }
            }

            @Override
            protected void onFailedWithToast(PayloadToast payload) {
                final FailedToastDialog failedDialog = new FailedToastDialog(ChangePasswordActivity.this);
                failedDialog.setMessage(Captions.get(payload.getToast()));
                failedDialog.show();
            }

            @Override
            protected void onAuthenticationRequired() {
                // The server reported that a login is needed, so the shared login-required dialog
                // is shown instead of any field error.
                LoginRequiredDialog.showDialog(ChangePasswordActivity.this);
            }

            @Override
            protected void onConnectionError() {
                ConnectionProblemDialog.showDialog(ChangePasswordActivity.this);
            }

            @Override
            protected void onFinish() {
                mViewBinding.included.progressBar.setVisibility(View.GONE);
            }
        });
    }

    private void clearErrorFields() {
        mViewBinding.inputLayoutOldPassword.setError("");
        mViewBinding.inputLayoutNewPassword.setError("");
        mViewBinding.inputLayoutNewPasswordConfirm.setError("");
    }
}
