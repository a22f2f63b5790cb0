/*
 * Binds FeedReplyActivity's content field, picture grid and progress bar, and sends clicks on the
 * back and submit views to its onClick. The constructor performs all lookups against the inflated
 * layout. unbind nulls those fields and detaches both listeners, and it throws on a second call
 * because the target is cleared first.
 */
package com.fensazo.weatherforecast.feedback.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bzd.tq.lx.R;

public class FeedReplyActivity_ViewBinding implements Unbinder {
  private FeedReplyActivity target;

  private View viewBack;

  private View viewSubmit;

  public FeedReplyActivity_ViewBinding(final FeedReplyActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view has another type, and the message
    // names the field.
    target.mContentEdit = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mContentEdit'", EditText.class);
    target.mPicRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_pic, "field 'mPicRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    // Both views share the activity's onClick, which tells them apart by view id; the debouncing
    // listener filters rapid repeat clicks.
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
    FeedReplyActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target first makes a repeated unbind hit the null check.
    this.target = null;

    target.mContentEdit = null;
    target.mPicRecyclerView = null;
    target.mProgressBar = null;

    // Removing the listeners releases their references to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
