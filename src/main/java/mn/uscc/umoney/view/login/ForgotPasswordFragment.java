/*
 * Collects an email address and sends it through UserApi.forgotPassword, showing the server's
 * toast in a SuccessDialog or FailedToastDialog and putting a validation message under the email
 * field. When hosted by LoginActivity, the fragment installs its toolbar as that activity's action
 * bar and routes the navigation icon to the activity's back handling after hiding the keyboard. On
 * view creation it focuses the email field and forces the soft keyboard open; Done on the keyboard
 * hides it again and sends the same request as the button.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import mn.uscc.umoney.R;
import mn.uscc.umoney.databinding.FragmentForgotPasswordBinding;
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
import mn.uscc.umoney.widgets.SuccessDialog;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class ForgotPasswordFragment extends Fragment {

    private FragmentForgotPasswordBinding mDataBinding;

    /**
     * Takes no arguments, so the fragment carries no state in a Bundle.
     */
    public static ForgotPasswordFragment newInstance() {
        return new ForgotPasswordFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_forgot_password, container, false);
        // Hands this fragment to the binding so the layout's binding expressions can reach its
        // public methods.
        mDataBinding.setFragment(this);
        return mDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle("");
        final FragmentActivity activity = getActivity();
        // Only under LoginActivity does the toolbar become the action bar and get a navigation
        // handler; under any other host the navigation icon has no listener set here.
        if (activity instanceof LoginActivity) {
            final LoginActivity loginActivity = (LoginActivity) activity;
            loginActivity.setSupportActionBar(toolbar);
            toolbar.setNavigationOnClickListener(v -> {
                // The keyboard was forced open below, so it is hidden explicitly before leaving;
                // otherwise it could stay up over the previous screen.
                final InputMethodManager imm = ((InputMethodManager) v.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE));
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                loginActivity.onBackPressed();
            });
        }
        mDataBinding.toolbarTitle.setText(Captions.get(getString(R.string.caption_forgot_password_title)));
        mDataBinding.inputLayoutEmail.setHint(Captions.get(getString(R.string.caption_email)));
        mDataBinding.inputFieldEmail.requestFocus();
        final InputMethodManager imm = ((InputMethodManager) mDataBinding.inputFieldEmail.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE));
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, which is why both the
        // back navigation and the Done action call hideSoftInputFromWindow.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        mDataBinding.btnSend.setText(Captions.get(getString(R.string.caption_send_button)));

        mDataBinding.inputFieldEmail.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                final InputMethodManager inputManager = ((InputMethodManager) v.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE));
                inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // Done runs the same send path as the button, after the keyboard is hidden.
                onSendButtonClicked(mDataBinding.btnSend);
                return true;
            }
            return false;
        });
    }

    public void onSendButtonClicked(View v) {
        // Removes the previous attempt's message before the new request so only the latest server
        // result is shown.
        mDataBinding.inputLayoutEmail.setError(null);
        // A fresh Credentials is built per send with only the email set.
        Credentials credentials = new Credentials();
        credentials.setEmail(String.valueOf(mDataBinding.inputFieldEmail.getText()));
        Call<ResponseBody> requestCall = WebService.getInstance().create(UserApi.class)
                .forgotPassword(credentials);
        requestCall.enqueue(new CCallback<ResponseBody>() {

            @Override
            protected void onStart() {
                mDataBinding.included.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            protected void onSuccessWithToast(PayloadToast payload) {
                // The response can arrive after the fragment is detached, when getFragmentManager
                // returns null; the success dialog is then skipped.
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
                // Only an error named "email" is shown, under the email field; errors with any
                // other name are dropped.
                for (Error error : errors.getErrors()) {
                    final String eTarget = error.getName();
                    final String eMessage = error.getMessage();
                    if ("email".equals(eTarget)) {
                        mDataBinding.inputLayoutEmail.setError(Captions.get(eMessage));
                    }
                }
            }

            @Override
            protected void onFailedWithToast(PayloadToast payload) {
                // Same detached-fragment guard: without a host activity there is no context for
                // the dialog, so nothing is shown.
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
                // Hides the progress bar that onStart made visible.
                mDataBinding.included.progressBar.setVisibility(View.GONE);
            }
        });
    }
}
