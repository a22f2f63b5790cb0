/*
 * Connects FeedbackAddActivity's annotated fields and click handler to the views in the given
 * source view. The constructor looks up six views by id and assigns them to the target. It then
 * gives the back and submit views debouncing listeners that both forward to target.onClick, which
 * switches on the view id. unbind undoes this: it clears the target's fields, removes both
 * listeners and drops the target, so a second call throws.
 */
package com.fensazo.weatherforecast.feedback.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bzd.tq.lx.R;

public class FeedbackAddActivity_ViewBinding implements Unbinder {
    private FeedbackAddActivity target;

    /**
     * Kept only so unbind can remove the listeners it set.
     */
    private View backView;
    private View submitView;

    public FeedbackAddActivity_ViewBinding(final FeedbackAddActivity target, View source) {
        this.target = target;

        View view;
        target.mBugRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mBugRecyclerView'", RecyclerView.class);
        target.mTitleEdit = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mTitleEdit'", EditText.class);
        target.mContentEdit = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mContentEdit'", EditText.class);
        target.mPicRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_pic, "field 'mPicRecyclerView'", RecyclerView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        target.mSuccessLayout = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'mSuccessLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        // Clicks go through DebouncingOnClickListener before reaching onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        FeedbackAddActivity target = this.target;
        // Nulling target right after this check makes unbind a one-time operation.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBugRecyclerView = null;
        target.mTitleEdit = null;
        target.mContentEdit = null;
        target.mPicRecyclerView = null;
        target.mProgressBar = null;
        target.mSuccessLayout = null;

        backView.setOnClickListener(null);
        backView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
