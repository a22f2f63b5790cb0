/*
 * Renders each feedback ticket as a row showing its time, type, text and a status icon chosen from
 * the numeric status.
 */
package com.fensazo.weatherforecast.feedback.adapter;

import com.bzd.tq.lx.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gtdev5.geetolsdk.mylibrary.beans.ServiceItemBean;
import com.gtdev5.geetolsdk.mylibrary.util.StringUtil;

import java.util.List;

public class FeedListAdapter extends BaseQuickAdapter<ServiceItemBean, BaseViewHolder> {
    public FeedListAdapter(List<ServiceItemBean> beans) {
        super(R.layout.feed_list_item, beans);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceItemBean item) {
        helper.setText(R.id.tv_time, item.getAddtime());
        helper.setText(R.id.tv_feed_type, item.getType());
        String content = item.getDescribe();
        // With a non-empty title, the text becomes the title, a newline, then the description;
        // otherwise only the description is shown.
        if (StringUtil.isNotEmpty(item.getTitle())) {
            content = item.getTitle() + "\n" + item.getDescribe();
        }
        helper.setText(R.id.tv_content, content);
        int state;
        // Statuses 0 and 1 share ic_dhf, 2 maps to ic_yhf and 99 to ic_yjj; for example, status 1
        // shows ic_dhf.
        switch (item.getStatus()) {
            case 0:
            case 1:
                state = R.mipmap.ic_dhf;
                break;
            case 2:
                state = R.mipmap.ic_yhf;
                break;
            case 99:
                state = R.mipmap.ic_yjj;
                break;
            default:
                // unknown status: leave the state icon untouched
                return;
        }
        // Reached only for the four listed statuses.
        helper.setImageResource(R.id.iv_state, state);
    }
}
