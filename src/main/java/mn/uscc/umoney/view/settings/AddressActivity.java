/*
 * Shows a list of customer centers, downloading it when the device has network and otherwise
 * reading a JSON cache file kept per language. onCreate sets up the toolbar and the list, then
 * picks updateAddress or loadFromLocalData depending on network state. A successful download turns
 * each returned row into a CustomerCenter, writes the whole list to the cache file and passes it
 * to loadData, which fills the adapter. The offline path reads that same file back. Errors and a
 * missing cache show a dialog, and closing that dialog finishes the activity.
 */
package mn.uscc.umoney.view.settings;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import mn.uscc.umoney.R;
import mn.uscc.umoney.adapters.AddressListAdapter;
import mn.uscc.umoney.databinding.ActivityAddressBinding;
import mn.uscc.umoney.model.BaseResponse;
import mn.uscc.umoney.model.Content;
import mn.uscc.umoney.model.CustomerCenter;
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
import mn.uscc.umoney.widgets.NoNetworkDialog;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class AddressActivity extends AppCompatActivity implements AddressListAdapter.OnMapLinkListener {

  private ActivityAddressBinding mViewBinding;
  private AddressListAdapter mAddressListAdapter;
  /**
   * Absolute path of the cache file, set in onCreate before any load or write uses it; it depends
   * on the language, so each language keeps its own cached list.
   */
  private String addressListFileName;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_address);
    // The light status bar flag needs API 23, and dark icons only suit a white bar, so both
    // settings are applied together only on those versions.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      getWindow().setStatusBarColor(Color.WHITE);
    }

    // Only the exact value "lang-mon" selects the MN file; any other language value, including an
    // unexpected one, uses the EN file.
    addressListFileName = getCacheDir() + (AppManager.INSTANCE.getLanguage().equals("lang-mon") ?
        "/AddressListMN.json" : "/AddressListEN.json");

    mViewBinding.toolbar.setTitle("");
    mViewBinding.toolbar.setNavigationOnClickListener((v) -> finish());
    mViewBinding.toolbarTitle.setText(Captions.get(getString(R.string.caption_customer_center)));

    mViewBinding.addressList.setLayoutManager(new LinearLayoutManager(this));
    mAddressListAdapter = new AddressListAdapter(this, this);
    mViewBinding.addressList.setAdapter(mAddressListAdapter);

    // When online, the list is always fetched again rather than read from the cache first; the
    // cache is read only when no network is reported.
    if (NetworkUtils.isNetAvailable(this)) {
      updateAddress();
    } else {
      loadFromLocalData();
    }

  }

  private void updateAddress() {
    Call<ResponseBody> call = WebService.getInstance().create(OtherApi.class).getAddresses();
    call.enqueue(new CCallback<ResponseBody>() {

      @Override
      protected void onStart() {
        // onStart and onFinish wrap the request, so the shared progress bar shows while it runs
        // and hides once it ends, whatever the outcome.
        mViewBinding.included.progressBar.setVisibility(View.VISIBLE);
      }

      @Override
      protected void onSuccess(BaseResponse baseResponse) {
        PayloadResponse response = ApiUtils.convertJsonToPojo(baseResponse, PayloadResponse.class);
        List<PayloadResponse> responseList = response.getChildEntries().getRows();
        // An empty row list is treated as a failure and is not written, so a list cached earlier
        // stays available for offline use.
        if (responseList.isEmpty()) {
          FailedErrorDialog failedDialog = new FailedErrorDialog(AddressActivity.this);
          failedDialog.setMessage(Captions.get(getString(R.string.validation_request_failed)));
          failedDialog.show();
          failedDialog.setOnCloseListener(() -> finish());
        } else {
          List<CustomerCenter> customerCenters = new ArrayList<>();
          for (PayloadResponse payloadResponse : responseList) {
            // Each row is expected to carry at least one Content, and only the first one is read.
            Content content = payloadResponse.getContents().get(0);
            CustomerCenter customerCenter = new CustomerCenter();
            customerCenter.setImage(content.getThumb());
            customerCenter.setTitle(content.getTitle());
            // The description text is itself a JSON object with the keys address, timeTable and
            // phone.
            String desc = content.getDescription();
            try {
              JSONObject jsonObject = new JSONObject(desc);
              String address = jsonObject.getString("address");
              String timetable = jsonObject.getString("timeTable");
              String phone = jsonObject.getString("phone");
              // The setters run only after all three keys have been read, so if any key is missing
              // or the text is not JSON, none of the three is set and the center keeps only its
              // image and title.
              customerCenter.setAddress(address);
              customerCenter.setTimetable(timetable);
              customerCenter.setPhone(phone);
            } catch (JSONException e) {
              e.printStackTrace();
            }
            // The center is added even when parsing failed, so the result has one entry per row,
            // in row order.
            customerCenters.add(customerCenter);
          }
          // The list is written before it is shown, so a later offline start displays exactly this
          // list.
          FileUtils.writeDataToCache(addressListFileName, customerCenters);
          loadData(customerCenters);
        }
      }

      @Override
      protected void onFailedWithToast(PayloadToast toast) {
        FailedErrorDialog failedDialog = new FailedErrorDialog(AddressActivity.this);
        failedDialog.setMessage(Captions.get(toast.getToast()));
        failedDialog.show();
        failedDialog.setOnCloseListener(() -> finish());
      }

      @Override
      protected void onValidationErrors(ValidationErrors errors) {
        FailedErrorDialog failedDialog = new FailedErrorDialog(AddressActivity.this);
        failedDialog.setMessage(Captions.get(getString(R.string.validation_request_failed)));
        failedDialog.show();
        failedDialog.setOnCloseListener(() -> finish());
      }

      @Override
      protected void onConnectionError() {
        ConnectionProblemDialog.showDialog(AddressActivity.this);
      }

      @Override
      protected void onFinish() {
        mViewBinding.included.progressBar.setVisibility(View.GONE);
      }
    });
  }

  private void loadFromLocalData() {
    // The TypeToken keeps the generic element type that erasure would otherwise drop, so the
    // loader can rebuild CustomerCenter elements rather than untyped maps.
    Type type = new TypeToken<ArrayList<CustomerCenter>>(){}.getType();
    FileUtils.loadDataFromCache(addressListFileName,
        this::loadData,
        () -> {
          FragmentManager fragmentManager = getSupportFragmentManager();
          NoNetworkDialog noNetworkDialog = NoNetworkDialog.getInstance();
          noNetworkDialog.show(fragmentManager, NoNetworkDialog.class.getSimpleName());
          noNetworkDialog.setOnDismissListener((d) -> finish());}, type);
  }

  /**
   * The parameter is Object so this method can serve directly as the cache loader's result
   * callback; a result that is not a List is ignored and the list stays empty.
   */
  private void loadData(Object info) {

    if (info instanceof List) {
      // The cast is unchecked: the download path passes CustomerCenter lists, and the cache path
      // relies on the TypeToken for the element type.
      List<CustomerCenter> customerCenterList = (List<CustomerCenter>) info;
      mAddressListAdapter.setItems(customerCenterList);
    }
  }

  @Override
  public void OnMapLinkClicked(String url) {
  }
}
