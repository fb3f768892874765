/*
 * Shows two terms-of-service summaries, one for users and one for the web. Each has a button that
 * opens TermsOfServiceDetailActivity with that row's URL. onCreate chooses between downloading and
 * reading a JSON cache file kept per language, and both routes end in loadData. loadData expects
 * the rows in a fixed order and records each row's URL for the buttons. Downloaded rows are cached
 * unchanged, so the cache route rebuilds the same PayloadResponse list. The progress bar is hidden
 * when the web summary finishes loading.
 */
package mn.uscc.umoney.view.settings;

import android.content.Intent;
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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import mn.uscc.umoney.R;
import mn.uscc.umoney.databinding.ActivityTermServiceBinding;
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
import mn.uscc.umoney.util.FileUtils;
import mn.uscc.umoney.util.NetworkUtils;
import mn.uscc.umoney.widgets.ConnectionProblemDialog;
import mn.uscc.umoney.widgets.FailedErrorDialog;
import mn.uscc.umoney.widgets.LoginRequiredDialog;
import mn.uscc.umoney.widgets.NoNetworkDialog;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class TermServiceActivity extends AppCompatActivity {

	private ActivityTermServiceBinding viewBinding;

	/**
	 * Both URLs are filled in by loadData; until it runs they are null, and a button tap sends a
	 * null tosUrl extra.
	 */
	private String userTosUrl;
	private String webTosUrl;

	/**
	 * Cache path chosen per language in onCreate, before either load path reads it or a download
	 * writes it.
	 */
	private String fileName;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_term_service);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
			getWindow().setStatusBarColor(Color.WHITE);
		}

		// Only "lang-mon" selects the MN file; any other language value uses the EN file.
		fileName = getCacheDir() + (AppManager.INSTANCE.getLanguage().equals("lang-mon") ?
				"/termsMN.json" : "/termsEN.json");

		viewBinding.toolbar.setNavigationOnClickListener((v) -> finish());

		viewBinding.toolbarTitle.setText(Captions.get(getString(R.string.caption_terms_of_service_title)));
		viewBinding.btnShowUserTos.setText(Captions.get(getString(R.string.caption_read_more_button)));
		viewBinding.btnShowWebTos.setText(Captions.get(getString(R.string.caption_read_more_button)));

		// Both summary views get the same small-text setting.
		viewBinding.userTosDesc.isTextSmall(true);
		viewBinding.webTosDesc.isTextSmall(true);

		// The bar is shown before loading starts and is hidden only by the web summary's
		// onPageFinished in loadData.
		viewBinding.included.progressBar.setVisibility(View.VISIBLE);

		if (!NetworkUtils.isNetAvailable(this)) {
			loadFromCache();
		} else {
			getTermsOfService();
		}
	}

	/**
	 * Takes the clicked View, matching the shape of a layout click handler. The flag 1 marks the
	 * user terms, onShowWebTos sends 0 for the web terms, and tosUrl carries the row URL recorded
	 * by loadData.
	 */
	public void onShowUserTos(View view) {
		Intent intent = new Intent(this, TermsOfServiceDetailActivity.class);
		intent.putExtra("terms_of_service", 1);
		intent.putExtra("tosUrl",userTosUrl);
		startActivity(intent);
	}

	public void onShowWebTos(View view) {
		Intent intent = new Intent(this, TermsOfServiceDetailActivity.class);
		intent.putExtra("terms_of_service", 0);
		intent.putExtra("tosUrl",webTosUrl);
		startActivity(intent);
	}

	private void getTermsOfService() {
		Call<ResponseBody> call = WebService.getInstance().create(OtherApi.class).getTermsOfService();
		call.enqueue(new CCallback<ResponseBody>() {
			@Override
			protected void onSuccess(BaseResponse baseResponse) {

				PayloadResponse response = ApiUtils.convertJsonToPojo(baseResponse, PayloadResponse.class);
				// The rows come from the child entries. An empty set shows the failure dialog and
				// leaves any existing cache untouched.
				List<PayloadResponse> payloadList = response.getChildEntries().getRows();
				if (payloadList.isEmpty()) {
					FailedErrorDialog failedDialog = new FailedErrorDialog(TermServiceActivity.this);
					failedDialog.setMessage(Captions.get(getString(R.string.validation_request_failed)));
					failedDialog.show();
					failedDialog.setOnCloseListener(() -> finish());
				} else {
					// The raw rows are cached without conversion, so loadFromCache can rebuild
					// them with the same PayloadResponse type.
					FileUtils.writeDataToCache(fileName, payloadList);
					loadData(payloadList);
				}
			}

			@Override
			protected void onFailedWithToast(PayloadToast toast) {
				FailedErrorDialog failedDialog = new FailedErrorDialog(TermServiceActivity.this);
				failedDialog.setMessage(Captions.get(toast.getToast()));
				failedDialog.show();
				failedDialog.setOnCloseListener(() -> finish());
			}

			@Override
			protected void onValidationErrors(ValidationErrors errors) {
				FailedErrorDialog failedDialog = new FailedErrorDialog(TermServiceActivity.this);
				failedDialog.setMessage(Captions.get(getString(R.string.validation_request_failed)));
				failedDialog.show();
				failedDialog.setOnCloseListener(() -> finish());
			}

			// A response that requires authentication shows the login prompt instead of the
			// failure dialog.
			@Override
			protected void onAuthenticationRequired() {
				LoginRequiredDialog.showDialog(TermServiceActivity.this);
			}

			@Override
			protected void onConnectionError() {
				ConnectionProblemDialog.showDialog(TermServiceActivity.this);
			}

		});
	}

	private void loadFromCache() {
		// The TypeToken carries the generic element type past erasure, so cached rows come back as
		// PayloadResponse objects.
		Type type = new TypeToken<ArrayList<PayloadResponse>>(){}.getType();
		FileUtils.loadDataFromCache(fileName, result -> {
					List<PayloadResponse> responseList = (List<PayloadResponse>) result;
					loadData(responseList);
		},
		() -> {
			FragmentManager fragmentManager = getSupportFragmentManager();
			NoNetworkDialog noNetworkDialog = NoNetworkDialog.getInstance();
			noNetworkDialog.show(fragmentManager, NoNetworkDialog.class.getSimpleName());
			noNetworkDialog.setOnDismissListener((d) -> finish());}, type);
	}

	private void loadData(List<PayloadResponse> payloadResponseList) {

		// Expects at least two rows: row 0 is read as the user terms and row 1 as the web terms,
		// and each uses only its first Content.
		PayloadResponse responseUser = payloadResponseList.get(0);
		Content userContent = responseUser.getContents().get(0);
		viewBinding.userTosTitle.setText(userContent.getTitle());
		viewBinding.userTosDesc.setData(userContent.getDescription());
		// Recorded for onShowUserTos.
		userTosUrl = responseUser.getUrl();

		PayloadResponse responseWeb = payloadResponseList.get(1);
		Content webContent = responseWeb.getContents().get(0);
		viewBinding.webTosTitle.setText(webContent.getTitle());
		viewBinding.webTosDesc.setData(webContent.getDescription());

		// Only the web summary gets this client, so the progress bar hides and the scroll
		// container fades in when that view finishes loading.
		viewBinding.webTosDesc.setWebViewClient(new WebViewClient() {

			public void onPageFinished(WebView view, String url) {
				viewBinding.included.progressBar.setVisibility(View.GONE);
				// Fade in animation for the content
				Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
				fadeIn.setInterpolator(new DecelerateInterpolator());
				fadeIn.setDuration(500);
				// AnimationSet(false) keeps the child's own decelerate interpolator for the 500 ms
				// fade from transparent to opaque.
				AnimationSet animation = new AnimationSet(false);
				animation.addAnimation(fadeIn);

				viewBinding.scrollBar.setAnimation(animation);
				viewBinding.scrollBar.setVisibility(View.VISIBLE);
			}


		});

		// Recorded for onShowWebTos, after the client is attached; until this runs the web button
		// sends a null URL.
		webTosUrl = responseWeb.getUrl();

	}
}
