/*
 * Declares the binding type for the main screen, whose layout holds a radio group of five buttons
 * and a frame container. It also declares the two variables callers may set on it: a Boolean
 * selected flag and a MainActivity.
 */
package com.fensazo.weatherforecast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fensazo.weatherforecast.ui.activity.MainActivity;

public abstract class MainBinding extends ViewDataBinding {

    protected MainBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RadioGroup radioGroup
            , RadioButton rbHome
            , RadioButton rbMine
            , RadioButton rbPeriphery
            , RadioButton rbTungShing
            , RadioButton rbWallpaper
            , FrameLayout vpMain
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations receive this through setVariable when the variable id is 4.
     */
    public abstract void setSelected(@Nullable Boolean selected);

    /**
     * Implementations receive this through setVariable when the variable id is 15.
     */
    public abstract void setActivity(@Nullable MainActivity activity);

    // Getters, so that Kotlin callers can set the variables as properties (null where the
    // implementation keeps no value).
    @Nullable
    public Boolean getSelected() {
        return null;
    }

    @Nullable
    public MainActivity getActivity() {
        return null;
    }
}
