/*
 * Connects LogoutActivity's view fields and its click handler to the inflated layout, in Butter
 * Knife style. The constructor finds each required view in source and assigns typed fields
 * directly on the target. It also keeps every clickable view so that unbind can detach its
 * listener later. unbind clears the target's fields and all listeners, and it may run only once.
 */
package com.fensazo.weatherforecast.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bzd.tq.lx.R;

public class LogoutActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the bindings as already cleared.
   */
  private LogoutActivity target;

  /**
   * The clickable views are held only so unbind can remove their listeners.
   */
  private View viewBack;

  private View viewNext1;

  private View viewNext2;

  private View viewNext3;

  private View viewCode;

  private View viewCancel1;

  private View viewCancel2;

  private View viewCancel3;

  public LogoutActivity_ViewBinding(final LogoutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.mLogoutLayout1 = Utils.findRequiredViewAsType(source, R.id.layout_logout1, "field 'mLogoutLayout1'", LinearLayout.class);
    target.mLogoutLayout2 = Utils.findRequiredViewAsType(source, R.id.layout_logout2, "field 'mLogoutLayout2'", LinearLayout.class);
    target.mLogoutLayout3 = Utils.findRequiredViewAsType(source, R.id.layout_logout3, "field 'mLogoutLayout3'", LinearLayout.class);
    target.mSuccessText = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'mSuccessText'", TextView.class);
    target.mTelEdit = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'mTelEdit'", EditText.class);
    target.mCodeEdit = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mCodeEdit'", EditText.class);
    // tv_code is both a field and a click target. It is looked up once, cast for the field, then
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'mCodeText' and method 'onClick'");
    target.mCodeText = Utils.castView(view, R.id.tv_code, "field 'mCodeText'", TextView.class);
    viewCode = view;
    // DebouncingOnClickListener drops a further click that arrives before the current one has been
    // handled. Every listener here forwards to the one onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel1, "method 'onClick'");
    viewCancel1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel2, "method 'onClick'");
    viewCancel2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel3, "method 'onClick'");
    viewCancel3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next1, "method 'onClick'");
    viewNext1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next2, "method 'onClick'");
    viewNext2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next3, "method 'onClick'");
    viewNext3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LogoutActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree.
    target.mLogoutLayout1 = null;
    target.mLogoutLayout2 = null;
    target.mLogoutLayout3 = null;
    target.mSuccessText = null;
    target.mTelEdit = null;
    target.mCodeEdit = null;
    target.mCodeText = null;

    // Removing each listener breaks the link from the view back to the target activity.
    viewCode.setOnClickListener(null);
    viewCode = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCancel1.setOnClickListener(null);
    viewCancel1 = null;
    viewCancel2.setOnClickListener(null);
    viewCancel2 = null;
    viewCancel3.setOnClickListener(null);
    viewCancel3 = null;
    viewNext1.setOnClickListener(null);
    viewNext1 = null;
    viewNext2.setOnClickListener(null);
    viewNext2 = null;
    viewNext3.setOnClickListener(null);
    viewNext3 = null;
  }
}
