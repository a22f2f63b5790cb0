/*
 * Declares the binding for the TungShingFragment layout. It exposes the back and date buttons as
 * public fields and keeps two bindable variables: a TungShingModel.Result whose strings fill the
 * page, and the TungShingFragment used as click handler. Subclasses store both through the
 * abstract setters. The getters return the last stored values, or null before any call.
 */
package com.fensazo.weatherforecast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gtdev5.geetolsdk.mylibrary.widget.PressedImageView;
import com.haibin.calendarview.CalendarView;
import com.fensazo.weatherforecast.model.TungShingModel;
import com.fensazo.weatherforecast.ui.fragment.TungShingFragment;

public abstract class TungShingFragmentBinding extends ViewDataBinding {
    @NonNull
    public final PressedImageView backButton;
    @NonNull
    public final TextView dateButton;
    /**
     * Holds the Result that the subclass reads during each bind. getResult also returns it.
     */
    @Bindable
    protected TungShingModel.Result mResult;
    @Bindable
    protected TungShingFragment fragment;

    protected TungShingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , PressedImageView backButton
            , CalendarView calendar
            , LinearLayout toolbar
            , TextView dateButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.dateButton = dateButton;
    }

    public abstract void setResult(@Nullable TungShingModel.Result result);

    public abstract void setFragment(@Nullable TungShingFragment fragment);

    // Getters, so that Kotlin callers can set the variables as properties.
    @Nullable
    public TungShingModel.Result getResult() {
        return mResult;
    }

    @Nullable
    public TungShingFragment getFragment() {
        return fragment;
    }
}
