/*
 * Shows one news article whose address comes in the "newsUrl" intent extra, fetched through
 * NewsApi and rendered into the layout's web view with its publish date above it. onCreate styles
 * the status bar and toolbar, then either shows an error dialog right away when the extra is empty
 * or enqueues the request. On success the CCallback overrides fill the screen; on failure they
 * show a dialog whose close or dismiss finishes the activity. The success path also stores
 * newsShareableUrl, which the Facebook and Twitter handlers pass to ShareUtils.
 */
package mn.uscc.umoney.view.news;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import java.util.List;

import mn.uscc.umoney.R;
import mn.uscc.umoney.databinding.ActivityNewsDetailBinding;
import mn.uscc.umoney.model.BaseResponse;
import mn.uscc.umoney.model.Content;
import mn.uscc.umoney.model.PayloadResponse;
import mn.uscc.umoney.model.PayloadToast;
import mn.uscc.umoney.model.ValidationErrors;
import mn.uscc.umoney.service.AppConfigHolder;
import mn.uscc.umoney.service.CCallback;
import mn.uscc.umoney.service.WebService;
import mn.uscc.umoney.service.api.NewsApi;
import mn.uscc.umoney.util.ApiUtils;
import mn.uscc.umoney.util.Captions;
import mn.uscc.umoney.util.CommonUtils;
import mn.uscc.umoney.util.ShareUtils;
import mn.uscc.umoney.widgets.CPDialog;
import mn.uscc.umoney.widgets.FailedErrorDialog;

import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringUtils;

public class NewsDetailActivity extends AppCompatActivity {

    /**
     * Assigned only in onSuccess, from the configured image URI prefix joined to the response URL,
     * so it stays null until the article has loaded.
     */
    private String newsShareableUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNewsDetailBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_news_detail);

        // The light-status-bar flag exists from API 23 (M), so dark icons on a white bar are set
        // only there; older devices keep the theme's status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE);
        }

        dataBinding.toolbar.setTitle("");
        dataBinding.toolbar.setNavigationOnClickListener(view -> NewsDetailActivity.this.finish());

        Intent intent = getIntent();
        String url = intent.getStringExtra("newsUrl");
        // StringUtils.isEmpty is true both when the extra is missing (null) and when it is "", so
        // both cases skip the request, and closing the dialog ends the activity.
        if (StringUtils.isEmpty(url)) {
            FailedErrorDialog dialog = new FailedErrorDialog(this);
            dialog.setMessage(Captions.get(getString(R.string.caption_no_news_data)));
            dialog.show();
            dialog.setOnCloseListener(this::finish);
            return;
        }

        NewsApi newsApi = WebService.getInstance().create(NewsApi.class);
        newsApi.getNews(url).enqueue(new CCallback<ResponseBody>() {
            @Override
            protected void onSuccess(BaseResponse response) {
                PayloadResponse payloadResponse = ApiUtils.convertJsonToPojo(response, PayloadResponse.class);
                List<Content> contents = payloadResponse.getContents();
                // Only the first content is displayed, so an empty list must be caught here before
                // contents.get(0) would throw.
                if (contents.isEmpty()) {
                    FailedErrorDialog dialog = new FailedErrorDialog(NewsDetailActivity.this);
                    dialog.setMessage(Captions.get(getString(R.string.caption_no_news_data)));
                    dialog.show();
                    dialog.setOnCloseListener(() -> NewsDetailActivity.this.finish());
                    return;
                }
                newsShareableUrl = AppConfigHolder.appConfig.getImageUriPrefix() + payloadResponse.getUrl();
                String publishedDate = payloadResponse.getPublishDate();
                Content newsDetail = contents.get(0);
                dataBinding.toolbarTitle.setText(newsDetail.getTitle());
                String detailText = newsDetail.getBody();

                dataBinding.webView.setDateTop(publishedDate);
                // Adds a top padding of 4 dp, converted to pixels, to the custom web view before
                // its body is set.
                dataBinding.webView.setPadding(0, (int) CommonUtils.dpToPixel(4, NewsDetailActivity.this.getBaseContext()));
                dataBinding.webView.setData(detailText);
            }

            @Override
            protected void onFailedWithToast(PayloadToast toast) {
                FailedErrorDialog dialog = new FailedErrorDialog(NewsDetailActivity.this);
                dialog.setMessage(Captions.get(toast.getToast()));
                dialog.show();
                dialog.setOnCloseListener(() -> NewsDetailActivity.this.finish());
            }

            @Override
            protected void onValidationErrors(ValidationErrors validationErrors) {
                // Validation errors get the generic no-data caption rather than any server text,
                // and closing the dialog leaves the screen.
                FailedErrorDialog dialog = new FailedErrorDialog(NewsDetailActivity.this);
                dialog.setMessage(Captions.get(getString(R.string.caption_no_news_data)));
                dialog.show();
                dialog.setOnCloseListener(() -> NewsDetailActivity.this.finish());
            }

            @Override
            protected void onConnectionError() {
                // Unlike the other error paths, this dialog finishes the activity through its
                // dismiss listener, set before show.
                CPDialog dialog = new CPDialog(NewsDetailActivity.this);
                dialog.setTitle(Captions.get(getString(R.string.caption_warning)));
                dialog.setMessage(Captions.get(getString(R.string.caption_connection_problem)));
                dialog.setOnDismissListener(dialogInterface -> NewsDetailActivity.this.finish());
                dialog.show();
            }
        });
    }

    /**
     * Both share handlers send an empty text and newsShareableUrl, which is still null if the
     * article failed or has not yet loaded.
     */
    public void onFacebookClicked(View view) {
        ShareUtils.shareFacebook(this, "", newsShareableUrl);
    }

    public void onTwitterClicked(View view) {
        ShareUtils.shareTwitter(this, "", newsShareableUrl, "", "");
    }
}
