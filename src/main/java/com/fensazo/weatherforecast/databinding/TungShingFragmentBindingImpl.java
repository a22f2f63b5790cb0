/*
 * Fills the TungShing page from a TungShingModel.Result and wires its two buttons to a
 * TungShingFragment. setFragment raises bit 0x1, setResult raises 0x2 and invalidateAll raises
 * 0x4; each then requests a rebind. executeBindings splits the work by mask: 0x5 reattaches the
 * click listeners, and 0x6 copies thirteen strings from the result into thirteen text views. A new
 * result never touches the listeners, and a new fragment never re-reads the result. The
 * constructor fills an eighteen-slot array and calls invalidateAll once, so the first bind covers
 * both groups.
 */
package com.fensazo.weatherforecast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bzd.tq.lx.R;
import com.gtdev5.geetolsdk.mylibrary.widget.PressedImageView;
import com.haibin.calendarview.CalendarView;
import com.fensazo.weatherforecast.model.TungShingModel;
import com.fensazo.weatherforecast.ui.fragment.TungShingFragment;

public class TungShingFragmentBindingImpl extends TungShingFragmentBinding {

    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;
    /**
     * Private, so only this class writes these text views. Each receives the string of one Result
     * getter in executeBindings.
     */
    @NonNull
    private final TextView caishenText;
    @NonNull
    private final TextView jiShenText;
    @NonNull
    private final TextView jinRiTaiShenText;
    @NonNull
    private final TextView xiongShenYiJiText;
    @NonNull
    private final TextView suiCisText;
    @NonNull
    private final TextView xishenText;
    @NonNull
    private final TextView chineseCalendarText;
    @NonNull
    private final TextView tungShingDateText;
    @NonNull
    private final TextView rightText;
    @NonNull
    private final TextView notTrueText;
    @NonNull
    private final TextView wuxingText;
    @NonNull
    private final TextView chongAndShaText;
    @NonNull
    private final TextView zhiriText;

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 16);
        // Only the toolbar and calendar, slots 16 and 17, are found by resource id. Slots 1 to 15
        // hold views carrying binding tags.
        sViewsWithIds.put(R.id.calendar, 17);
    }

    private long mDirtyFlags = -1L;

    public TungShingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots: the root at 0, the bound views at 1 to 15, and the two id-located views
        // at 16 and 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private TungShingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (PressedImageView) bindings[2]
                , (CalendarView) bindings[17]
                , (LinearLayout) bindings[16]
                , (TextView) bindings[1]
        );
        // Clears each bound view's marker tag once the view is stored in a field.
        this.backButton.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.caishenText = (TextView) bindings[10];
        this.caishenText.setTag(null);
        this.jiShenText = (TextView) bindings[11];
        this.jiShenText.setTag(null);
        this.jinRiTaiShenText = (TextView) bindings[12];
        this.jinRiTaiShenText.setTag(null);
        this.xiongShenYiJiText = (TextView) bindings[13];
        this.xiongShenYiJiText.setTag(null);
        this.suiCisText = (TextView) bindings[14];
        this.suiCisText.setTag(null);
        this.xishenText = (TextView) bindings[15];
        this.xishenText.setTag(null);
        this.chineseCalendarText = (TextView) bindings[3];
        this.chineseCalendarText.setTag(null);
        this.tungShingDateText = (TextView) bindings[4];
        this.tungShingDateText.setTag(null);
        this.rightText = (TextView) bindings[5];
        this.rightText.setTag(null);
        this.notTrueText = (TextView) bindings[6];
        this.notTrueText.setTag(null);
        this.wuxingText = (TextView) bindings[7];
        this.wuxingText.setTag(null);
        this.chongAndShaText = (TextView) bindings[8];
        this.chongAndShaText.setTag(null);
        this.zhiriText = (TextView) bindings[9];
        this.zhiriText.setTag(null);
        this.dateButton.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x4, so the first executeBindings passes both the 0x5 and 0x6 masks.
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
            this.mDirtyFlags = 0x4L;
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
        // Id 15 selects the fragment and id 12 the result. Any other id returns false and changes
        // nothing.
        if (15 == variableId) {
            setFragment((TungShingFragment) variable);
        } else if (12 == variableId) {
            setResult((TungShingModel.Result) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setResult(@Nullable TungShingModel.Result Result) {
        this.mResult = Result;
        synchronized (this) {
            // Bit 0x2 belongs to the result alone, so a new result refreshes only the text views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable TungShingFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // Bit 0x1 belongs to the fragment alone, so a new fragment refreshes only the two
            // click listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Resetting inside the lock means a setter running during this pass raises its bit
            // again for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String xishenResultGetXishen = null;
        // Both variables are read once into locals, so every view in this pass sees the same
        // fragment and result even if a setter runs meanwhile.
        com.fensazo.weatherforecast.ui.fragment.TungShingFragment fragment = this.fragment;
        com.fensazo.weatherforecast.model.TungShingModel.Result result = this.mResult;
        java.lang.String jinRiTaiShenResultGetJinRiTaiShen = null;
        java.lang.String zhiriResultGetZhiri = null;
        java.lang.String xiongShenYiJiResultGetXiongShenYiJi = null;
        java.lang.String caishenResultGetCaishen = null;
        java.lang.String notTrueResultGetNotTrue = null;
        java.lang.String rightResultGetRight = null;
        java.lang.String suiCisResultGetSuiCis = null;
        java.lang.String chineseCalendarResultGetChineseCalendar = null;
        java.lang.String jiShenResultGetJiShen = null;
        java.lang.String chongAndShaResultGetChongAndSha = null;
        java.lang.String wuxingResultGetWuxing = null;
        java.lang.String tungShingDateResultGetTungShingDate = null;

        // Example: after setResult alone the flags are 0x2. Since 0x2 & 0x6 is nonzero, the
        // strings are read; since 0x2 & 0x5 is zero, the listeners are left as they were.
        if ((dirtyFlags & 0x6L) != 0) {


            // A null result leaves all thirteen strings null, which clears every text view in the
            // block below.
            if (result != null) {
                // read result.getCaishen()
                caishenResultGetCaishen = result.getCaishen();
                // read result.getSuiCis()
                suiCisResultGetSuiCis = result.getSuiCis();
                // read result.getNotTrue()
                notTrueResultGetNotTrue = result.getNotTrue();
                // read result.getTungShingDate()
                tungShingDateResultGetTungShingDate = result.getTungShingDate();
                // read result.getJinRiTaiShen()
                jinRiTaiShenResultGetJinRiTaiShen = result.getJinRiTaiShen();
                // read result.getXishen()
                xishenResultGetXishen = result.getXishen();
                // read result.getZhiri()
                zhiriResultGetZhiri = result.getZhiri();
                // read result.getRight()
                rightResultGetRight = result.getRight();
                // read result.getJiShen()
                jiShenResultGetJiShen = result.getJiShen();
                // read result.getChongAndSha()
                chongAndShaResultGetChongAndSha = result.getChongAndSha();
                // read result.getWuxing()
                wuxingResultGetWuxing = result.getWuxing();
                // read result.getXiongShenYiJi()
                xiongShenYiJiResultGetXiongShenYiJi = result.getXiongShenYiJi();
                // read result.getChineseCalendar()
                chineseCalendarResultGetChineseCalendar = result.getChineseCalendar();
            }
        }
        // Fires for bits 0x1 and 0x4. A null fragment is passed to the listener helper unchanged.
        if ((dirtyFlags & 0x5L) != 0) {
            com.fensazo.library.databinding.DataBindingComponentKt.setPreventClickListener(this.backButton, fragment);
            com.fensazo.library.databinding.DataBindingComponentKt.setPreventClickListener(this.dateButton, fragment);
        }
        // Uses the same mask as the read block above. The text views are therefore set only in
        // passes where the strings were actually read.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.caishenText, caishenResultGetCaishen);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jiShenText, jiShenResultGetJiShen);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jinRiTaiShenText, jinRiTaiShenResultGetJinRiTaiShen);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.xiongShenYiJiText, xiongShenYiJiResultGetXiongShenYiJi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.suiCisText, suiCisResultGetSuiCis);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.xishenText, xishenResultGetXishen);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chineseCalendarText, chineseCalendarResultGetChineseCalendar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tungShingDateText, tungShingDateResultGetTungShingDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightText, rightResultGetRight);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notTrueText, notTrueResultGetNotTrue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wuxingText, wuxingResultGetWuxing);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chongAndShaText, chongAndShaResultGetChongAndSha);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zhiriText, zhiriResultGetZhiri);
        }
    }


}
