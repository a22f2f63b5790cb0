/*
 * Shows the user's feedback threads as a paged list with pull-to-refresh and load-more. initView
 * wires the list and the refresh listener, and initData shows the spinner and asks for page 1.
 * Every answer from loadList ends in done, which hides the spinner, stops both refresh animations
 * and shows the empty layout when the adapter holds nothing. Returning from the add or detail
 * screen reloads from page 1.
 */
package com.fensazo.weatherforecast.feedback.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bzd.tq.lx.R;
import com.fensazo.weatherforecast.base.BaseActivity2;
import com.fensazo.weatherforecast.feedback.adapter.FeedListAdapter;
import com.gtdev5.geetolsdk.http.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.beans.DataResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ServiceItemBean;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.NetworkHelper;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

//问题反馈-->反馈列表
public class FeedbackListActivity extends BaseActivity2 {
    private static final int PAGE_SIZE = 20;
    private static final int REQUEST_ADD = 101;
    private static final int REQUEST_DETAIL = 102;

    @BindView(R.id.pullToRefresh)
    PullToRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout mEmptyLayout;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    private FeedListAdapter adapter;
    /**
     * Last page whose items are in the adapter; loadMore asks for page + 1, and only a non-empty
     * answer moves it forward.
     */
    private int page = 1;

    @Override
    protected int getLayoutID() {
        return R.layout.feed_list;
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FeedListAdapter(null);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            Intent intent = new Intent(this, FeedDetailActivity.class);
            // Passes the tapped thread's id, read from the adapter's current list, under the extra
            // key "data".
            intent.putExtra("data", adapter.getData().get(position).getId());
            startActivityForResult(intent, REQUEST_DETAIL);
        });
        mRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                loadList(1);
            }

            @Override
            public void loadMore() {
                // Example: with page 3, this asks for page 4; if page 4 comes back empty, page
                // stays 3 and the next pull asks for 4 again.
                loadList(page + 1);
            }
        });
    }

    @Override
    protected void initData() {
        mProgressBar.setVisibility(View.VISIBLE);
        loadList(1);
    }

    private void loadList(int toPage) {
        // Every branch of the callback calls done, so the spinner and refresh animations stop
        // whether the request succeeds, is refused or fails.
        HttpUtils.getInstance().getFeedbackList(toPage, PAGE_SIZE, new BaseCallback<DataResultBean<List<ServiceItemBean>>>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onSuccess(Response response, DataResultBean<List<ServiceItemBean>> result) {
                if (result.isIssucc() && result.getData() != null) {
                    // Page 1 replaces the whole list and resets page, which is how a refresh after
                    // the add or detail screen shows new or changed threads; later pages append.
                    if (toPage == 1) {
                        page = 1;
                        adapter.setList(result.getData());
                    } else if (!result.getData().isEmpty()) {
                        page = toPage;
                        adapter.addData(result.getData());
                    }
                } else {
                    // Also taken when the server reports success but sends no data, so the list is
                    // left as it was.
                    NetworkHelper.showToast("获取反馈失败" + result.getMsg());
                }
                done();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                NetworkHelper.showToast("获取反馈失败" + e.toString());
                done();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                NetworkHelper.showToast("获取反馈失败" + e.toString());
                done();
            }
        });
    }

    private void done() {
        // A null progress bar means the bound views are gone, so a late answer returns before
        // touching any view.
        if (mProgressBar == null) return;
        mProgressBar.setVisibility(View.GONE);
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // Checked after the list has been replaced or extended, so an empty first page shows the
        // empty layout.
        mEmptyLayout.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The add screen always returns RESULT_OK; the detail may have changed a status or the thread.
        if (requestCode == REQUEST_ADD || requestCode == REQUEST_DETAIL) {
            loadList(1);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_add})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_add:
                // Opened for a result so that onActivityResult reloads the list once the add
                // screen closes.
                startActivityForResult(new Intent(this, FeedbackAddActivity.class), REQUEST_ADD);
                break;
        }
    }
}
