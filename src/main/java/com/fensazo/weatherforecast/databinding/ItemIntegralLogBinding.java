/*
 * Abstract binding type for an integral log row: it keeps the bound IntegralLog for subclasses and
 * exposes the day and integral LinearLayouts, whose visibility the concrete binding switches.
 */
package com.fensazo.weatherforecast.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.fensazo.weatherforecast.model.IntegralLog;

public abstract class ItemIntegralLogBinding extends ViewDataBinding {

        protected IntegralLog integralLog;

    public final LinearLayout dayLayout;
    public final LinearLayout integralLayout;
    protected ItemIntegralLogBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,LinearLayout dayLayout
        ,LinearLayout integralLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dayLayout = dayLayout;
        this.integralLayout = integralLayout;
    }
}
