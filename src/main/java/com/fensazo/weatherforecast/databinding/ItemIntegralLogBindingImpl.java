/*
 * Binds one integral log row: a FrameLayout holding a day group and an integral group, each with a
 * main text and a shadow text. setIntegralLog stores the entry, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then reads the day text, the integral number and the valid flag, writes
 * each text to both its main view and its shadow view, and shows exactly one of the two groups.
 * Bits are copied and cleared under the object's lock, so a set made during a pass is handled by
 * the next one.
 */
package com.fensazo.weatherforecast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fensazo.weatherforecast.model.IntegralLog;

public class ItemIntegralLogBindingImpl extends ItemIntegralLogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts =  null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    private final FrameLayout rootLayout;
    private final android.widget.TextView whichDayText;
    private final android.widget.TextView integralText;
    private final android.widget.TextView whichDayShadowText;
    private final android.widget.TextView integralShadowText;

    public ItemIntegralLogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 is the root, 1 the integral group, 2 and 3 the day and integral texts, 4
        // the day group, and 5 and 6 the two shadow texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludedLayouts,
                sViewsWithIds));
    }
    private ItemIntegralLogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[1]
                );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.whichDayText = (android.widget.TextView) bindings[2];
        this.whichDayText.setTag(null);
        this.integralText = (android.widget.TextView) bindings[3];
        this.integralText.setTag(null);
        this.whichDayShadowText = (android.widget.TextView) bindings[5];
        this.whichDayShadowText.setTag(null);
        this.integralShadowText = (android.widget.TextView) bindings[6];
        this.integralShadowText.setTag(null);
        // The two group layouts are base-class fields, so their tags are cleared only after super
        // has stored them.
        this.dayLayout.setTag(null);
        this.integralLayout.setTag(null);
        setRootTag(root);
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
            // Id 12 is the only id recognised; it routes to setIntegralLog.
            if (12 == variableId) {
                setIntegralLog((com.fensazo.weatherforecast.model.IntegralLog) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setIntegralLog(com.fensazo.weatherforecast.model.IntegralLog integralLog) {
        this.integralLog = integralLog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IntegralLog integralLog = this.integralLog;
        // Defaults apply when integralLog is null. valid then counts as false, so the day group
        // stays visible and the integral group is hidden.
        int dayLayoutVisibility = 0;
        String integralLogWhichDayToString = null;
        int integralLayoutVisibility = 0;
        String javaLangStringPlusIntegralLogIntegralNumToString = null;

        // Flag 0x1 (a new log) and flag 0x2 (a full invalidation) both force every derived value
        // to be recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            String integralLogIntegralNum = null;
            boolean integralLogValid = false;
            String integralLogWhichDay = null;
            if(integralLog != null) {
                    // read integralLog.integralNum
                    integralLogIntegralNum = integralLog.getIntegralNum();
                    // read integralLog.valid
                    integralLogValid = integralLog.isValid();
                    // read integralLog.whichDay
                    integralLogWhichDay = integralLog.getWhichDay();
            }
                if((dirtyFlags & 0x3L) != 0) {
                    if(integralLogValid) {
                            // Bits 0x10 and 0x20 record in the local copy which side of the valid
                            // test applies, following the flag mapping below; mDirtyFlags itself
                            // is not touched.
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            // read integralLog.integralNum.toString()
            String integralLogIntegralNumToString = integralLogIntegralNum != null ? integralLogIntegralNum.toString() : null;
            // read !integralLog.valid
            boolean integralLogInvalid = !integralLogValid;
            // 0 is View.VISIBLE and 8 is View.GONE: a valid entry shows the integral group, and an
            // invalid one removes it from the layout.
            integralLayoutVisibility = integralLogValid ? 0 : 8;
            if((dirtyFlags & 0x3L) != 0) {
                if(integralLogInvalid) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                if (integralLogWhichDay != null) {
                    // read integralLog.whichDay.toString()
                    integralLogWhichDayToString = integralLogWhichDay.toString();
                }


            // Prefixes a plus sign, so an integral number "5" displays as "+5"; a null number
            // gives "+null".
            javaLangStringPlusIntegralLogIntegralNumToString = ("+") + (integralLogIntegralNumToString);
            // the day layout is shown only for entries that are not valid
            if (!integralLogInvalid) {
                dayLayoutVisibility = 8;
            }
        }
        // Each main view and its shadow view get the identical string in the same pass, so the
        // shadow text mirrors what is shown.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.whichDayText, integralLogWhichDayToString);
            TextViewBindingAdapter.setText(this.integralText, javaLangStringPlusIntegralLogIntegralNumToString);
            TextViewBindingAdapter.setText(this.whichDayShadowText, integralLogWhichDayToString);
            TextViewBindingAdapter.setText(this.integralShadowText, javaLangStringPlusIntegralLogIntegralNumToString);
            // Example: a valid entry with integralNum "5" ends with the integral group visible
            // showing "+5" and the day group gone. An invalid entry reverses this: the day group
            // shows and the integral group is gone.
            this.dayLayout.setVisibility(dayLayoutVisibility);
            this.integralLayout.setVisibility(integralLayoutVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): integralLog
        flag 1 (0x2L): null
        flag 2 (0x4L): !integralLog.valid is false
        flag 3 (0x8L): !integralLog.valid is true
        flag 4 (0x10L): integralLog.valid is false
        flag 5 (0x20L): integralLog.valid is true
    flag mapping end*/
}
