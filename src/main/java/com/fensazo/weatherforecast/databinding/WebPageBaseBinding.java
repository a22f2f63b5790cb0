/*
 * Base binding for the web page screen. It hands construction to ViewDataBinding and keeps only
 * the loading image ivLoading as a public field. mLoading holds the nullable loading flag, which
 * the abstract setLoading writes and getLoading returns.
 */
package com.fensazo.weatherforecast.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class WebPageBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLoading;

  protected Boolean mLoading;

  protected WebPageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLoading, ProgressBar pbWeb, TextView title, LinearLayout toolbar,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLoading = ivLoading;
  }

  public abstract void setLoading(@Nullable Boolean loading);

  // Getters, so that Kotlin callers can set the variables as properties.
  @Nullable
  public Boolean getLoading() {
    return mLoading;
  }
}
