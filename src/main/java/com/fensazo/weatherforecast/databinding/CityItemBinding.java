/*
 * Binds a CityModel to a list row. The city name and temperature difference go to two TextViews,
 * and the weather icon goes through setImageRes. The city is registered as observed local field 0,
 * so its own change notifications reach onFieldChange and mark dirty bit 0x1 just as setCity does.
 * executeBindings copies and clears the dirty bits under the lock. It rewrites all three views
 * whenever the city bit or the invalidate-all bit 0x2 is set.
 */
package com.fensazo.weatherforecast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bzd.tq.lx.R;
import com.fensazo.library.databinding.DataBindingComponentKt;
import com.fensazo.weatherforecast.db.CityModel;

public class CityItemBinding extends CityItemBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The delete icon has no bound expression here and is located by its id into slot 4.
        sViewsWithIds.put(R.id.iv_delete, 4);
    }
    // views
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ImageView mboundView3;

    public CityItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CityItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Local field count 1 reserves the single observed slot that setCity registers the city
        // in.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.llRoot.setTag(null);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, so every callback routed here concerns the
                // city.
                return onChangeCity((com.fensazo.weatherforecast.db.CityModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCity(CityModel City, int fieldId) {
        // field id 0 means any property of the city changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change reported for one specific property returns false and marks nothing dirty, so
        // the row is not refreshed for it.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setCity((com.fensazo.weatherforecast.db.CityModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCity(@Nullable com.fensazo.weatherforecast.db.CityModel City) {
        // Registers the new city in slot 0 before storing it, which drops the listener on whatever
        // object held that slot; passing null only removes the old registration.
        updateRegistration(0, City);
        this.mCity = City;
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
        // These defaults apply when the city is null: icon 0 is passed to setImageRes and both
        // texts become null.
        int cityWeatherIcon = 0;
        com.fensazo.weatherforecast.db.CityModel mCity = this.mCity;
        java.lang.String mCityCity = null;
        java.lang.String mCityTempDiff = null;

        // Example: a notification from the city with field id 0 leaves 0x1 dirty; 0x1 & 0x3 is
        // non-zero, so all three getters run again.
        if ((dirtyFlags & 0x3L) != 0) {



                if (mCity != null) {
                    // read mCity.weatherIcon
                    cityWeatherIcon = mCity.getWeatherIcon();
                    // read mCity.city
                    mCityCity = mCity.getCity();
                    // read mCity.tempDiff
                    mCityTempDiff = mCity.getTempDiff();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, mCityCity);
            TextViewBindingAdapter.setText(this.mboundView2, mCityTempDiff);
            DataBindingComponentKt.setImageRes(this.mboundView3, cityWeatherIcon);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): city
        flag 1 (0x2L): null
    flag mapping end*/
}
