/*
 * Shows one wallpaper thumbnail. setItem stores a WallpaperModel.Res.Vertical and raises bit 0x1,
 * invalidateAll raises 0x2, and executeBindings passes the item's thumb string to loadImgCorner
 * for the cell's ImageView. Both views of the cell are located through tags, because no view is
 * listed by resource id.
 */
package com.fensazo.weatherforecast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fensazo.weatherforecast.model.WallpaperModel;

public class WallpaperItemBindingImpl extends WallpaperItemBinding {

    // views
    @NonNull
    private final ImageView thumbImage;

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view in this layout is looked up by resource id; both slots come from tagged
     * views.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public WallpaperItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root FrameLayout at 0, which becomes itemLayout, and the thumbnail at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private WallpaperItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[0]
        );
        this.thumbImage = (ImageView) bindings[1];
        this.thumbImage.setTag(null);
        this.itemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 12 is the only variable accepted. Other ids return false.
        if (12 == variableId) {
            setItem((WallpaperModel.Res.Vertical) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Not declared in WallpaperItemBinding, so code holding the base type sets the item through
     * setVariable with id 12.
     */
    public void setItem(@Nullable WallpaperModel.Res.Vertical item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemThumb = null;
        com.fensazo.weatherforecast.model.WallpaperModel.Res.Vertical item = this.item;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null item leaves itemThumb null, and that null is still passed on below.
            if (item != null) {
                // read item.getThumb()
                itemThumb = item.getThumb();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs for either bit. Example: after the constructor's invalidateAll the flags are
            // 0x2, and 0x2 & 0x3 is nonzero, so with no item yet the thumbnail call receives null.
            // The null and 6 arguments are passed as written.
            com.fensazo.library.databinding.DataBindingComponentKt.loadImgCorner(this.thumbImage, itemThumb, null, 6);
        }
    }
}
