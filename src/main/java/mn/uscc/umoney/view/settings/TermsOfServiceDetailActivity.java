/*
 * Shows one terms-of-service document whose variant comes from an intent extra. onCreate builds a
 * cache file path from that variant and the app language. It then reads that file when the device
 * is offline, or requests the URL passed in the intent when it is online. A successful request
 * with a non-empty content list is written to the same path and then rendered. Empty, failed and
 * rejected responses show a dialog whose close finishes the activity. loadData puts the first
 * item's title and body on screen, and the progress bar shown in onCreate stays until the body's
 * page finishes loading.
 */
package mn.uscc.umoney.view.settings;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import mn.uscc.umoney.R;
import mn.uscc.umoney.databinding.ActivityTermsOfServiceDetailBinding;
import mn.uscc.umoney.model.BaseResponse;
import mn.uscc.umoney.model.Content;
import mn.uscc.umoney.model.PayloadResponse;
import mn.uscc.umoney.model.PayloadToast;
import mn.uscc.umoney.model.ValidationErrors;
import mn.uscc.umoney.service.AppManager;
import mn.uscc.umoney.service.CCallback;
import mn.uscc.umoney.service.WebService;
import mn.uscc.umoney.service.api.OtherApi;
import mn.uscc.umoney.util.ApiUtils;
import mn.uscc.umoney.util.Captions;
import mn.uscc.umoney.util.CommonUtils;
import mn.uscc.umoney.util.FileUtils;
import mn.uscc.umoney.util.NetworkUtils;
import mn.uscc.umoney.widgets.ConnectionProblemDialog;
import mn.uscc.umoney.widgets.FailedErrorDialog;
import mn.uscc.umoney.widgets.LoginRequiredDialog;
import mn.uscc.umoney.widgets.NoNetworkDialog;

import okhttp3.ResponseBody;

public class TermsOfServiceDetailActivity extends AppCompatActivity {

