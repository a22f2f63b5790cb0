/*
 * Binds one life-index entry to a four-view item layout: a frame root, an icon and two text views.
 * A caller sets the entry through setIndex or through setVariable with id 12, which marks dirty
 * bit 0x1 and asks for a rebind. executeBindings later copies the entry's icon, name and value
 * into the views. invalidateAll marks bit 0x2 instead, so the first pass after construction writes
 * the views even before any entry is set.
 */
package com.fensazo.weatherforecast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fensazo.library.databinding.DataBindingComponentKt;
import com.fensazo.weatherforecast.model.WeatherModel;

public class LifeIndexBinding2 extends ItemIndexBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ImageView ivIcon;
    @NonNull
    private final TextView tvName;
    @NonNull
    private final TextView tvValue;
    /**
     * Pending-change bits: 0x1 after setIndex, 0x2 after invalidateAll; only read or written
     * inside synchronized(this) blocks.
     */
    private long mDirtyFlags;

    public LifeIndexBinding2(
            @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array with the root and its tagged children; with no
        // includes and no id map, every slot is found by its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LifeIndexBinding2(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        super(bindingComponent, root, 0);
        // The all-ones value is replaced at the end of the constructor, when invalidateAll sets
        // 0x2.
        this.mDirtyFlags = 0xffffffffffffffffL;

        this.mboundView0 = (FrameLayout) bindings[0];
        // The binding tag was only needed by mapBindings to find this view, so it is cleared once
        // the view is held in a field.
        this.mboundView0.setTag(null);
        this.ivIcon = (ImageView) bindings[1];
        this.ivIcon.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        this.tvValue = (TextView) bindings[3];
        this.tvValue.setTag(null);

        setRootTag(root);
        // setRootTag ties the root to this binding, and invalidateAll then schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial 0x2, means executeBindings still has views to
            // write.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only id 12 is handled. Any other id returns false so the caller knows the variable was
        // not taken here, and a value of another type makes the cast throw ClassCastException.
        if (12 == variableId) {
            setIndex((WeatherModel.Result.Index) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIndex(@Nullable WeatherModel.Result.Index index) {
        // mIndex is inherited. It is written before the dirty bit, so the pass that requestRebind
        // triggers reads the new value.
        this.mIndex = index;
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
            // The bits are snapshotted and cleared under the lock, so a setter that runs after
            // this point sets its bit again and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WeatherModel.Result.Index index = this.mIndex;

        int indexLifeIco = 0;
        String indexName = null;
        String indexIvalue = null;

        // Mask 0x3 fires on either a new entry or invalidateAll. With a null entry the icon
        // resource stays 0 and both texts stay null, so the views are cleared rather than left
        // showing the previous entry.
        if ((dirtyFlags & 0x3L) != 0L) {

            if (index != null) {
                indexLifeIco = index.getLifeIco();
                indexName = index.getName();
                indexIvalue = index.getIvalue();
            }
        }

        if ((dirtyFlags & 0x3L) != 0L) {
            DataBindingComponentKt.setImageRes(this.ivIcon, indexLifeIco);
            TextViewBindingAdapter.setText(this.tvName, indexName);
            TextViewBindingAdapter.setText(this.tvValue, indexIvalue);
        }
    }
}
