/*
 * Declares a binding that carries one bindable NewsModel.Result.Info value. Subclasses store it
 * through setInfo, and getInfo hands back the last stored value, or null if none was set.
 */
package com.fensazo.weatherforecast.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fensazo.weatherforecast.model.NewsModel;

public abstract class NewsInfoBinding extends ViewDataBinding {
    @Bindable
    protected NewsModel.Result.Info info;

    protected NewsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setInfo(@Nullable NewsModel.Result.Info info);

    // Getters, so that Kotlin callers can set the variables as properties.
    @Nullable
    public NewsModel.Result.Info getInfo() {
        return info;
    }
}
