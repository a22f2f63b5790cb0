/*
 * Shows one city name in a FrameLayout cell. setText stores the string and marks it dirty, and
 * executeBindings copies it into the only TextView when the name or a full refresh is pending.
 * Changes are tracked in one dirty-flag word guarded by the instance lock.
 */
package com.fensazo.weatherforecast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of item_hot_city: root tag "layout/item_hot_city_0" on a FrameLayout with id root (the
 * click target), binding_1 the TextView showing the city name. Variable 12 (m) is the name.
 */
public class FrameTextBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts =  null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    private final android.widget.FrameLayout rootLayout;
    private final android.widget.TextView nameText;

    protected String text;

    public FrameTextBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 the FrameLayout root, 1 the TextView tagged binding_1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludedLayouts,
                sViewsWithIds));
    }
    private FrameTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 1, so the first pass writes the TextView even if no name is ever
        // set; a null name then shows as empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (12 == variableId) {
                // Only variable 12 is accepted; a non-String value fails the cast, and other ids
                // return false.
                setText((String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setText(String text) {
        this.text = text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        // Bit 0 marks the name; the rebind request schedules executeBindings to write it.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock lets a setText during this pass set bit 0 again and get its
            // own pass.
            mDirtyFlags = 0;
        }
        String text = this.text;
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): null
    flag mapping end*/
}
