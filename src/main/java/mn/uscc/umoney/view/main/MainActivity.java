/*
 * Sets up the drawer and the fragment container, then restores or creates MainFragment. It also
 * starts a caption refresh from the server and uploads a crash log left on disk. When a session is
 * kept, it reloads the stored user. showFragment hides MainFragment and swaps in one sub screen at
 * a time, and onBackPressed undoes that before leaving. Drawer visibility and titles are
 * recomputed from UserDataHolder and Captions on resume, after captions change and after the user
 * changes. Logout always ends with the stored user deleted and the session cleared, whatever the
 * server replied.
 */
package mn.uscc.umoney.view.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;

import mn.uscc.umoney.R;
import mn.uscc.umoney.data.UserTable;
import mn.uscc.umoney.model.BaseResponse;
import mn.uscc.umoney.model.User;
import mn.uscc.umoney.model.UserDataHolder;
import mn.uscc.umoney.service.AppManager;
import mn.uscc.umoney.service.CCallback;
import mn.uscc.umoney.service.WebService;
import mn.uscc.umoney.service.api.LanguageApi;
import mn.uscc.umoney.service.api.OtherApi;
import mn.uscc.umoney.service.api.UserApi;
import mn.uscc.umoney.util.Captions;
import mn.uscc.umoney.util.CrashLogUtils;
import mn.uscc.umoney.util.FileUtils;
import mn.uscc.umoney.view.account.UserDetailActivity;
import mn.uscc.umoney.view.login.ChangePasswordActivity;
import mn.uscc.umoney.view.login.LoginActivity;
import mn.uscc.umoney.view.login.MtaAccountCheckFragment;
import mn.uscc.umoney.view.news.NewsFragment;
import mn.uscc.umoney.view.settings.AddressActivity;
import mn.uscc.umoney.view.settings.FAQActivity;
import mn.uscc.umoney.view.settings.TermServiceActivity;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Launcher. MainFragment stays added and is hidden while one sub screen, picked by its tag, is
 * shown over it; the drawer reaches the screens that no menu button opens.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Drawer entry ids with the strings of their captions.
     */
    private static final int[][] DRAWER_CAPTIONS = {
            {R.id.nav_profile, R.string.caption_user_info},
            {R.id.nav_change_password, R.string.caption_change_password},
            {R.id.nav_terms, R.string.caption_terms_of_service_title},
            {R.id.nav_faq, R.string.caption_faq},
            {R.id.nav_address, R.string.caption_customer_center},
            {R.id.nav_mta, R.string.caption_ebarimt},
            {R.id.nav_login, R.string.caption_login_button},
            {R.id.nav_logout, R.string.caption_logout}
    };

    /**
     * MainFragment is added under this tag, and onCreate finds it by the tag again each time,
     * including after the activity is recreated.
     */
    private static final String MAIN_TAG = "MF";

    private DrawerLayout mDrawerLayout;
    private NavigationView mNavigationView;
    /**
     * In this class MainFragment is only hidden and shown, never removed, so this reference stays
     * valid for the activity's life.
     */
    private MainFragment mMainFragment;
    /**
     * Holds the sub screen currently added over the hidden MainFragment, or null when MainFragment
     * shows; showFragment removes the old one before adding, so there is at most one.
     */
    private Fragment mSubFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mDrawerLayout = findViewById(R.id.drawer_layout);
        mNavigationView = findViewById(R.id.nav_view);
        mNavigationView.setNavigationItemSelectedListener(this::onDrawerItemSelected);
        // A recreated activity gets its fragments back from the fragment manager.
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Only a first create adds MainFragment. commitNow runs the transaction at once, so
        // findFragmentByTag on the next lines already sees it.
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction()
                    .add(R.id.container, MainFragment.newInstance(), MAIN_TAG).commitNow();
        }
        mMainFragment = (MainFragment) fragmentManager.findFragmentByTag(MAIN_TAG);
        Fragment shown = fragmentManager.findFragmentById(R.id.container);
        // When the container holds something other than MainFragment after recreation, a sub
        // screen was showing, and it is tracked again so back can remove it.
        mSubFragment = shown == mMainFragment ? null : shown;

        // Both calls return at once; their network results are applied later in callbacks.
        updateCaptions();
        sendCrashLog();
        // A kept session means the user stays logged in: the stored profile comes back.
        if (AppManager.INSTANCE.hasSession()) {
            // select reports asynchronously. The drawer is refreshed again here because the stored
            // user may arrive after onResume has already drawn the drawer without one.
            new UserTable(this).select(user -> {
                UserDataHolder.setUserData((User) user);
                updateDrawer();
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputes the drawer on every return to this screen, so a login or logout done on
        // another screen shows up.
        updateDrawer();
    }

    public void openDrawer() {
        mDrawerLayout.openDrawer(GravityCompat.START);
    }

    public void showFragment(String tag) {
        showFragment(tag, null);
    }

    /**
     * Tags that match no case, such as "MTA" sent by the drawer, fall to MtaAccountCheckFragment,
     * which is still added under the given tag. Example: with "MCF" showing, showFragment("NF")
     * removes the card fragment, hides MainFragment, adds NewsFragment, and leaves mSubFragment
     * pointing to it.
     */
    public void showFragment(String tag, Bundle args) {
        Fragment fragment;
        switch (tag) {
            case "MCF":
                fragment = CardManagementFragment.newInstance();
                break;
            case "RCF":
                fragment = CardDetailFragment.newInstance();
                break;
            case "BCF":
                fragment = NfcBalanceCheckFragment.newInstance();
                break;
            case "NF":
                fragment = NewsFragment.newInstance();
                break;
            default:
                fragment = MtaAccountCheckFragment.newInstance();
        }
        // Arguments are set before the transaction adds the fragment.
        fragment.setArguments(args);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mSubFragment != null) {
            transaction.remove(mSubFragment);
        }
        // commit runs later, but the field is set now. Transactions run in commit order, so a
        // later remove of this fragment still follows its add.
        transaction.hide(mMainFragment).add(R.id.container, fragment, tag).commit();
        mSubFragment = fragment;
    }

    @Override
    public void onBackPressed() {
        // Back handles one thing at a time: first it closes an open drawer, then it drops a sub
        // screen, and only then does it leave the activity.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else if (mSubFragment != null) {
            // No back stack is used. Since each sub screen replaced the one before, one back press
            // returns straight to MainFragment however many were opened in a row.
            getSupportFragmentManager().beginTransaction()
                    .remove(mSubFragment).show(mMainFragment).commit();
            mSubFragment = null;
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Returning true tells NavigationView the item was handled, which also shows it as selected.
     */
    private boolean onDrawerItemSelected(MenuItem item) {
        mDrawerLayout.closeDrawer(GravityCompat.START);
        int id = item.getItemId();
        if (id == R.id.nav_profile) {
            startActivity(new Intent(this, UserDetailActivity.class));
        } else if (id == R.id.nav_change_password) {
            startActivity(new Intent(this, ChangePasswordActivity.class));
        } else if (id == R.id.nav_terms) {
            startActivity(new Intent(this, TermServiceActivity.class));
        } else if (id == R.id.nav_faq) {
            startActivity(new Intent(this, FAQActivity.class));
        } else if (id == R.id.nav_address) {
            startActivity(new Intent(this, AddressActivity.class));
        } else if (id == R.id.nav_mta) {
            // "MTA" matches no case in showFragment, so this reaches its default branch.
            showFragment("MTA");
        } else if (id == R.id.nav_login) {
            startActivity(new Intent(this, LoginActivity.class));
        } else if (id == R.id.nav_logout) {
            logout();
        } else {
            // Any id not tested above counts as a language choice: nav_language_en picks English,
            // and every other id picks Mongolian. Locally stored captions load first, then
            // updateCaptions asks the server for fresh ones.
            String language = id == R.id.nav_language_en ? Captions.EN : Captions.MN;
            Captions.loadCaptions(language, this);
            mMainFragment.updateCaptions();
            updateDrawer();
            updateCaptions();
        }
        return true;
    }

    /**
     * Entries that need a user show only with one, and "log in" only without.
     */
    private void updateDrawer() {
        // Logged in means only that UserDataHolder holds a user; the stored session is not
        // consulted here.
        boolean loggedIn = UserDataHolder.getUserData() != null;
        Menu menu = mNavigationView.getMenu();
        menu.findItem(R.id.nav_profile).setVisible(loggedIn);
        menu.findItem(R.id.nav_change_password).setVisible(loggedIn);
        menu.findItem(R.id.nav_mta).setVisible(loggedIn);
        menu.findItem(R.id.nav_logout).setVisible(loggedIn);
        menu.findItem(R.id.nav_login).setVisible(!loggedIn);
        // Each row pairs a menu id with a string resource, and the resource text is the key looked
        // up in Captions. For example, nav_faq gets the caption found under the text of
        // caption_faq.
        for (int[] entry : DRAWER_CAPTIONS) {
            menu.findItem(entry[0]).setTitle(Captions.get(getString(entry[1])));
        }
    }

    /**
     * Replaces the captions of the current language with the server's, then shows them.
     */
    private void updateCaptions() {
        // The language is captured at send time, so the reply can be checked against the language
        // current when it arrives.
        final String language = AppManager.INSTANCE.getLanguage();
        WebService.getInstance().create(LanguageApi.class).getCaptions().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A reply for a language left meanwhile is dropped.
                if (response.isSuccessful() && response.body() != null
                        && language.equals(AppManager.INSTANCE.getLanguage())
                        && Captions.saveCaptions(language, response.body(), MainActivity.this)
                        && Captions.loadCaptions(language, MainActivity.this)) {
                    // The && chain short-circuits: a failed save skips the load, and a failed load
                    // skips the redraw, so the old captions stay on screen.
                    mMainFragment.updateCaptions();
                    updateDrawer();
                }
            }

            // Network failures are ignored, and the captions already loaded remain.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) { }
        });
    }

    /**
     * A crash log left by the last run goes to the server, and is deleted once it is received.
     */
    private void sendCrashLog() {
        // load reports asynchronously, and a null log means there is nothing to send.
        CrashLogUtils.load(this, log -> {
            if (log != null) {
                WebService.getInstance().create(OtherApi.class).sendCrashLog((String) log)
                        .enqueue(new CCallback<ResponseBody>() {
                            @Override
                            protected void onSuccess(BaseResponse baseResponse) {
                                // The file is deleted only on success, so a failed upload leaves
                                // it for the next onCreate to send again.
                                FileUtils.deleteCrashLog(MainActivity.this);
                            }
                        });
            }
        });
    }

    /**
     * Ends the session on the server, then clears it here as an expired one is cleared.
     */
    private void logout() {
        // onResponse runs for every HTTP reply, including error codes, and onFailure runs when
        // there is no reply. Both clear the user, so logout also finishes offline.
        WebService.getInstance().create(UserApi.class).logout().enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                clearUser();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                clearUser();
            }
        });
    }

    private void clearUser() {
        // The user passed in may already be null. Session, holder and drawer are only cleared once
        // the delete reports back, in that order.
        new UserTable(this).delete(UserDataHolder.getUserData(), result -> {
            AppManager.INSTANCE.clearSession();
            UserDataHolder.setUserData(null);
            updateDrawer();
        });
    }
}
