/*
 * Signs the user in. onLoginClicked sends the username and password fields as a User through
 * UserApi.authenticate; on success the response is converted to a User, its email is stored in
 * UserSettings, it is inserted into the local UserTable and, once the insert reports success,
 * published through UserDataHolder before LoginActivity.onLoginSuccess is called. Validation
 * errors go under the matching input field or, for unknown names, into a FailedToastDialog. The
 * username field and remember-me checkbox are prefilled from UserSettings, and captions are
 * reapplied on every resume. Forgot-password and sign-up clicks are forwarded to the host
 * LoginActivity captured in onActivityCreated.
 */
package mn.uscc.umoney.view.login;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import mn.uscc.umoney.R;
import mn.uscc.umoney.data.UserTable;
import mn.uscc.umoney.databinding.FragmentLoginBinding;
import mn.uscc.umoney.model.BaseResponse;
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
import mn.uscc.umoney.util.UserSettings;
import mn.uscc.umoney.widgets.ConnectionProblemDialog;
import mn.uscc.umoney.widgets.FailedToastDialog;
import mn.uscc.umoney.widgets.SuccessDialog;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class LoginFragment extends Fragment {

    private FragmentLoginBinding viewBinding;

    /**
     * Set in onActivityCreated and used for login success and for forwarding the forgot-password
     * and sign-up clicks.
     */
    private LoginActivity loginActivity;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);
        // Hands this fragment to the binding so the layout's binding expressions can reach its
        // public click methods.
        viewBinding.setFragment(this);
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Closes the whole host activity rather than popping a fragment, and does nothing when the
        // host is not a LoginActivity.
        viewBinding.navigateBack.setOnClickListener(v -> {
            final FragmentActivity activity = getActivity();
            if (activity instanceof LoginActivity) {
                activity.finish();
            }
        });

        // Done on the password field hides the keyboard and then logs in exactly as the login
        // button does; other actions return false and keep their default handling.
        viewBinding.passwordInputField.setEditorAction((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                final InputMethodManager imm = ((InputMethodManager) v.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE));
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                onLoginClicked(viewBinding.btnLogin);
                return true;
            }
            return false;
        });

        // Prefills the last stored username; after a successful login onSuccess overwrites it with
        // the email the server returns.
        viewBinding.usernameInputField.setText(UserSettings.INSTANCE.getUsername());
        viewBinding.rememberMeCheckbox.setChecked(UserSettings.INSTANCE.isRemembered());
        // The remember-me choice is written to UserSettings as soon as the box is toggled, not
        // when the login completes.
        viewBinding.rememberMeCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            UserSettings.INSTANCE.setRemember(isChecked);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Captions are reapplied on every resume, so whatever Captions.get returns at that moment
        // is shown when the fragment returns to the foreground.
        updateCaptions();
    }

    private void updateCaptions() {
        viewBinding.usernameInputField.setHint(Captions.get(getString(R.string.caption_email)));
        viewBinding.passwordInputField.setHint(Captions.get(getString(R.string.caption_password)));
        viewBinding.btnLogin.setText(Captions.get(getString(R.string.caption_login_button)));
        viewBinding.forgotPassword.setText(Captions.get(getString(R.string.caption_forgot_password)));
        viewBinding.btnSignUp.setText(Captions.get(getString(R.string.caption_register_button)));
        viewBinding.copyright.setText(Captions.get(getString(R.string.caption_footer)));
        viewBinding.rememberMeCheckbox.setText(Captions.get(getString(R.string.caption_remember_me)));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast requires the host to be a LoginActivity, since the success callback and both
        // click forwarders call it without a type check.
        loginActivity = ((LoginActivity)getActivity());
    }

    public void onLoginClicked(View v) {
        clearErrorFields();

        // These input widgets return a String from getText, so the values are read directly
        // without an Editable conversion.
        final String username = viewBinding.usernameInputField.getText();
        final String password = viewBinding.passwordInputField.getText();

        User user = new User();
        user.setEmail(String.valueOf(username));
        user.setPassword(String.valueOf(password));
        Call<ResponseBody> requestCall = WebService.getInstance().create(UserApi.class)
                .authenticate(user);
        requestCall.enqueue(new CCallback<ResponseBody>() {

            @Override
            protected void onStart() {
                viewBinding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            protected void onSuccess(BaseResponse response) {
                // Converts the response body into a User using ApiUtils.convertJsonToPojo.
                final User savedUser = ApiUtils.convertJsonToPojo(response, User.class);
                // The username is saved before the database insert, so it is kept even if the
                // insert then reports failure.
                UserSettings.INSTANCE.setUsername(savedUser.getEmail());
                UserTable userTable = new UserTable(getContext());
                // The insert result arrives as an Object and is cast to Boolean; only true stores
                // the user in UserDataHolder and tells the activity, while false ends the flow
                // here with no further action.
                userTable.insert(savedUser, (success) -> {
                    if ((Boolean) success) {
                        UserDataHolder.setUserData(savedUser);
                        loginActivity.onLoginSuccess();
                    }
                });
            }

            @Override
            protected void onSuccessWithToast(PayloadToast payload) {
                final FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager == null) {
                    return;
                }
                final SuccessDialog successDialog = SuccessDialog.getInstance();
                successDialog.setTitle(Captions.get(getString(R.string.caption_success)));
                successDialog.setMessage(Captions.get(payload.getToast()));
                successDialog.show(fragmentManager, SuccessDialog.class.getSimpleName());
            }

            @Override
            protected void onValidationErrors(ValidationErrors errors) {
                for (Error error : errors.getErrors()) {
                    final String eTarget = error.getName();
                    final String eMessage = error.getMessage();
                    // Server field names map to the inputs: "email" goes to the username field,
                    // "password" to the password field.
                    switch (eTarget) {
                        case "email":
                            viewBinding.usernameInputField.setError(Captions.get(eMessage));
                            break;
                        case "password":
                            viewBinding.passwordInputField.setError(Captions.get(eMessage));
                            break;
                        // Any other error name, including a form-level one, is shown in its own
                        // FailedToastDialog, so several such errors open several dialogs.
                        default:
                            final FragmentActivity activity = getActivity();
                            if (activity != null) {
                                final FailedToastDialog failedDialog = new FailedToastDialog(activity);
                                failedDialog.setMessage(Captions.get(eMessage));
                                failedDialog.show();
                            }
                    }
                }
            }

            @Override
            protected void onFailedWithToast(PayloadToast payload) {
                // The response may arrive after the fragment has detached; without a host activity
                // the dialog has no context and is skipped.
                final FragmentActivity activity = getActivity();
                if (activity != null) {
                    final FailedToastDialog failedDialog = new FailedToastDialog(activity);
                    failedDialog.setMessage(Captions.get(payload.getToast()));
                    failedDialog.show();
                }
            }

            @Override
            protected void onConnectionError() {
                ConnectionProblemDialog.showDialog(getActivity());
            }

            @Override
            protected void onFinish() {
                viewBinding.progressBar.setVisibility(View.GONE);
            }
        });
    }

    public void onForgotPasswordClicked(View v) {
        // Navigation is left to the host activity, which decides which screen to show.
        loginActivity.onForgotPasswordClicked();
    }

    public void onSignUpClicked(View v) {
        loginActivity.onSignUpClicked();
    }

    /**
     * Both fields are cleared before every attempt so errors from an earlier response do not
     * linger.
     */
    private void clearErrorFields() {
        viewBinding.usernameInputField.clearError();
        viewBinding.passwordInputField.clearError();
    }
}
