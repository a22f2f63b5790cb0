/*
 * Connects FeedbackListActivity's refresh layout, list, empty-state layout and progress bar to
 * views in the given source view by id. It also routes clicks on the back and add views through
 * debouncing listeners to target.onClick, which tells them apart by view id. unbind clears those
 * fields and listeners and drops the target, so calling it twice throws IllegalStateException.
 */
package com.fensazo.weatherforecast.feedback.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bzd.tq.lx.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class FeedbackListActivity_ViewBinding implements Unbinder {
    private FeedbackListActivity target;

    /**
     * Both clicked views are kept so unbind can detach their listeners.
     */
    private View backView;
    private View addView;

    public FeedbackListActivity_ViewBinding(final FeedbackListActivity target, View source) {
        this.target = target;

        View view;
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'mRefreshLayout'", PullToRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mEmptyLayout'", LinearLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Shares one onClick with the back view; the target chooses the action from the view id.
        view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        FeedbackListActivity target = this.target;
        // Nulling target right after this check makes a repeated unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.mEmptyLayout = null;
        target.mProgressBar = null;

        backView.setOnClickListener(null);
        backView = null;
        addView.setOnClickListener(null);
        addView = null;
    }
}
