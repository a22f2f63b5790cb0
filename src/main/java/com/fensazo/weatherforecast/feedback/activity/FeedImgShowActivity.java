/*
 * Shows the feedback images full screen in a swipeable pager. The image list arrives as JSON in
 * the "datas" extra and the starting index arrives in "pos". Both are read once in onCreate
 * through initView and loadImages, and the pager adapter owns the parsed list. A title of the form
 * "current/total" is set from the starting index and then rewritten on each page change.
 */
package com.fensazo.weatherforecast.feedback.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bzd.tq.lx.R;
import com.gtdev5.geetolsdk.mylibrary.base.BaseActivity;
import com.gtdev5.geetolsdk.mylibrary.beans.ImageBean;
import com.gtdev5.geetolsdk.mylibrary.util.JsonUtils;
import com.gtdev5.geetolsdk.mylibrary.widget.MultiViewpager;
import com.fensazo.weatherforecast.feedback.adapter.FeedBigImgAdapter;

import java.util.List;

//图片大图展示
public class FeedImgShowActivity extends BaseActivity {

    private MultiViewpager viewPager;
    private TextView titleText;
    /**
     * Zero-based starting index from the intent; the page listener's parameter of the same name
     * hides this field inside the listener.
     */
    private int position = 0;
    private FeedBigImgAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gt_activity_image_show);
        initView();
    }

    private void initView() {
        ImageView backView = findViewById(R.id.iv_back);
        titleText = findViewById(R.id.tv_title);
        viewPager = findViewById(R.id.viewPager);
        backView.setOnClickListener(v -> onBackPressed());
        loadImages();
    }

    private void loadImages() {
        position = getIntent().getIntExtra("pos", 0);
        List<ImageBean> imageList = JsonUtils.jsonToList(getIntent().getStringExtra("datas"), ImageBean.class);
        // The title is one-based, so pos 2 with 5 images reads "(3/5)".
        titleText.setText("图片展示(" + (position + 1) + "/" + imageList.size() + ")");
        adapter = new FeedBigImgAdapter(this, imageList);
        viewPager.setAdapter(adapter);
        // An index past the end falls back to the first image; for example pos 5 with 5 images
        // opens page 0.
        viewPager.setCurrentItem(position < imageList.size() ? position : 0);

        // The listener is added after setCurrentItem, so the initial jump does not reach
        // onPageSelected; the title set above covers the first page.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageSelected(int position) {
                // The total is taken from the adapter, not from the local list built in
                // loadImages.
                titleText.setText("图片展示(" + (position + 1) + "/" + adapter.getImageCount() + ")");
            }

            @Override
            public void onPageScrollStateChanged(int state) { }
        });
    }

}
