/*
 * Lets the user write a reply to one feedback entry and attach pictures before sending it.
 * Pictures are picked through a selector started with request code 114 to add one or 115 to
 * replace one, and onActivityResult feeds each result into the grid adapter. On submit the text is
 * checked first. Any pictures are then batch-uploaded to an object-storage bucket, their URLs are
 * joined into one string, and submitReply posts the text, URLs and feedId. A successful reply sets
 * RESULT_OK and closes the screen.
 */
package com.fensazo.weatherforecast.feedback.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bzd.tq.lx.R;
import com.gtdev5.geetolsdk.http.callback.HttpCallback;
import com.gtdev5.geetolsdk.mylibrary.beans.AliOssBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.util.AppDataUtils;
import com.gtdev5.geetolsdk.mylibrary.util.EncryptUtils;
import com.gtdev5.geetolsdk.mylibrary.util.NetworkHelper;
import com.gtdev5.geetolsdk.mylibrary.util.PermissionUtils;
import com.fensazo.weatherforecast.base.BaseActivity2;
import com.fensazo.weatherforecast.feedback.AccountApi;
import com.fensazo.weatherforecast.feedback.adapter.FeedImgAddAdapter;
import com.fensazo.weatherforecast.model.PicInfo;
import com.fensazo.weatherforecast.utils.AliOssBatchPicUtils;
import com.fensazo.weatherforecast.utils.AliOssUrlUtils;
import com.fensazo.weatherforecast.utils.AppUtilsKt;
import com.fensazo.weatherforecast.utils.StoragePermissions;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.PictureSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

//问题反馈-->提交回复
public class FeedReplyActivity extends BaseActivity2 {

    /**
     * These three fields are filled in by FeedReplyActivity_ViewBinding and set back to null by
     * its unbind.
     */
    @BindView(R.id.et_content)
    EditText mContentEdit;
    @BindView(R.id.recyclerView_pic)
    RecyclerView mPicRecyclerView;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    /**
     * Id of the feedback being answered, read from the "data" extra and defaulting to -1 when
     * absent; it is sent unchanged with the reply.
     */
    private int feedId;
    private int clickedPos;   //在图片适配器中点击某张已经添加的照片位置
    private FeedImgAddAdapter picAdapter;
    /**
     * Rebuilt from the adapter's paths on every submit that has pictures.
     */
    private List<PicInfo> picInfos = new ArrayList<>();   //上传的照片列表

