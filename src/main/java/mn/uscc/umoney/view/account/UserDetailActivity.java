/*
 * Shows the signed-in user's profile as read-only fields and keeps a local copy of it current. On
 * creation and again on every resume, update() fetches the profile from the server when the
 * network is up, or otherwise falls back to the copy cached in UserDataHolder. A successful fetch
 * replaces the stored row through UserTable (delete, then insert), caches the user and fills the
 * fields. Failed requests show a dialog that closes the screen when dismissed. The edit button
 * opens UserEditActivity, and coming back triggers onResume, which reloads the data.
 */
package mn.uscc.umoney.view.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import mn.uscc.umoney.R;
import mn.uscc.umoney.data.UserTable;
import mn.uscc.umoney.databinding.ActivityUserDetailBinding;
import mn.uscc.umoney.model.BaseResponse;
import mn.uscc.umoney.model.PayloadToast;
import mn.uscc.umoney.model.User;
import mn.uscc.umoney.model.UserDataHolder;
import mn.uscc.umoney.model.ValidationErrors;
import mn.uscc.umoney.service.AppManager;
import mn.uscc.umoney.service.CCallback;
import mn.uscc.umoney.service.WebService;
import mn.uscc.umoney.service.api.UserApi;
import mn.uscc.umoney.util.ApiUtils;
import mn.uscc.umoney.util.Captions;
import mn.uscc.umoney.util.NetworkUtils;
import mn.uscc.umoney.util.UserSettings;
import mn.uscc.umoney.widgets.ConnectionProblemDialog;
import mn.uscc.umoney.widgets.FailedErrorDialog;
import mn.uscc.umoney.widgets.LoginRequiredDialog;

import okhttp3.ResponseBody;

public class UserDetailActivity extends AppCompatActivity {

