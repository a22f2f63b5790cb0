/*
 * Collects a feedback report (a type from a single-select grid, an optional title, required
 * content and optional pictures) and sends it with AccountApi.feedback. Picture tiles open the
 * photo selector, and onActivityResult either appends the chosen image (request 114) or replaces
 * the tile stored in clickedPicPosition (request 115). On submit, the input is checked and the
 * progress bar is shown. If pictures exist, they are batch-uploaded to the configured OSS bucket,
 * their URLs are joined with commas and submitFeedback is called; otherwise it is called with an
 * empty picture string. The feedTypes list is shared by the type adapter, the click listener and
 * getSelectedFeedType, so its checked flags decide the type that is sent. initData uses the
 * adapter created in initView, so it must run after initView.
 */
package com.fensazo.weatherforecast.feedback.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bzd.tq.lx.R;
import com.gtdev5.geetolsdk.http.callback.ResultCallback;
import com.gtdev5.geetolsdk.mylibrary.beans.AliOssBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.util.CommonUtils;
import com.gtdev5.geetolsdk.mylibrary.util.FileNameUtils;
import com.gtdev5.geetolsdk.mylibrary.util.NetworkHelper;
import com.gtdev5.geetolsdk.mylibrary.util.PermissionUtils;
import com.fensazo.weatherforecast.base.BaseActivity2;
import com.fensazo.weatherforecast.feedback.AccountApi;
import com.fensazo.weatherforecast.feedback.FeedType;
import com.fensazo.weatherforecast.feedback.adapter.FeedImgAddAdapter;
import com.fensazo.weatherforecast.feedback.adapter.FeedTypeAdapter;
import com.fensazo.weatherforecast.model.PicInfo;
import com.fensazo.weatherforecast.utils.AliOssBatchPicUtils;
import com.fensazo.weatherforecast.utils.AliOssUrlUtils;
import com.fensazo.weatherforecast.utils.AppUtilsKt;
import com.fensazo.weatherforecast.utils.StoragePermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 *
 * 反馈建议
 */



