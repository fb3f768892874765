/*
 * Lists news in two levels: a spinner menu built from the "m/news" response, and a RecyclerView
 * showing the entries of the menu item chosen. onViewCreated connects the toolbar to a
 * MainActivity host, and initNews sets up the list and loads the menu. Picking a spinner title
 * calls loadSelectedMenuItems with that title's row URL, whose child rows replace the list;
 * tapping a row opens NewsDetailActivity with that row's URL. In both requests the included
 * progress bar is shown in onStart and hidden in onFinish, and the error paths empty the list
 * before showing a dialog.
 */
package mn.uscc.umoney.view.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import mn.uscc.umoney.R;
import mn.uscc.umoney.adapters.NewsListAdapter;
import mn.uscc.umoney.databinding.FragmentNewsBinding;
import mn.uscc.umoney.interfaces.OnRecyclerViewItemClickListener;
import mn.uscc.umoney.model.BaseResponse;
import mn.uscc.umoney.model.ChildEntries;
import mn.uscc.umoney.model.Content;
import mn.uscc.umoney.model.PayloadResponse;
import mn.uscc.umoney.model.PayloadToast;
import mn.uscc.umoney.service.CCallback;
import mn.uscc.umoney.service.WebService;
import mn.uscc.umoney.service.api.NewsApi;
import mn.uscc.umoney.util.ApiUtils;
import mn.uscc.umoney.util.Captions;
import mn.uscc.umoney.view.main.MainActivity;
import mn.uscc.umoney.widgets.ConnectionProblemDialog;
import mn.uscc.umoney.widgets.FailedToastDialog;
import mn.uscc.umoney.widgets.RVEmptyObserver;
import mn.uscc.umoney.widgets.SuccessDialog;

import okhttp3.ResponseBody;

public class NewsFragment extends Fragment implements OnRecyclerViewItemClickListener {

    private FragmentNewsBinding mDataBinding;
    private NewsListAdapter mNewsListAdapter;
    /**
     * Set only when the host activity is a MainActivity and left null otherwise; the toolbar
     * navigation, failure dialogs and item clicks all use it.
     */
    private MainActivity mMainActivity;

