/*
 * Feeds a ViewPager with one zoomable PhotoView per image. instantiateItem builds each page, loads
 * its path through Glide and attaches it to the container, and destroyItem detaches it again. The
 * page view is also the key object, so isViewFromObject just compares identity. An optional
 * listener, read as each page is built, turns a tap on an image into a callback.
 */
package com.fensazo.weatherforecast.feedback.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import cc.shinichi.library.view.photoview.PhotoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gtdev5.geetolsdk.mylibrary.beans.ImageBean;
import com.gtdev5.geetolsdk.mylibrary.util.PrefsManager;
import com.gtdev5.geetolsdk.mylibrary.util.StringUtil;

import java.util.List;

public class FeedBigImgAdapter extends PagerAdapter {
    private Context context;
    private List<ImageBean> imageBeans;

    /**
     * Read only when a page is built in instantiateItem; pages built while it is null get no click
     * handler.
     */
    private OnItemClickListener itemClickListener;

    @Override
    public int getCount() {
        // A null list reports zero pages instead of throwing.
        return imageBeans != null ? imageBeans.size() : 0;
    }

    public FeedBigImgAdapter(Context context, List<ImageBean> images) {
        this.context = context;
        this.imageBeans = images;
    }

    public int getImageCount() {
        return imageBeans != null ? imageBeans.size() : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        //必须重写此方法，否则notifyDataSetChanged不会生效
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        final PhotoView ivImage = new PhotoView(context);
        if (itemClickListener != null) {
            ivImage.setOnClickListener(v -> itemClickListener.onItemClick());
        }
        String path = imageBeans.get(position).getPath();
        if (StringUtil.isNotEmpty(path)) {
            // relative paths are resolved against the configured server root
            if (!path.contains("oss")) {
                String commonUrl = PrefsManager.getInstance().getString("common_url", "http://api.example/app/");
                commonUrl = commonUrl.replace("app/", "");
                path = commonUrl + path;
            }
            Glide.with(context)
                    .load(path)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivImage);
        }
        // ViewPager expects instantiateItem to attach the page itself, and the returned view is
        // the object later passed to isViewFromObject and destroyItem.
        container.addView(ivImage);
        return ivImage;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    public interface OnItemClickListener {
        void onItemClick();
    }
}
