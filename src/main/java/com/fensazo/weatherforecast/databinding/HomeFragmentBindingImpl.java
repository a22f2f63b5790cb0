/*
 * Turns three Boolean flags into visibility for six views of the home layout, where each flag
 * shows one view and hides its partner. Each setter stores its value, sets its own dirty bit
 * (showRecycler 0x1, showScene 0x2, showLocation 0x4) and requests a rebind; 0x8 stands for a full
 * invalidation. executeBindings snapshots and clears the bits under the lock. Then, for each flag
 * whose own bit or the 0x8 bit is set, it unboxes the value with null read as false and sets
 * VISIBLE on one view and GONE on the other. Flags whose bits are clear leave their views
 * untouched.
 */
package com.fensazo.weatherforecast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bzd.tq.lx.R;

public class HomeFragmentBindingImpl extends HomeFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views with ids but no expressions take slots 7 to 14. The seven bound views fill slots 0
        // to 6 before them, which gives the array size of 15 passed to mapBindings.
        sViewsWithIds.put(R.id.refresh_layout, 7);
        sViewsWithIds.put(com.bzd.tq.lx.R.id.title, 8);
        sViewsWithIds.put(R.id.img_periphery_scene, 9);
        sViewsWithIds.put(R.id.tv_periphery_scene, 10);
        sViewsWithIds.put(R.id.img_periphery_location, 11);
        sViewsWithIds.put(R.id.tv_periphery_location, 12);
        sViewsWithIds.put(R.id.img_periphery_suggestion, 13);
        sViewsWithIds.put(R.id.tv_periphery_suggestion, 14);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView5;

    public HomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is the state layout itself, and the refresh layout sits in slot 7.
        // Arguments follow the base constructor's parameter order, not slot order, so check each
        // index when the layout changes.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (com.drake.brv.PageRefreshLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.drake.statelayout.StateLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags that mapBindings used to locate each bound view.
        this.banner.setTag(null);
        // mboundView5 is the only bound view without a public field; it is the text shown when
        // showRecycler is true.
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.rvFirst.setTag(null);
        this.rvSecond.setTag(null);
        this.stateLayout.setTag(null);
        this.tvSceneTitle.setTag(null);
        this.tvSuggestion.setTag(null);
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
                // This assigns rather than ORs. 0x8 alone matches all three tests (0x9, 0xa and
                // 0xc), so the next pass rewrites all six visibilities.
                mDirtyFlags = 8L;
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
        // Ids 7, 5 and 8 route to the three flags. A value that is not a Boolean fails the cast
        // with ClassCastException, and an unknown id returns false.
        if (7 == variableId) {
            setShowRecycler((java.lang.Boolean) variable);
        }
        else if (5 == variableId) {
            setShowScene((java.lang.Boolean) variable);
        }
        else if (8 == variableId) {
            setShowLocation((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowScene(@Nullable java.lang.Boolean showScene) {
        // Each setter touches only its own bit, so setting showScene alone later updates just the
        // banner and the scene title.
        this.mShowScene = showScene;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers hear about property 5 at once; the views change only when the scheduled pass
        // runs.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setShowLocation(@Nullable java.lang.Boolean showLocation) {
        this.mShowLocation = showLocation;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setShowRecycler(@Nullable java.lang.Boolean showRecycler) {
        this.mShowRecycler = showRecycler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen in one locked step, so a setter called while the views are
            // being written re-marks its bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so both views tied to one flag are derived from
        // the same value in this pass.
        java.lang.Boolean showRecycler = mShowRecycler;
        java.lang.Boolean showScene = mShowScene;
        java.lang.Boolean showLocation = mShowLocation;
        // These defaults are never written to a view. Each setVisibility group below is guarded by
        // the same mask as the block that computes its values.
        boolean showRecyclerBoolean = false;
        int rvFirstVISIBLEViewGONE = 0;
        boolean showLocationBoolean = false;
        int rvSecondVISIBLEViewGONE = 0;
        int mboundView5VISIBLEViewGONE = 0;
        boolean showSceneBoolean = false;
        int bannerVISIBLEViewGONE = 0;
        int tvSceneTitleVISIBLEViewGONE = 0;
        int tvSuggestionVISIBLEViewGONE = 0;
        boolean showRecyclerBoolean1 = false;
        boolean showSceneBoolean1 = false;
        boolean showLocationBoolean1 = false;

        // 0x9 is the showRecycler bit 0x1 plus the invalidation bit 0x8. Example: showRecycler =
        // TRUE gives mboundView5 VISIBLE and rvSecond GONE. Null or FALSE gives the reverse,
        // because safeUnbox maps null to false.
        if ((dirtyFlags & 0x9L) != 0) {
                    // read showRecycler
                    showRecyclerBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showRecycler);
                    // read !showRecycler
                    showRecyclerBoolean1 = !showRecyclerBoolean;
                    if((dirtyFlags & 0x9L) != 0) {
                        if(showRecyclerBoolean) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    if((dirtyFlags & 0x9L) != 0) {
                        if(showRecyclerBoolean1) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }

                    // read showRecycler ? View.VISIBLE : View.GONE
                    mboundView5VISIBLEViewGONE = ((showRecyclerBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read !showRecycler ? View.VISIBLE : View.GONE
                    rvSecondVISIBLEViewGONE = ((showRecyclerBoolean1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xa is the showScene bit 0x2 plus the invalidation bit 0x8. TRUE makes tvSceneTitle
        // VISIBLE and the banner GONE; null or FALSE shows the banner and hides the title.
        if ((dirtyFlags & 0xaL) != 0) {
                    // read showScene
                    showSceneBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showScene);
                    // read !showScene
                    showSceneBoolean1 = !showSceneBoolean;
                    if((dirtyFlags & 0xaL) != 0) {
                        if(showSceneBoolean) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                    if((dirtyFlags & 0xaL) != 0) {
                        if(showSceneBoolean1) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }

                    // read showScene ? View.VISIBLE : View.GONE
                    tvSceneTitleVISIBLEViewGONE = ((showSceneBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read !showScene ? View.VISIBLE : View.GONE
                    bannerVISIBLEViewGONE = ((showSceneBoolean1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xc is the showLocation bit 0x4 plus the invalidation bit 0x8. TRUE shows tvSuggestion
        // and hides rvFirst; null or FALSE shows rvFirst and hides tvSuggestion.
        if ((dirtyFlags & 0xcL) != 0) {
                    // read showLocation
                    showLocationBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showLocation);
                    // read !showLocation
                    showLocationBoolean1 = !showLocationBoolean;
                    if((dirtyFlags & 0xcL) != 0) {
                        if(showLocationBoolean) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    if((dirtyFlags & 0xcL) != 0) {
                        if(showLocationBoolean1) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }

                    // read showLocation ? View.VISIBLE : View.GONE
                    tvSuggestionVISIBLEViewGONE = ((showLocationBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read !showLocation ? View.VISIBLE : View.GONE
                    rvFirstVISIBLEViewGONE = ((showLocationBoolean1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are written only for flags that were dirty. Example: after setShowScene(true)
        // alone the snapshot is 0x2, so only this block runs, and the other four views keep
        // whatever visibility they already had.
        if ((dirtyFlags & 0xaL) != 0) {
            this.banner.setVisibility(bannerVISIBLEViewGONE);
            this.tvSceneTitle.setVisibility(tvSceneTitleVISIBLEViewGONE);
        }
        // Runs for a snapshot containing 0x1 or 0x8, using the pair computed from showRecycler
        // above.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView5.setVisibility(mboundView5VISIBLEViewGONE);
            this.rvSecond.setVisibility(rvSecondVISIBLEViewGONE);
        }
        // Runs for a snapshot containing 0x4 or 0x8, using the pair computed from showLocation
        // above.
        if ((dirtyFlags & 0xcL) != 0) {
            this.rvFirst.setVisibility(rvFirstVISIBLEViewGONE);
            this.tvSuggestion.setVisibility(tvSuggestionVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showRecycler
        flag 1 (0x2L): showScene
        flag 2 (0x4L): showLocation
        flag 3 (0x8L): null
    flag mapping end*/
}
