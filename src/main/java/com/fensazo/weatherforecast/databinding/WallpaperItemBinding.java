/*
 * Declares the binding for one wallpaper grid cell. It exposes the cell's root FrameLayout as
 * itemLayout and holds the bindable Vertical item that the subclass stores and whose thumb it
 * shows.
 */
package com.fensazo.weatherforecast.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fensazo.weatherforecast.model.WallpaperModel;

public abstract class WallpaperItemBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout itemLayout;
    @Bindable
    protected WallpaperModel.Res.Vertical item;

    protected WallpaperItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout itemLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
    }
}
