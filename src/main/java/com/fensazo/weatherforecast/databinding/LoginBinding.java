/*
 * Declares the binding for the login screen. It holds four views as public fields, which the
 * implementing subclass fills from its view array. It also holds one bindable LoginActivity, which
 * subclasses store through setLoginActivity. getLoginActivity returns whatever the last
 * setLoginActivity call stored, or null before any call.
 */
package com.fensazo.weatherforecast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fensazo.weatherforecast.ui.activity.LoginActivity;

public abstract class LoginBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView clickableText1;
    @NonNull
    public final TextView clickableText2;
    @Bindable
    protected LoginActivity loginActivity;

    protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView backImage
            , EditText etCode
            , EditText etTel
            , ImageView ivBg
            , FrameLayout toolbar
            , TextView statusText
            , TextView clickableText1
            , TextView clickableText2
            , View viewDivider
            , View viewDivider2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.statusText = statusText;
        this.clickableText1 = clickableText1;
        this.clickableText2 = clickableText2;
    }

    /**
     * Implementations receive this through setVariable when the variable id is 15.
     */
    public abstract void setLoginActivity(@Nullable LoginActivity loginActivity);

    // Getters, so that Kotlin callers can set the variables as properties.
    @Nullable
    public LoginActivity getLoginActivity() {
        return loginActivity;
    }
}