    public static NewsFragment newInstance() {
        return new NewsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root itself;
        // setFragment exposes this fragment to the layout's binding expressions.
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_news, container, false);
        mDataBinding.setFragment(this);
        return mDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            mMainActivity = (MainActivity) activity;
            mMainActivity.setSupportActionBar(toolbar);
        }

        // Back navigation on the toolbar goes through the activity's back handling, not through
        // this fragment.
        toolbar.setNavigationOnClickListener(fragmentView -> mMainActivity.onBackPressed());

        mDataBinding.newsListEmpty.setText(Captions.get(getString(R.string.caption_no_news_data)));
        // INVISIBLE rather than GONE keeps the caption's layout space while hidden.
        mDataBinding.newsListEmpty.setVisibility(View.INVISIBLE);

        initNews();
    }

    private void initNews() {
        // Fixed size is allowed because item changes do not resize the RecyclerView itself.
        mDataBinding.listNews.setHasFixedSize(true);
        mDataBinding.listNews.setLayoutManager(new LinearLayoutManager(getContext()));
        mNewsListAdapter = new NewsListAdapter(getContext());
        // The observer is registered before any updateItems call, so every change, including the
        // empty lists pushed on errors, reaches it.
        mNewsListAdapter.registerAdapterDataObserver(new RVEmptyObserver(mDataBinding.listNews, mDataBinding.newsListEmpty));
        mNewsListAdapter.setOnItemClickListener(this);
        mDataBinding.listNews.setAdapter(mNewsListAdapter);

        NewsApi newsApi = WebService.getInstance().create(NewsApi.class);
        newsApi.getNews("m/news").enqueue(new CCallback<ResponseBody>() {
            @Override
            protected void onStart() {
                mDataBinding.included.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            protected void onSuccess(BaseResponse response) {
                PayloadResponse payloadResponse = ApiUtils.convertJsonToPojo(response, PayloadResponse.class);
                List<Content> contents;
                // When the top-level contents are empty, an empty list is still pushed so the
                // adapter reports a change, and the spinner is left without an adapter.
                if (payloadResponse.getContents().isEmpty()) {
                    List<PayloadResponse> items = new ArrayList<>();
                    mNewsListAdapter.updateItems(items);
                    return;
                }
                // Titles are flattened across all rows in order. A row with two contents adds two
                // titles, and menuRows holds the row of each title.
                List<String> menuTitles = new ArrayList<>();
                List<PayloadResponse> menuRows = new ArrayList<>();
                List<PayloadResponse> rows = payloadResponse.getChildEntries().getRows();
                for (PayloadResponse row : rows) {
                    contents = row.getContents();
                    for (Content content : contents) {
                        menuTitles.add(content.getTitle());
                        menuRows.add(row);
                    }
                }

                // The closed spinner uses the app's own item layout, while the open list uses the
                // platform's standard dropdown row.
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(NewsFragment.this.getContext(), R.layout.item_news_menu_spinner, menuTitles);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                mDataBinding.spinnerMenu.setAdapter(adapter);
                // Spinner reports its initial selection (position 0) once laid out, so the first
                // title's row loads without a tap. Example: row A with contents a1 and a2 plus row
                // B with b1 give titles [a1, a2, b1] and menuRows [A, A, B]; choosing position 1
                // loads A's URL, the same as position 0.
                mDataBinding.spinnerMenu.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View selectedView, int position, long id) {
                        // The spinner position indexes the titles, and menuRows lines up with them.
                        PayloadResponse row = menuRows.get(position);
                        String menuUrl = row.getUrl();
                        NewsFragment.this.loadSelectedMenuItems(menuUrl);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            }

            @Override
            protected void onFailedWithToast(PayloadToast toast) {
                // The list is emptied before the dialog so stale entries are not left on screen
                // after a failed menu load.
                List<PayloadResponse> items = new ArrayList<>();
                mNewsListAdapter.updateItems(items);
                FailedToastDialog dialog = new FailedToastDialog(mMainActivity);
                dialog.setMessage(Captions.get(toast.getToast()));
                dialog.show();
            }

            @Override
            protected void onConnectionError() {
                // A connection error also empties the list, so the empty caption can appear behind
                // the connection dialog.
                List<PayloadResponse> items = new ArrayList<>();
                mNewsListAdapter.updateItems(items);
                ConnectionProblemDialog.showDialog(getActivity());
            }

            @Override
            protected void onFinish() {
                // Pairs with onStart so the progress bar is hidden again once the request ends.
                mDataBinding.included.progressBar.setVisibility(View.GONE);
            }
        });
    }

    private void loadSelectedMenuItems(String menuUrl) {
        NewsApi newsApi = WebService.getInstance().create(NewsApi.class);
        newsApi.getNews(menuUrl).enqueue(new CCallback<ResponseBody>() {
            @Override
            protected void onStart() {
                mDataBinding.included.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            protected void onSuccess(BaseResponse response) {
                PayloadResponse payloadResponse = ApiUtils.convertJsonToPojo(response, PayloadResponse.class);
                ChildEntries childEntries = payloadResponse.getChildEntries();
                // The selected menu row's child rows replace the whole list rather than being
                // appended.
                mNewsListAdapter.updateItems(childEntries.getRows());
            }

            @Override
            protected void onSuccessWithToast(PayloadToast toast) {
                // getFragmentManager returns null when the fragment is not attached, so the
                // success dialog is skipped then instead of being shown with no manager.
                FragmentManager fm = getFragmentManager();
                if (fm == null) {
                    return;
                }
                SuccessDialog dialog = SuccessDialog.getInstance();
                dialog.setTitle(Captions.get(getString(R.string.caption_success)));
                dialog.setMessage(Captions.get(toast.getToast()));
                dialog.show(fm, SuccessDialog.class.getSimpleName());
            }

            @Override
            protected void onFailedWithToast(PayloadToast toast) {
                // As in initNews, a failure clears the list before the toast dialog appears.
                List<PayloadResponse> items = new ArrayList<>();
                mNewsListAdapter.updateItems(items);
                FailedToastDialog dialog = new FailedToastDialog(mMainActivity);
                dialog.setMessage(Captions.get(toast.getToast()));
                dialog.show();
            }

            @Override
            protected void onConnectionError() {
                List<PayloadResponse> items = new ArrayList<>();
                mNewsListAdapter.updateItems(items);
                ConnectionProblemDialog.showDialog(getActivity());
            }

            @Override
            protected void onFinish() {
                mDataBinding.included.progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onRecyclerViewItemClicked(int position) {
        // The clicked position indexes the rows last passed to updateItems.
        PayloadResponse item = mNewsListAdapter.getItem(position);
        Intent intent = new Intent(getContext(), NewsDetailActivity.class);
        intent.putExtra("newsUrl", item.getUrl());
        // Started through the host activity with request code 4, so any result goes to
        // MainActivity's onActivityResult rather than to this fragment.
        mMainActivity.startActivityForResult(intent, 4);
    }
}
