/*
 * Shows a fixed error screen whose title, description and restart button text come from one of two
 * sets of string resources, chosen by the language AppManager reports, and restarts the app by
 * closing this task's activities and opening MainActivity.
 */
package mn.uscc.umoney.view.crash;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import mn.uscc.umoney.R;
import mn.uscc.umoney.databinding.ActivityCrashBinding;
import mn.uscc.umoney.service.AppManager;
import mn.uscc.umoney.view.main.MainActivity;

public class CrashActivity extends Activity {

    private static final String TAG = CrashActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        final ActivityCrashBinding viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_crash);

        // The light-status-bar flag only exists from API 23, and dark icons are what keep a white
        // bar readable, so both are applied together and older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // White status bar with dark icons
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE);
        }

        // Only the exact value "lang-mon" selects the unsuffixed resources; any other language
        // gets the _en variants.
        if (AppManager.INSTANCE.getLanguage().equals("lang-mon")) {
            viewBinding.title.setText(R.string.sorry_bug_found);
            viewBinding.description.setText(R.string.restart_app);
            viewBinding.restartBtn.setText(R.string.restart);
        } else {
            viewBinding.title.setText(R.string.sorry_bug_found_en);
            viewBinding.description.setText(R.string.restart_app_en);
            viewBinding.restartBtn.setText(R.string.restart_en);
        }
    }

    public void onRelaunchClicked(View view) {
        // finishAffinity closes this activity and every activity below it in the task with the
        // same affinity, so MainActivity starts on an empty stack instead of over the screens that
        // were open before.
        finishAffinity();

        startActivity(new Intent(this, MainActivity.class));
    }
}