    /**
     * Absolute path inside the cache directory. It is set only for type 1 or 0; any other value
     * leaves it null, and it is then passed to FileUtils as is.
     */
    private String fileName;
    private ActivityTermsOfServiceDetailBinding viewBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_terms_of_service_detail);

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE);
        }

        viewBinding.toolbar.setNavigationOnClickListener(view -> finish());

        // A missing extra counts as 1, the terms_user files.
        int type = getIntent().getIntExtra("terms_of_service", 1);

        // "lang-mon" selects the _mn file and every other language the _en file. For example, type
        // 0 with "lang-mon" gives <cacheDir>/terms_web_mn.json.
        if (type == 1) {
            fileName = getCacheDir() + (AppManager.INSTANCE.getLanguage().equals("lang-mon") ? "/terms_user_mn.json" : "/terms_user_en.json");
        } else if (type == 0) {
            fileName = getCacheDir() + (AppManager.INSTANCE.getLanguage().equals("lang-mon") ? "/terms_web_mn.json" : "/terms_web_en.json");
        }

        String url = getIntent().getStringExtra("tosUrl");

        // Only onPageFinished in loadData hides the bar again, so on every error path it stays
        // visible behind the dialog.
        viewBinding.included.progressBar.setVisibility(View.VISIBLE);
        // The offline path never touches the network, and the online path reads the cache only
        // indirectly, by writing it for later offline opens.
        if (!NetworkUtils.isNetAvailable(this)) {
            loadFromCache();
        } else {
            getTermsOfService(url);
        }
    }

    private void getTermsOfService(String url) {
        WebService
                .getInstance()
                .create(OtherApi.class)
                .getTermsOfService(url)
                .enqueue(new CCallback<ResponseBody>() {
                    @Override
                    protected void onSuccess(BaseResponse response) {
                        PayloadResponse payloadResponse = ApiUtils.convertJsonToPojo(response, PayloadResponse.class);
                        List<Content> contents = payloadResponse.getContents();
                        // loadData reads index 0, so an empty list must stop here. This method
                        // writes the cache only with a non-empty list.
                        if (contents.isEmpty()) {
                            FailedErrorDialog dialog = new FailedErrorDialog(TermsOfServiceDetailActivity.this);
                            dialog.setMessage(Captions.get(getString(R.string.validation_request_failed)));
                            dialog.show();
                            dialog.setOnCloseListener(TermsOfServiceDetailActivity.this::finish);
                        } else {
                            // Writing before rendering stores the contents under the path chosen
                            // in onCreate, so an offline open with the same type and language can
                            // find them.
                            FileUtils.writeDataToCache(fileName, contents);
                            loadData(contents);
                        }
                    }


                    @Override
                    protected void onFailedWithToast(PayloadToast payloadToast) {
                        FailedErrorDialog dialog = new FailedErrorDialog(TermsOfServiceDetailActivity.this);
                        dialog.setMessage(Captions.get(payloadToast.getToast()));
                        dialog.show();
                        dialog.setOnCloseListener(TermsOfServiceDetailActivity.this::finish);
                    }

                    @Override
                    protected void onValidationErrors(ValidationErrors validationErrors) {
                        FailedErrorDialog dialog = new FailedErrorDialog(TermsOfServiceDetailActivity.this);
                        dialog.setMessage(Captions.get(getString(R.string.validation_request_failed)));
                        dialog.show();
                        dialog.setOnCloseListener(TermsOfServiceDetailActivity.this::finish);
                    }

                    // Unlike the dialogs above, this one and the connection dialog get no close
                    // listener that finishes the activity.
                    @Override
                    protected void onAuthenticationRequired() {
                        LoginRequiredDialog.showDialog(TermsOfServiceDetailActivity.this);
                    }

                    @Override
                    protected void onConnectionError() {
                        ConnectionProblemDialog.showDialog(TermsOfServiceDetailActivity.this);
                    }
                });
    }

    private void loadFromCache() {
        // The anonymous TypeToken subclass keeps the generic ArrayList<Content> type at runtime,
        // so the loader can rebuild Content elements; the unchecked cast below depends on it.
        Type type = new TypeToken<ArrayList<Content>>() {
        }.getType();
        // The first callback gets the loaded object and the second runs when loading fails. In
        // that case a NoNetworkDialog appears, and dismissing it finishes the activity.
        FileUtils.loadDataFromCache(fileName, o -> {
            loadData((List<Content>) o);
        }, () -> {
            FragmentManager fragmentManager = getSupportFragmentManager();
            NoNetworkDialog messageDialog = NoNetworkDialog.getInstance();
            messageDialog.show(fragmentManager, NoNetworkDialog.class.getSimpleName());
            messageDialog.setOnDismissListener(dialog -> finish());
        }, type);
    }

    private void loadData(List<Content> contents) {
        // Only the first Content is shown, even if the list holds more.
        Content data = contents.get(0);
        viewBinding.toolbarTitle.setText(data.getTitle());
        // Converts 2 dp to pixels for the first padding argument; the second is 0.
        viewBinding.termsOfService.setPadding((int) CommonUtils.dpToPixel(2, getBaseContext()), 0);
        viewBinding.termsOfService.setData(data.getBody());
        // The client is attached after setData; its onPageFinished is what ends the loading state.
        viewBinding.termsOfService.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                viewBinding.included.progressBar.setVisibility(View.GONE);
                Animation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
                fadeInAnimation.setInterpolator(new DecelerateInterpolator());
                fadeInAnimation.setDuration(500);
                // With false, the set does not share its own interpolator, so the child keeps the
                // decelerating one: a 0 to 1 alpha fade over 500 ms.
                AnimationSet animation = new AnimationSet(false);
                animation.addAnimation(fadeInAnimation);
                viewBinding.scrollBar.setAnimation(animation);
                viewBinding.scrollBar.setVisibility(View.VISIBLE);
            }
        });
    }
}
