/*
 * Binds feedback image thumbnails: each row hides its delete icon and resolves a relative path
 * against the stored server root. A path containing "oss" is used as is. The image is then
 * center-cropped into the picture view with Glide.
 */
package com.fensazo.weatherforecast.feedback.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bzd.tq.lx.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gtdev5.geetolsdk.mylibrary.beans.ImageBean;
import com.gtdev5.geetolsdk.mylibrary.util.PrefsManager;
import com.gtdev5.geetolsdk.mylibrary.util.StringUtil;

import java.util.List;

public class FeedImageAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {
    public FeedImageAdapter(List<ImageBean> imageBeans) {
        super(R.layout.gt_item_suggest_image, imageBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageBean item) {
        // These rows only display images, so the delete control in the shared item layout is
        // always hidden.
        helper.setVisible(R.id.iv_del, false);
        ImageView ivPic = helper.getView(R.id.iv_pic);
        String path = item.getPath();
        if (StringUtil.isNotEmpty(path)) {
            // relative paths are resolved against the configured server root
            if (!path.contains("oss")) {
                String commonUrl = PrefsManager.getInstance().getString("common_url", "http://api.example/app/");
                commonUrl = commonUrl.replace("app/", "");
                path = commonUrl + path;
            }
            // Unlike the full-screen pager, no disk cache strategy is set here, so Glide's default
            // applies.
            Glide.with(getContext()).load(path).centerCrop().into(ivPic);
        }
    }
}
