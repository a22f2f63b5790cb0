package com.fensazo.weatherforecast.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for the web screen (activity_web). WebActivity reaches its views by id, so they are
 * only exposed here; the layout binds no variable.
 */
public abstract class WebBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final ProgressBar pbWeb;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  protected WebBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionBack, ProgressBar pbWeb, LinearLayout toolbar, TextView tvTitle,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBack = actionBack;
    this.pbWeb = pbWeb;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

}
