/*
 * Declares the binding for the wallpaper fragment's layout, whose views include an avatar image, a
 * paging refresh layout, a RecyclerView and a state layout. Only the avatar image is kept as a
 * public field. Subclasses store the fragment variable through setFragment, and getFragment reads
 * it back, returning null before any call.
 */
package com.fensazo.weatherforecast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.drake.statelayout.StateLayout;
import com.fensazo.weatherforecast.ui.fragment.WallpaperFragment;

public abstract class WallpaperFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarImage;
    @Bindable
    protected WallpaperFragment fragment;

    protected WallpaperFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView avatarImage
            , PageRefreshLayout pager
            , RecyclerView rvWallpaper
            , StateLayout stateLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
    }

    public abstract void setFragment(@Nullable WallpaperFragment fragment);

    // Getters, so that Kotlin callers can set the variables as properties.
    @Nullable
    public WallpaperFragment getFragment() {
        return fragment;
    }
}
