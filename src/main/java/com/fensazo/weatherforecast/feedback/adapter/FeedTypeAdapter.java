/*
 * Shows the selectable feedback categories. Each label is drawn over the feed_xz background when
 * its FeedType item is checked and over feed_wx otherwise.
 */
package com.fensazo.weatherforecast.feedback.adapter;

import com.bzd.tq.lx.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fensazo.weatherforecast.feedback.FeedType;

import java.util.List;

public class FeedTypeAdapter extends BaseQuickAdapter<FeedType, BaseViewHolder> {
    public FeedTypeAdapter(List<FeedType> types) {
        super(R.layout.feed_type_item, types);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedType item) {
        helper.setText(R.id.tv_feed_type, item.getType());
        helper.setBackgroundResource(R.id.tv_feed_type, item.isChecked() ? R.mipmap.feed_xz : R.mipmap.feed_wx);
    }
}
