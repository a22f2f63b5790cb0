/*
 * Concrete binding for the empty fragment layout, whose only bound view is a FrameLayout root.
 * Construction maps the root into a one-slot array, keeps it, attaches the binding to the root
 * view and marks everything dirty. The next rebind then calls executeBindings, which only clears
 * the dirty bits because no view takes a value. Variable id 15 is accepted through setVariable and
 * routed to setFragment.
 */
package com.fensazo.weatherforecast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EmptyFragmentBindingImpl extends EmptyFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts =  null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    private final FrameLayout rootLayout;

    public EmptyFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A count of 1 gives an array whose slot 0 is the root layout; no included layouts and no
        // id-only views are listed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludedLayouts,
                sViewsWithIds));
    }
    private EmptyFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the invalidate-all bit; any non-zero value makes hasPendingBindings
                // report true until executeBindings clears it.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (15 == variableId) {
                setFragment((com.fensazo.weatherforecast.ui.EmptyFragment) variable);
            }
            else {
                // Any other id returns false, so the caller learns that this binding has no such
                // variable.
                variableSet = false;
            }
        return variableSet;
    }

    // the layout binds nothing from the fragment
    @Override
    public void setFragment(com.fensazo.weatherforecast.ui.EmptyFragment fragment) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
