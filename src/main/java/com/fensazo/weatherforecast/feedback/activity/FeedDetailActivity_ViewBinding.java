/*
 * Wires the feedback detail screen's views into FeedDetailActivity's fields and sends clicks on
 * the back, close and submit views to its single onClick method. The constructor does all the
 * lookups and must run against the inflated layout before the activity touches those fields.
 * unbind undoes the work by nulling every field and detaching each listener, and the cleared
 * target doubles as a flag so a second unbind throws.
 */
package com.fensazo.weatherforecast.feedback.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bzd.tq.lx.R;

public class FeedDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here means the bindings have already been cleared.
   */
  private FeedDetailActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners later, since they are not
   * stored on the activity.
   */
  private View viewBack;

  private View viewClose;

  private View viewSubmit;

  public FeedDetailActivity_ViewBinding(final FeedDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or has a different view
    // type, and the message names the field so the failure points at the binding.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
    target.mTypeText = Utils.findRequiredViewAsType(source, R.id.tv_feed_type, "field 'mTypeText'", TextView.class);
    target.mStateImg = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'mStateImg'", ImageView.class);
    target.mContentText = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentText'", TextView.class);
    target.mPicRecyclerView = Utils.findRequiredViewAsType(source, R.id.pic_recyclerView, "field 'mPicRecyclerView'", RecyclerView.class);
    target.mTimeText = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTimeText'", TextView.class);
    target.mReplyRecyclerView = Utils.findRequiredViewAsType(source, R.id.reply_recyclerView, "field 'mReplyRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    // The debouncing listener filters rapid repeat clicks, so one tap does not trigger the action
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three views call the same onClick, which tells them apart by the id of the view
        // passed in.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FeedDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before the fields, so any later call fails at the null check above.
    this.target = null;

    target.mScrollView = null;
    target.mTypeText = null;
    target.mStateImg = null;
    target.mContentText = null;
    target.mPicRecyclerView = null;
    target.mTimeText = null;
    target.mReplyRecyclerView = null;
    target.mProgressBar = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer keep it reachable.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
