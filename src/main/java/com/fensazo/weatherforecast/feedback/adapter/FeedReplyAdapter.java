/*
 * Lists the reply thread of a feedback ticket, labelling each entry as a service reply or the
 * user's own and nesting a grid of its images. Tapping a nested image opens FeedImgShowActivity.
 * The intent carries the tapped position under "pos" and the image list, serialized to JSON with
 * Gson, under "datas".
 */
package com.fensazo.weatherforecast.feedback.adapter;

import android.content.Intent;
import android.graphics.Color;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bzd.tq.lx.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.beans.ReplyBean;
import com.fensazo.weatherforecast.feedback.activity.FeedImgShowActivity;

import java.util.List;

public class FeedReplyAdapter extends BaseQuickAdapter<ReplyBean, BaseViewHolder> {
    public FeedReplyAdapter(List<ReplyBean> replies) {
        super(R.layout.feed_reply_item, replies);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReplyBean item) {
        // Item type 2 keeps this green label colour; every other type is labelled as the user's
        // reply in dark grey.
        String color = "#8DFD59";
        if (item.getItemType() == 2) {
            helper.setText(R.id.tv_name, "客服回复");
        } else {
            helper.setText(R.id.tv_name, "我回复");
            color = "#333333";
        }
        // Both colours are #RRGGBB strings, the form Color.parseColor accepts.
        helper.setTextColor(R.id.tv_name, Color.parseColor(color));
        helper.setText(R.id.tv_content, item.getDescribe());
        helper.setText(R.id.tv_time, item.getAddtime());
        // A new three-column FeedImageAdapter is built on every bind of a reply with images; a
        // reply without images clears the grid a recycled row may still show.
        RecyclerView recyclerView = helper.getView(R.id.pic_recyclerView);
        recyclerView.setAdapter(null);
        if (item.getImg() != null && item.getImg().size() > 0) {
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
            recyclerView.setLayoutManager(layoutManager);
            FeedImageAdapter imgAdapter = new FeedImageAdapter(item.getImg());
            recyclerView.setAdapter(imgAdapter);

            //图片点击预览
            imgAdapter.setOnItemClickListener((adapter, view, position) -> {
                Intent intent = new Intent(getContext(), FeedImgShowActivity.class);
                intent.putExtra("pos", position);
                // adapter.getData() is the list of this reply only, so the preview shows just its
                // images and "pos" indexes into that list.
                intent.putExtra("datas", new Gson().toJson(adapter.getData()));
                getContext().startActivity(intent);
            });
        }
    }
}