public class FeedbackAddActivity extends BaseActivity2 {
    @BindView(R.id.recyclerView)
    RecyclerView mBugRecyclerView;
    @BindView(R.id.et_title)
    EditText mTitleEdit;
    @BindView(R.id.et_content)
    EditText mContentEdit;
    @BindView(R.id.recyclerView_pic)
    RecyclerView mPicRecyclerView;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.ll_success)
    LinearLayout mSuccessLayout;

    private FeedImgAddAdapter feedImgAdapter;
    private FeedTypeAdapter feedTypeAdapter;

    /**
     * The same list instance is given to feedTypeAdapter in initData, so changing the checked
     * flags here changes both the grid (after notifyDataSetChanged) and the value
     * getSelectedFeedType returns.
     */
    private List<FeedType> feedTypes = new ArrayList<>();
    /**
     * Only the most recent tile tap is kept; onActivityResult reads it for request 115 to choose
     * which picture to replace.
     */
    private int clickedPicPosition;

    /**
     * Rebuilt on every submit that has pictures; it is cleared first so entries from an earlier
     * attempt are not uploaded again.
     */
    private List<PicInfo> picInfos=new ArrayList<>();

    @Override
    protected int getLayoutID() {
        return R.layout.feed_add;
    }

    @Override
    protected void initView() {
        //bug分类布局
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,4);
        // Four columns for the type options; the adapter starts with no data and is filled in
        // initData.
        mBugRecyclerView.setLayoutManager(gridLayoutManager);
        feedTypeAdapter = new FeedTypeAdapter(null);
        mBugRecyclerView.setAdapter(feedTypeAdapter);

        GridLayoutManager picLayoutManager = new GridLayoutManager(this, 3);
        mPicRecyclerView.setLayoutManager(picLayoutManager);
        // The add tile opens the selector with request code 114 and an existing picture opens it
        // with 115, and onActivityResult uses these codes to choose between appending and
        // replacing.
        feedImgAdapter = new FeedImgAddAdapter(this, 3, null, new FeedImgAddAdapter.OnItemClickListener() {
            @Override
            public void OnAddItemClick(int position) {
                AppUtilsKt.photoSelector(FeedbackAddActivity.this, 114); // 调用相册
            }

            @Override
            public void OnItemClick(int position) {
                //点击的是哪个图
                clickedPicPosition = position;
                AppUtilsKt.photoSelector(FeedbackAddActivity.this, 115); // 调用相册
            }
        });
        mPicRecyclerView.setAdapter(feedImgAdapter);
        // 点击类型时只选中该项
        feedTypeAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // Unchecks every type except the tapped position, so exactly one stays checked; for
            // example, tapping position 2 leaves only the third entry checked.
            for (int i = 0; i < feedTypes.size(); i++) {
                FeedType bugType = feedTypes.get(i);
                if (i == position) {
                    bugType.setChecked(true);
                } else {
                    bugType.setChecked(false);
                }
            }
            feedTypeAdapter.notifyDataSetChanged();

        });
    }

    @Override
    protected void initData() {
        // The first entry starts checked, so a type is selected even if the user never taps one.
        feedTypes.add(new FeedType("程序BUG", true));
        feedTypes.add(new FeedType("内容建议", false));
        feedTypes.add(new FeedType("网络问题", false));
        feedTypes.add(new FeedType("功能建议", false));
        feedTypes.add(new FeedType("其他", false));
        feedTypeAdapter.setNewInstance(feedTypes);
        feedTypeAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and null data are ignored; in both request codes only the first selected
        // item's real path is used.
        if (resultCode == RESULT_OK && data != null) {
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            switch (requestCode) {
                case 114:
                    if(localMedias.size()>0) {
                        List<String> list = new ArrayList<>();
                        list.add(localMedias.get(0).getRealPath());
                        feedImgAdapter.addPics(list);
                    }
                    break;
                case 115:
                    if (localMedias.size()>0) {
                        // 替换点击位置的图片
                        feedImgAdapter.setPicAt(localMedias.get(0).getRealPath(), clickedPicPosition);
                    }
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back always returns RESULT_OK to the caller, whether or not feedback was sent.
        setResult(RESULT_OK);
        finish();
    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_submit:
                //提交反馈
                String title=mTitleEdit.getText().toString();
                String content=mContentEdit.getText().toString();
                // The title is required only while its field is shown, so a layout that hides it
                // lets an empty title through; content is always required.
                if(mTitleEdit.isShown()&& CommonUtils.isEmpty(title)){
                    NetworkHelper.showToast("反馈标题不能为空哦");
                }else if(CommonUtils.isEmpty(content)){
                    NetworkHelper.showToast("反馈内容不能为空哦");
                }else{
                    //所有的不为空才提交
                    mProgressBar.setVisibility(View.VISIBLE);

                        List<String> picPaths=feedImgAdapter.getPicPaths();

                    if(picPaths.size()>0){
                        picInfos.clear();
                        for(String path:picPaths){
                            File file = new File(path);
                            // Each picture gets a generated object name from its file name with
                            // ".jpg" appended, and keeps its local path for the upload.
                            PicInfo picInfo = new PicInfo(FileNameUtils.generateName(file.getName()) + ".jpg", path);
                            picInfos.add(picInfo);
                        }

                        AliOssBean aliOssBean= CommonUtils.getAliOssConfig();
                        // Without an OSS configuration nothing is sent, and the user sees the
                        // upload-failure toast.
                        if(aliOssBean!=null) {
                            // Feedback is sent if at least one picture uploaded; errorPics is not
                            // used, so only the successful pictures are reported. For example, 3
                            // picked and 2 uploaded gives two URLs.
                            AliOssBatchPicUtils.getInstance(this).upload(aliOssBean.getBucketName(), picInfos, (pics, errorPics) -> {
                                if (null != pics && pics.size() > 0) {
                                    StringBuilder stringBuilder=new StringBuilder("");
                                    // Every URL is followed by a comma, so the result ends with a
                                    // trailing comma, e.g. "u1,u2,".
                                    for(PicInfo info: pics)
                                    {
                                        stringBuilder.append(AliOssUrlUtils.getUrl(aliOssBean.getBucketName(), info.getName()))
                                        .append(",");
                                    }
                                    //下面写反馈的提交
                                    submitFeedback(title,content,stringBuilder.toString());
                                } else {
                                    mProgressBar.setVisibility(View.GONE);
                                    NetworkHelper.showToast("图片上传失败");
                                }
                            });
                        } else {
                            mProgressBar.setVisibility(View.GONE);
                            NetworkHelper.showToast("图片上传失败");
                        }


                    }else{
                        //直接把反馈传递下去
                        submitFeedback(title, content,"");
                    }

                }
                break;
        }
    }


    /**
     * 提交反馈
     * @param pics
     */
    private void submitFeedback(String title,String content,String pics){
        AccountApi.feedback(title, content, getSelectedFeedType().getType(), pics, new ResultCallback<ResultBean>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                mProgressBar.setVisibility(View.GONE);
                if(resultBean.isIssucc()){
                    mSuccessLayout.setVisibility(View.VISIBLE);
                }else {
                    // The toast is posted to the main looper so it is shown on the UI thread
                    // whatever thread runs the callback.
                    new Handler(getMainLooper()).post(() -> NetworkHelper.showToast("反馈失败"+resultBean.getMsg()));
                }

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Both hiding the progress bar and showing the toast are posted to the main
                // thread.
                new Handler(getMainLooper()).post(() -> {
                    mProgressBar.setVisibility(View.GONE);
                    NetworkHelper.showToast("反馈失败"+e.toString());
                });
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                mProgressBar.setVisibility(View.GONE);
                new Handler(getMainLooper()).post(() -> NetworkHelper.showToast("反馈失败"+e.toString()));
            }
        });
    }

    /**
     * 获取选择中的反馈类型
     * @return FeedType
     */
    private FeedType getSelectedFeedType() {
        // Returns the first checked type; if none is checked, it falls back to the first entry.
        FeedType type;
        for (int i=0;i<feedTypes.size();i++){
            type=feedTypes.get(i);
            if(type.isChecked()){
                return type;
            }
        }
        return feedTypes.get(0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);

        // 1113 is also the code used when asking again, so each denial that can still prompt comes
        // back here; a denial with "don't ask" opens the app settings instead.
        if (requestCode == 1113) {
            PermissionUtils.checkPermissions(this, StoragePermissions.PERMISSIONS,
                    new PermissionUtils.PermissionCheckCallBack() {
                        @Override
                        public void onHasPermission() {
                            // 具备权限
                            NetworkHelper.showToast("授权成功");
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDown(String... permission) {
                            // 权限被拒绝，提示后重新申请
                            NetworkHelper.showToast("授予此权限才能添加照片哦,点击确定继续授权。");
                            PermissionUtils.requestPermissions(FeedbackAddActivity.this, StoragePermissions.PERMISSIONS, 1113);
                        }

                        @Override
                        public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                            NetworkHelper.showToast("您已经拒绝授权，无法继续添加照片，点击确定进入设置开启授权");
                            PermissionUtils.openAppSettings(FeedbackAddActivity.this);
                        }
                    });
        }
    }
}