    /**
     * Set once in onCreate; every view this screen touches is reached through this binding.
     */
    ActivityUserDetailBinding mViewBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_detail);

        // The light status bar flag and setStatusBarColor need API 23 (M); the flag switches
        // status icons to dark so they stay visible on the white bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE);
        }

        // The toolbar's own title is blanked so only the captioned text in toolbarTitle shows.
        mViewBinding.toolbar.setTitle("");
        mViewBinding.toolbarTitle.setText(Captions.get(getString(R.string.caption_user_info)));
        setSupportActionBar(mViewBinding.toolbar);
        mViewBinding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // Each hint uses the string resource as a key into Captions, so labels follow the app's
        // caption set rather than the raw resource text.
        mViewBinding.inputLayoutEmail.setHint(Captions.get(getString(R.string.caption_email)));
        mViewBinding.inputLayoutLastname.setHint(Captions.get(getString(R.string.caption_last_name)));
        mViewBinding.inputLayoutFirstname.setHint(Captions.get(getString(R.string.caption_first_name)));
        mViewBinding.inputLayoutCountry.setHint(Captions.get(getString(R.string.caption_country)));
        mViewBinding.inputLayoutBirthdate.setHint(Captions.get(getString(R.string.caption_birth_date)));
        mViewBinding.inputLayoutGender.setHint(Captions.get(getString(R.string.caption_sex)));
        mViewBinding.inputLayoutPhone.setHint(Captions.get(getString(R.string.caption_phone)));
        mViewBinding.inputLayoutRegisterNumber.setHint(Captions.get(getString(R.string.caption_register_id)));
        mViewBinding.btnEdit.setText(Captions.get(getString(R.string.caption_edit_card)));

        update();
    }

    private void update() {
        if(NetworkUtils.isNetAvailable(getApplicationContext()))
        {
            loadUserData();
        }
        else
        {
            // Offline: fall back to the cached user data
            User u = UserDataHolder.getUserData();
            // Null means nothing has been cached yet, so there is nothing to show offline and the
            // dialog closes the screen.
            if(u == null)
            {
                FailedErrorDialog failedErrorDialog = new FailedErrorDialog(UserDetailActivity.this);
                failedErrorDialog.setMessage(Captions.get(getString(R.string.validation_request_failed)));
                failedErrorDialog.show();
                failedErrorDialog.setOnCloseListener(this::finish);
            }
            else {
                updateView(u);
            }
        }
    }

    private void loadUserData() {

        // onStart shows the spinner and onFinish hides it; the remaining callbacks route each kind
        // of outcome to its own dialog or to the view update.
        WebService.getInstance().create(UserApi.class).userInfo().enqueue(new CCallback<ResponseBody>() {
            @Override
            protected void onStart() {
                mViewBinding.included.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            protected void onSuccess(BaseResponse response) {
                // The stored username is switched to the email from the fresh profile.
                User user = ApiUtils.convertJsonToPojo(response, User.class);
                UserSettings.INSTANCE.setUsername(user.getEmail());
                // Replace the locally stored user with the fresh one
                UserTable userTable = new UserTable(getApplicationContext());
                // The insert is chained inside the delete callback so it only runs once the old
                // row is gone; if either step reports false, the cache and the fields are left
                // unchanged.
                userTable.delete(user, result -> {
                    if ((Boolean) result) {
                        userTable.insert(user, inserted -> {
                            if ((Boolean) inserted) {
                                // The spinner is hidden here too, before the fields are filled.
                                mViewBinding.included.progressBar.setVisibility(View.GONE);
                                UserDataHolder.setUserData(user);
                                updateView(user);
                            }
                        });
                    }
                });
            }

            @Override
            protected void onFailedWithToast(PayloadToast toast) {
                FailedErrorDialog failedErrorDialog = new FailedErrorDialog(UserDetailActivity.this);
                failedErrorDialog.setMessage(Captions.get(toast.getToast()));
                failedErrorDialog.show();
                failedErrorDialog.setOnCloseListener(() -> {
                    UserDetailActivity.this.finish();
                });
            }

            @Override
            protected void onValidationErrors(ValidationErrors errors) {
                FailedErrorDialog failedErrorDialog = new FailedErrorDialog(UserDetailActivity.this);
                failedErrorDialog.setMessage(Captions.get(getString(R.string.validation_request_failed)));
                failedErrorDialog.show();
                failedErrorDialog.setOnCloseListener(() -> {
                    UserDetailActivity.this.finish();
                });
            }

            @Override
            protected void onAuthenticationRequired() {
                // Unlike the other failures, this shows the login prompt without finishing the
                // screen.
                LoginRequiredDialog.showDialog(UserDetailActivity.this);
            }

            @Override
            protected void onConnectionError() {
                // Shows the connection dialog without closing the screen.
                ConnectionProblemDialog.showDialog(UserDetailActivity.this);
            }

            @Override
            protected void onFinish() {
                mViewBinding.included.progressBar.setVisibility(View.GONE);
            }
        });
    }

    private void updateView(User user) {

        mViewBinding.inputFieldEmail.setText(user.getEmail());
        mViewBinding.inputFieldLastname.setText(user.getLastName());
        mViewBinding.inputFieldFirstname.setText(user.getFirstName());

        // A country of exactly "Mongolia" hides the whole country field; any other value is shown.
        // getCountry() must not be null here.
        if(user.getCountry().equals("Mongolia")) {
            mViewBinding.inputLayoutCountry.setVisibility(View.GONE);
        }
        else {
            mViewBinding.inputFieldCountry.setText(user.getCountry());
        }
        mViewBinding.inputFieldBirthdate.setText(user.getBirthDate());

        String gender = user.getSex();
        // Sex is coded as "0" for male and "1" for female. When the language is "lang-eng" the
        // English word is shown, otherwise the Mongolian one; any other code leaves the field's
        // previous text as it was.
        if(AppManager.INSTANCE.getLanguage().equals("lang-eng")) {
            if ("0".equals(gender)) {
                mViewBinding.inputFieldGender.setText("Male");
            } else if ("1".equals(gender)) {
                mViewBinding.inputFieldGender.setText("Female");
            }
        }
        else {
            if ("0".equals(gender)) {
                mViewBinding.inputFieldGender.setText("Эр");
            } else if ("1".equals(gender)) {
                mViewBinding.inputFieldGender.setText("Эм");
            }
        }

        mViewBinding.inputFieldPhone.setText(user.getPhone());
        mViewBinding.inputFieldRegisterNumber.setText(user.getRegisterId());
    }


    /**
     * The View parameter matches the signature of a click handler; after editing, onResume reloads
     * the profile.
     */
    public void onEditClicked(View view) {
        startActivity(new Intent(this, UserEditActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so changes made in UserEditActivity appear here.
        update();
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed() so the calling screen receives RESULT_OK.
        setResult(Activity.RESULT_OK);
        super.onBackPressed();

        finish();
    }

}