    @Override
    protected int getLayoutID() {
        return R.layout.feed_reply;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // The grid has three columns, and the adapter gets callbacks for the add tile and for
        // tiles that already hold a picture.
        feedId = getIntent().getIntExtra("data",-1);
        GridLayoutManager layoutManager = new GridLayoutManager(this,3);
        mPicRecyclerView.setLayoutManager(layoutManager);
        picAdapter = new FeedImgAddAdapter(this, 3,null, new FeedImgAddAdapter.OnItemClickListener() {
            @Override
            public void OnAddItemClick(int position) {
                AppUtilsKt.photoSelector(FeedReplyActivity.this,114);
            }

            @Override
            public void OnItemClick(int position) {
                // The tapped position is stored before the selector opens, so the 115 result knows
                // which picture to replace.
                clickedPos = position;
                AppUtilsKt.photoSelector(FeedReplyActivity.this,115);
            }
        });
        mPicRecyclerView.setAdapter(picAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result leaves the pictures unchanged.
        if(resultCode != RESULT_OK || data == null) return;
        List<LocalMedia> resultList = PictureSelector.obtainMultipleResult(data);
        // Only the first selected item is used in both cases: 114 appends its real path and 115
        // overwrites the picture at clickedPos.
        switch (requestCode) {
            case 114:
                if(resultList.size() > 0){
                    List<String> pics = new ArrayList<>();
                    pics.add(resultList.get(0).getRealPath());
                    picAdapter.addPics(pics);
                }
                break;
            case 115:
                if(resultList.size() > 0) {
                    picAdapter.replacePic(resultList.get(0).getRealPath(),clickedPos);
                }
                break;
        }
    }

    @OnClick({R.id.iv_back,R.id.tv_submit})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_submit:
                final String content = mContentEdit.getText().toString();
                // An empty reply is rejected before the progress bar appears, so nothing needs
                // hiding on this path.
                if(AppDataUtils.isEmpty(content)){
                    NetworkHelper.showToast("回复内容不能为空哦");
                    return;
                }
                // Every exit below hides the progress bar again, either on an upload failure here
                // or in one of submitReply's callbacks.
                mProgressBar.setVisibility(View.VISIBLE);
                List<String> paths = picAdapter.getPicPaths();
                if(paths.size() > 0){                        //先上传照片
                    // The list is cleared first so a resubmit after a failure does not upload the
                    // same pictures twice.
                    picInfos.clear();
                    for (String path : paths) {
                        File picFile = new File(path);
                        // The stored name is the encrypted original file name plus ".jpg",
                        // whatever the source format; the local path is kept for the upload.
                        PicInfo picInfo = new PicInfo(EncryptUtils.encrypt(picFile.getName()) + ".jpg", path);
                        picInfos.add(picInfo);
                    }
                    AliOssBean aliOssBean = AppDataUtils.getAliOssBean();
                    // With no storage configuration available the upload cannot start, so
                    // submitting stops here.
                    if (aliOssBean == null) {
                        mProgressBar.setVisibility(View.GONE);
                        NetworkHelper.showToast("图片上传失败");
                        return;
                    }
                    AliOssBatchPicUtils.getInstance(this).upload(aliOssBean.getBucketName(), picInfos, (successPicInfos, failPicInfos) -> {
                        // The reply goes ahead when at least one picture uploaded; pictures that
                        // failed are simply left out of the URL list.
                        if (successPicInfos == null || successPicInfos.size() <= 0) {   //图片上传失败
                            mProgressBar.setVisibility(View.GONE);
                            NetworkHelper.showToast("图片上传失败");
                            return;
                        }
                        StringBuilder sb = new StringBuilder("");
                        // Each URL is followed by a comma, so two pictures give "url1,url2," with
                        // a trailing separator.
                        for (PicInfo picInfo : successPicInfos) {
                            sb.append(AliOssUrlUtils.getUrl(aliOssBean.getBucketName(), picInfo.getName()));
                            sb.append(",");
                        }
                        submitReply(content,sb.toString());
                    });
                }else {                                      //没有上传照片
                    // With no pictures the image field is sent as an empty string.
                    submitReply(content,"");
                }
                break;
        }
    }

    //提交回复
    private void submitReply(String text, String img){
        AccountApi.replyFeedback(feedId,text, img, new HttpCallback<ResultBean>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                mProgressBar.setVisibility(View.GONE);
                // RESULT_OK tells the activity that started this screen that the reply was saved.
                if(resultBean.isIssucc()){
                    NetworkHelper.showToast("回复成功！");
                    setResult(RESULT_OK);
                    finish();
                }else {
                    // The server's message is appended straight after the failure text, with no
                    // separator.
                    new Handler(getMainLooper()).post(() -> NetworkHelper.showToast("回复失败"+resultBean.getMsg()));
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // The progress bar is hidden and the toast shown inside a post to the main looper,
                // so both run on the UI thread.
                new Handler(getMainLooper()).post(() -> {
                    mProgressBar.setVisibility(View.GONE);
                    NetworkHelper.showToast("回复失败"+e.toString());
                });
            }

            @Override
            public void onError(Response response, int errorNo, Exception e) {
                mProgressBar.setVisibility(View.GONE);
                new Handler(getMainLooper()).post(() -> NetworkHelper.showToast("回复失败"+e.toString()));
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles the result of the storage permission request with code 1113. Storage permissions
        // are checked again: when granted a toast confirms it, after a plain denial the request
        // repeats, and after a "don't ask again" denial the app's settings page opens.
        switch (requestCode){
            case 1113:
                PermissionUtils.checkPermissions(this, StoragePermissions.PERMISSIONS,
                        new PermissionUtils.PermissionCheckCallBack() {
                            @Override
                            public void onHasPermission() {
                                NetworkHelper.showToast("授权成功");
                            }

                            @Override
                            public void onUserHasAlreadyTurnedDown(String... permission) {
                                NetworkHelper.showToast("授予此权限才能添加照片哦,点击确定继续授权。");
                                PermissionUtils.requestPermissions(FeedReplyActivity.this, StoragePermissions.PERMISSIONS,
                                        1113);
                            }

                            @Override
                            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                                NetworkHelper.showToast("您已经拒绝授权，无法继续添加照片，点击确定进入设置开启授权");
                                PermissionUtils.openAppSettings(FeedReplyActivity.this);
                            }
                        });
                break;
            default:
                break;
        }
    }
}
