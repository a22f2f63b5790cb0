package com.fensazo.weatherforecast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fensazo.weatherforecast.ui.fragment.AgreementFragment;

/**
 * Binding base for the agreement dialog (dialog_agreement). The four views all get the fragment
 * as click listener: actionView is sa_agree, iconView sa_disagree, bodyView tv_privacy_policy and
 * titleView tv_user_agreement; cc is passed in but not kept.
 */
public abstract class AgreementBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView bodyView;

  @NonNull
  public final TextView actionView;

  @NonNull
  public final ImageView iconView;

  protected AgreementFragment fragment;

  protected AgreementBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cc, TextView saAgree, ImageView saDisagree, TextView tvPrivacyPolicy,
      TextView tvUserAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = saAgree;
    this.iconView = saDisagree;
    this.bodyView = tvPrivacyPolicy;
    this.titleView = tvUserAgreement;
  }

  public abstract void setFragment(@Nullable AgreementFragment fragment);

  @Nullable
  public AgreementFragment getFragment() {
    return fragment;
  }
}
