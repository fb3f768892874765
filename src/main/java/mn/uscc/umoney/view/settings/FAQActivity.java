/*
 * Shows the first FAQ entry in a web view, downloading it when the device has network and
 * otherwise reading a JSON cache file kept per language. onCreate shows the progress bar and picks
 * getFAQs or loadFromCache; both paths end in loadData with a list of Content. A non-empty
 * download is cached before it is shown. The progress bar is hidden, and the content faded in,
 * only when the page finishes loading. Tapped http and https links are handed to an outside app
 * instead of loading in the view.
 */
package mn.uscc.umoney.view.settings;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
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
import mn.uscc.umoney.databinding.ActivityFaqBinding;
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

import retrofit2.Call;

public class FAQActivity extends AppCompatActivity {

  private ActivityFaqBinding viewBinding;
  private String fileName;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_faq);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      getWindow().setStatusBarColor(Color.WHITE);
    }

    // Only "lang-mon" selects the MN file; every other language value falls back to the EN file.
    fileName = getCacheDir() + (AppManager.INSTANCE.getLanguage().equals("lang-mon") ?
        "/faqs_mn.json" : "/faqs_en.json");

    viewBinding.toolbar.setNavigationOnClickListener((v) -> finish());
    viewBinding.toolbarTitle.setText(Captions.get(getString(R.string.caption_faq)));
    // LOAD_DEFAULT makes the web view use cached resources while they are still valid and fetch
    // from the network otherwise.
    viewBinding.termsOfService.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
    viewBinding.termsOfService.setPadding((int) CommonUtils.dpToPixel(2, getBaseContext()), 0);
    // The bar is shown before either path starts, and only onPageFinished in loadData hides it
    // again.
    viewBinding.included.progressBar.setVisibility(View.VISIBLE);

    if (!NetworkUtils.isNetAvailable(this)) {
      loadFromCache();
    } else {
      getFAQs();
    }

  }

  private void loadFromCache() {
    Type type = new TypeToken<ArrayList<Content>>(){}.getType();
    // The cast is unchecked; the TypeToken passed as the last argument is what lets the loader
    // return Content elements.
    FileUtils.loadDataFromCache(fileName, result -> {
      List<Content> responseList = (List<Content>) result;
      loadData(responseList);
    },
        () -> {
          FragmentManager fragmentManager = getSupportFragmentManager();
          NoNetworkDialog noNetworkDialog = NoNetworkDialog.getInstance();
          noNetworkDialog.show(fragmentManager, NoNetworkDialog.class.getSimpleName());
          noNetworkDialog.setOnDismissListener((d) -> finish());
    }, type);
  }

  private void getFAQs() {
    Call<ResponseBody> call = WebService.getInstance().create(OtherApi.class).getFAQs();
    call.enqueue(new CCallback<ResponseBody>() {
      @Override
      protected void onSuccess(BaseResponse baseResponse) {
        PayloadResponse response = ApiUtils.convertJsonToPojo(baseResponse, PayloadResponse.class);
        List<Content> contentList = response.getContents();
        // An empty content list counts as a failure and is not cached, so an earlier cached FAQ
        // remains for offline use.
        if (contentList.isEmpty()) {
          FailedErrorDialog failedDialog = new FailedErrorDialog(FAQActivity.this);
          failedDialog.setMessage(Captions.get(getString(R.string.validation_request_failed)));
          failedDialog.show();
          failedDialog.setOnCloseListener(() -> finish());
        } else {
          // The list is written before display, so a later offline start reads back exactly this
          // content.
          FileUtils.writeDataToCache(fileName, contentList);
          loadData(contentList);
        }
      }

      @Override
      protected void onFailedWithToast(PayloadToast toast) {
        FailedErrorDialog failedDialog = new FailedErrorDialog(FAQActivity.this);
        failedDialog.setMessage(Captions.get(toast.getToast()));
        failedDialog.show();
        failedDialog.setOnCloseListener(() -> finish());
      }

      @Override
      protected void onValidationErrors(ValidationErrors errors) {
        FailedErrorDialog failedDialog = new FailedErrorDialog(FAQActivity.this);
        failedDialog.setMessage(Captions.get(getString(R.string.validation_request_failed)));
        failedDialog.show();
        failedDialog.setOnCloseListener(() -> finish());
      }

      // A response that requires authentication shows the login prompt instead of the generic
      // failure dialog.
      @Override
      protected void onAuthenticationRequired() {
        LoginRequiredDialog.showDialog(FAQActivity.this);
      }

      @Override
      protected void onConnectionError() {
        ConnectionProblemDialog.showDialog(FAQActivity.this);
      }
    });
  }

  private void loadData(List<Content> contentList) {

    // Only the first entry is shown. The download path calls this only with a non-empty list, and
    // the cache path reads back what that path wrote.
    Content content = contentList.get(0);
    // The entry's own title replaces the caption set in onCreate.
    viewBinding.toolbarTitle.setText(content.getTitle());
    viewBinding.termsOfService.setData(content.getBody());

    // This client decides when the progress bar disappears and where tapped links open.
    viewBinding.termsOfService.setWebViewClient(new WebViewClient() {
      public void onPageFinished(WebView view, String url) {

        viewBinding.included.progressBar.setVisibility(View.GONE);
        // Fade in animation for the content
        Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setInterpolator(new DecelerateInterpolator());
        fadeIn.setDuration(500);
        // AnimationSet(false) lets each child keep its own interpolator, so fadeIn keeps its
        // decelerate curve and goes from transparent to opaque over 500 ms.
        AnimationSet animation = new AnimationSet(false);
        animation.addAnimation(fadeIn);

        // Setting the animation just before making the container visible makes the fade run as it
        // appears.
        viewBinding.scrollBar.setAnimation(animation);
        viewBinding.scrollBar.setVisibility(View.VISIBLE);
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

        String url = request.getUrl().toString();
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
          return false;
        } else {
          Context context = view.getContext();
          Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
          context.startActivity(intent);
          return true;
        }
      }
    });
  }
}
