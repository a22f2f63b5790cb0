/*
 * Builds a themed Context for a view. It reads a materialThemeOverlay resource from the view's
 * attributes or its default style, wraps the context in a ContextThemeWrapper with that overlay,
 * and applies the view's own theme attribute over it. Both readers obtain a TypedArray and recycle
 * it before returning.
 */
package com.google.android.material.theme.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public class a {
    /**
     * Index 0 is android:theme and index 1 is the app theme attribute; readThemeId prefers index
     * 0.
     */
    private static final int[] THEME_ATTRS = new int[]{android.R.attr.theme, R.attr.theme};
    /**
     * Holds only materialThemeOverlay, so readThemeOverlayId() reads it at index 0.
     */
    private static final int[] MATERIAL_THEME_OVERLAY_ATTRS = new int[]{R.attr.materialThemeOverlay};

    /**
     * Wraps the context with the materialThemeOverlay found in the attributes and re-applies
     * the view's own theme on top of it; returns the context unchanged if there is nothing to do.
     */
    public static Context wrap(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        int themeOverlayId = readThemeOverlayId(context, attributeSet, defStyleAttr, defStyleRes);
        // Skips re-wrapping when the context already carries this exact overlay, so nested views
        // don't stack the same overlay twice.
        boolean isSameOverlay = (context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == themeOverlayId;
        if (themeOverlayId == 0 || isSameOverlay) {
            return context;
        }
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, themeOverlayId);
        int themeId = readThemeId(context, attributeSet);
        if (themeId != 0) {
            // force=true lets the view's theme values replace any the overlay already set.
            contextThemeWrapper.getTheme().applyStyle(themeId, true);
        }
        return contextThemeWrapper;
    }

    private static int readThemeId(Context context, AttributeSet attributeSet) {
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, THEME_ATTRS);
        int androidThemeId = attributes.getResourceId(0, 0);
        int appThemeId = attributes.getResourceId(1, 0);
        // Recycled before the ids are used; only the two ints are kept.
        attributes.recycle();
        return androidThemeId == 0 ? appThemeId : androidThemeId;
    }

    private static int readThemeOverlayId(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, MATERIAL_THEME_OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        int themeOverlayId = attributes.getResourceId(0, 0);
        attributes.recycle();
        return themeOverlayId;
    }
}
