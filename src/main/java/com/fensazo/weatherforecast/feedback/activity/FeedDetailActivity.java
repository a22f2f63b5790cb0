/*
 * Shows one feedback thread. initView reads the feedback id from the intent and sets up the
 * picture grid and the reply list. initData then fetches the detail through HttpUtils, and show
 * fills in the type, time, text, status icon, pictures and replies. Closing the feedback, or
 * coming back from a successful reply, sets this screen's result to OK and fetches the detail
 * again, so the opening screen can refresh.
 */
package com.fensazo.weatherforecast.feedback.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bzd.tq.lx.R;
import com.fensazo.weatherforecast.base.BaseActivity2;
import com.fensazo.weatherforecast.feedback.adapter.FeedImageAdapter;
import com.fensazo.weatherforecast.feedback.adapter.FeedReplyAdapter;
import com.google.gson.Gson;
import com.gtdev5.geetolsdk.http.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.beans.DataResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ServiceItemBean;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.NetworkHelper;
import com.gtdev5.geetolsdk.mylibrary.util.StringUtil;

import okhttp3.Request;
import okhttp3.Response;

//问题反馈-->反馈详情
public class FeedDetailActivity extends BaseActivity2 {
    /**
     * Request code for the reply screen; onActivityResult reacts only to this code.
     */
    private static final int REQUEST_REPLY = 103;

    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.tv_feed_type)
    TextView mTypeText;
    @BindView(R.id.iv_state)
    ImageView mStateImg;
    @BindView(R.id.tv_content)
    TextView mContentText;
    @BindView(R.id.pic_recyclerView)
    RecyclerView mPicRecyclerView;
    @BindView(R.id.tv_time)
    TextView mTimeText;
    @BindView(R.id.reply_recyclerView)
    RecyclerView mReplyRecyclerView;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    private int feedId;
    private FeedImageAdapter picAdapter;
    private FeedReplyAdapter replyAdapter;

    @Override
    protected int getLayoutID() {
        return R.layout.feed_detail;
    }

    @Override
    protected void initView() {
        // A missing extra gives -1, which is still sent as the id in every request.
        feedId = getIntent().getIntExtra("data", -1);
        mPicRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        picAdapter = new FeedImageAdapter(null);
        mPicRecyclerView.setAdapter(picAdapter);
        // The viewer gets the tapped index and the whole current image list as JSON, so it can
        // page through all the pictures.
        picAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, FeedImgShowActivity.class);
            intent.putExtra("pos", position);
            intent.putExtra("datas", new Gson().toJson(adapter.getData()));
            startActivity(intent);
        });
        mReplyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the list leaves scrolling to its parent instead of taking the
        // gestures itself.
        mReplyRecyclerView.setNestedScrollingEnabled(false);
        replyAdapter = new FeedReplyAdapter(null);
        mReplyRecyclerView.setAdapter(replyAdapter);
    }

    @Override
    protected void initData() {
        loadDetail();
    }

    private void loadDetail() {
        // Shown here and hidden in every callback, so a failed request never leaves the bar
        // spinning.
        mProgressBar.setVisibility(View.VISIBLE);
        HttpUtils.getInstance().getFeedbackDetail(feedId, new BaseCallback<DataResultBean<ServiceItemBean>>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onSuccess(Response response, DataResultBean<ServiceItemBean> result) {
                // A null view means the screen's views are gone by the time the reply arrives, so
                // nothing is touched.
                if (mProgressBar == null) return;
                mProgressBar.setVisibility(View.GONE);
                // A success flag with no data is treated as a failure, and the server message is
                // shown.
                if (result.isIssucc() && result.getData() != null) {
                    show(result.getData());
                } else {
                    NetworkHelper.showToast("获取反馈详情失败" + result.getMsg());
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                if (mProgressBar == null) return;
                mProgressBar.setVisibility(View.GONE);
                NetworkHelper.showToast("获取反馈详情失败" + e.toString());
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                if (mProgressBar == null) return;
                mProgressBar.setVisibility(View.GONE);
                NetworkHelper.showToast("获取反馈详情失败" + e.toString());
            }
        });
    }

    private void show(ServiceItemBean item) {
        mTypeText.setText(item.getType());
        mTimeText.setText(item.getAddtime());
        String content = item.getDescribe();
        // With a title, the text becomes the title, a newline, then the description; with an empty
        // title, only the description is shown.
        if (StringUtil.isNotEmpty(item.getTitle())) {
            content = item.getTitle() + "\n" + item.getDescribe();
        }
        mContentText.setText(content);
        // Statuses 0 and 1 share one icon, 2 and 99 each have their own, and any other value
        // clears the icon so that none is left from an earlier load.
        switch (item.getStatus()) {
            case 0:
            case 1:
                mStateImg.setImageResource(R.mipmap.ic_dhf);
                break;
            case 2:
                mStateImg.setImageResource(R.mipmap.ic_yhf);
                break;
            case 99:
                mStateImg.setImageResource(R.mipmap.ic_yjj);
                break;
            default:
                mStateImg.setImageDrawable(null);
                break;
        }
        // Both lists are replaced, not appended to, so a reload after a reply or a close shows the
        // current state.
        picAdapter.setList(item.getImg());
        replyAdapter.setList(item.getReplies());
    }

    //关闭反馈
    private void closeFeedback() {
        mProgressBar.setVisibility(View.VISIBLE);
        HttpUtils.getInstance().closeFeedback(feedId, new BaseCallback<ResultBean>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (mProgressBar == null) return;
                // On success the bar is left visible, because loadDetail shows it again and hides
                // it when the new detail arrives.
                if (resultBean.isIssucc()) {
                    NetworkHelper.showToast("反馈已关闭");
                    // Tells the opening screen that the feedback changed.
                    setResult(RESULT_OK);
                    loadDetail();
                } else {
                    mProgressBar.setVisibility(View.GONE);
                    NetworkHelper.showToast("关闭失败" + resultBean.getMsg());
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                if (mProgressBar == null) return;
                mProgressBar.setVisibility(View.GONE);
                NetworkHelper.showToast("关闭失败" + e.toString());
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                if (mProgressBar == null) return;
                mProgressBar.setVisibility(View.GONE);
                NetworkHelper.showToast("关闭失败" + e.toString());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a reply screen that returns RESULT_OK triggers a reload; cancelling leaves this
        // screen as it is.
        if (requestCode == REQUEST_REPLY && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            loadDetail();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_close, R.id.tv_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_close:
                closeFeedback();
                break;
            case R.id.tv_submit:
                Intent intent = new Intent(this, FeedReplyActivity.class);
                intent.putExtra("data", feedId);
                // Passes the id under the same "data" key that this screen reads, and waits for
                // the result under REQUEST_REPLY.
                startActivityForResult(intent, REQUEST_REPLY);
                break;
        }
    }
}
