/*
 * Binds the city search screen to two variables. The activity becomes the back button's click
 * target, and showEmpty decides which of the two lists gets a true setGone flag. Each variable has
 * its own dirty bit, 0x1 for the activity and 0x2 for showEmpty, while 0x4 stands for
 * invalidate-all. executeBindings therefore updates only the views tied to the bits that are set.
 * The search-result list receives the unboxed flag and the history list receives its negation, so
 * exactly one of them is passed true.
 */
package com.fensazo.weatherforecast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bzd.tq.lx.R;
import com.fensazo.library.databinding.DataBindingComponentKt;

public class SearchCityBinding extends SearchCityBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The search field and the hot-city title are found by id into slots 4 and 5. Slots 1 to 3
        // are the bound views and slot 0 is the root, six slots in total.
        sViewsWithIds.put(R.id.et_area, 4);
        sViewsWithIds.put(R.id.title_hotCity, 5);
    }

    public SearchCityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SearchCityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slot 3 becomes rvSearchResult and slot 2 becomes rvHistory, the reverse of their
        // parameter order.
        super(bindingComponent, root, 0
            , (com.gtdev5.geetolsdk.mylibrary.widget.PressedImageView) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.ivBack.setTag(null);
        this.rvSearchResult.setTag(null);
        this.rvHistory.setTag(null);
        this.llContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // Here the invalidate-all bit is 0x4, because the two variables already use 0x1 and
            // 0x2.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 15 and 9 select the activity setter and the showEmpty setter. A value of the wrong
        // type throws ClassCastException, and any other id returns false.
        if (15 == variableId) {
            setActivity((com.fensazo.weatherforecast.ui.activity.SearchCityActivity) variable);
        }
        else if (9 == variableId) {
            setShowEmpty((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowEmpty(@Nullable java.lang.Boolean ShowEmpty) {
        this.mShowEmpty = ShowEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.fensazo.weatherforecast.ui.activity.SearchCityActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // safeUnbox turns a null Boolean into false. A null showEmpty therefore gives false for
        // the search-result list and true for the history list.
        boolean androidxDatabindingViewDataBindingSafeUnboxMShowEmpty = false;
        com.fensazo.weatherforecast.ui.activity.SearchCityActivity mActivity = this.mActivity;
        java.lang.Boolean mShowEmpty = this.mShowEmpty;
        boolean androidxDatabindingViewDataBindingSafeUnboxNotMShowEmpty = false;

        // Mask 0x6 is the showEmpty bit plus invalidate-all. Example: after setShowEmpty(true)
        // alone the copy is 0x2. Since 0x2 & 0x6 is non-zero, both lists update; since 0x2 & 0x5
        // is zero, the back listener is left as it was.
        if ((dirtyFlags & 0x6L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(mShowEmpty)
                androidxDatabindingViewDataBindingSafeUnboxMShowEmpty = androidx.databinding.ViewDataBinding.safeUnbox(mShowEmpty);


                // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(mShowEmpty))
                androidxDatabindingViewDataBindingSafeUnboxNotMShowEmpty = androidx.databinding.ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxMShowEmpty);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            DataBindingComponentKt.setGone(this.rvSearchResult, androidxDatabindingViewDataBindingSafeUnboxMShowEmpty);
            DataBindingComponentKt.setGone(this.rvHistory, androidxDatabindingViewDataBindingSafeUnboxNotMShowEmpty);
        }
        // Mask 0x5 is the activity bit plus invalidate-all, so the listener is applied again only
        // when the activity changed or everything was invalidated.
        if ((dirtyFlags & 0x5L) != 0) {

            DataBindingComponentKt.setPreventClickListener(this.ivBack, mActivity);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): showEmpty
        flag 2 (0x4L): null
    flag mapping end*/
}
