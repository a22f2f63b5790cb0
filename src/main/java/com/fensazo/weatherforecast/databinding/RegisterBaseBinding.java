/*
 * Base binding for the registration screen. It hands construction to ViewDataBinding and keeps
 * ivBack, tvTab and tvSendCode as public fields, which are the views the subclass attaches click
 * handling to. The activity variable lives in mActivity; setActivity is declared to update it and
 * getActivity returns it.
 */
package com.fensazo.weatherforecast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fensazo.weatherforecast.ui.activity.RegisterActivity;

public abstract class RegisterBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTab;

  @NonNull
  public final TextView tvSendCode;

  /**
   * Read both by getActivity and by the subclass's executeBindings; it stays null until
   * setActivity runs.
   */
  protected RegisterActivity mActivity;

  protected RegisterBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, EditText etCode, EditText etTel, ImageView ivBg, FrameLayout toolbar,
      TextView tvTab, TextView tvSendCode, View viewDivider, View viewDivider2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTab = tvTab;
    this.tvSendCode = tvSendCode;
  }

  public abstract void setActivity(@Nullable RegisterActivity activity);

  // Getters, so that Kotlin callers can set the variables as properties.
  @Nullable
  public RegisterActivity getActivity() {
    return mActivity;
  }
}
