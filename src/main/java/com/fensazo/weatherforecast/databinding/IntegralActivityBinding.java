/*
 * Shows the user's points and their cash value on the welfare screen from an Integral model, and
 * exposes the reward RecyclerView through IntegralBaseBinding. setIntegral stores the model in the
 * base's mIntegral and marks it dirty. executeBindings later turns the points into text, asks the
 * model for the cash text and writes both TextViews. The list itself is not bound here.
 */
package com.fensazo.weatherforecast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bzd.tq.lx.R;
import com.fensazo.weatherforecast.model.Integral;

/**
 * Binding of activity_welfare: root tag "layout/activity_welfare_0" (any ViewGroup), binding_1 a
 * TextView with the points, binding_2 a TextView with the cash they are worth, and by id
 * rv_dayReward (RecyclerView). Variable 13 (myIntegral) is the Integral.
 */
public class IntegralActivityBinding extends IntegralBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts =  null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // rv_dayReward is found by id rather than by a binding tag, taking slot 3 after the root
        // and the two tagged TextViews.
        sViewsWithIds.put(R.id.rv_dayReward, 3);
    }
    private final android.view.ViewGroup rootLayout;
    private final android.widget.TextView integralText;
    private final android.widget.TextView cashText;

    public IntegralActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludedLayouts,
                sViewsWithIds));
    }
    private IntegralActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the RecyclerView goes to the base constructor; the two TextViews stay private to
        // this class.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                );
        this.rootLayout = (android.view.ViewGroup) bindings[0];
        this.rootLayout.setTag(null);
        this.integralText = (android.widget.TextView) bindings[1];
        this.integralText.setTag(null);
        this.cashText = (android.widget.TextView) bindings[2];
        this.cashText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 forces a full pass, which writes both TextViews whether or not an Integral
                // was set.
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
            // Variable 13 is the only id handled; a value that is not an Integral fails the cast.
            if (13 == variableId) {
                setIntegral((com.fensazo.weatherforecast.model.Integral) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setIntegral(com.fensazo.weatherforecast.model.Integral integral) {
        // The model is stored in the base's field, bit 0 is raised, property 13 is announced, then
        // a rebind is scheduled.
        this.mIntegral = integral;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so setIntegral calls during this pass
            // are kept for another one.
            mDirtyFlags = 0;
        }
        Integral integral = this.mIntegral;
        String integralPoints = null;
        String integralCash = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // getMyCash needs the points, so both texts stay empty until they are known.
            if (integral != null && integral.getIntegral() != null) {
                    // Example: points of 250 become the text "250"; with no model or no points,
                    // both views get null and show empty.
                    integralPoints = String.valueOf(integral.getIntegral());
                    integralCash = integral.getMyCash();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.integralText, integralPoints);
            TextViewBindingAdapter.setText(this.cashText, integralCash);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): integral
        flag 1 (0x2L): null
    flag mapping end*/
}
