package mn.uscc.umoney.view.login;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import mn.uscc.umoney.R;
import mn.uscc.umoney.view.account.RegisterActivity;

/**
 * Hosts LoginFragment, and ForgotPasswordFragment on top of it; back pops it, then finishes.
 */
public class LoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, LoginFragment.newInstance())
                    .commit();
        }
    }

    /**
     * The user is already in UserDataHolder; MainActivity picks it up when it resumes.
     */
    public void onLoginSuccess() {
        finish();
    }

    public void onForgotPasswordClicked() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, ForgotPasswordFragment.newInstance())
                .addToBackStack(null)
                .commit();
    }

    public void onSignUpClicked() {
        startActivity(new Intent(this, RegisterActivity.class));
    }
}
