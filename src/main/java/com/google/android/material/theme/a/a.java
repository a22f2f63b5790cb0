package com.google.android.material.theme.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

/**
 * Wraps a context with the materialThemeOverlay read from the view's attributes, then puts the
 * view's own theme back on top.
 */
public class a {
    // 16842752 is android.R.attr.theme
    private static final int[] a = new int[]{16842752, R.attr.theme};
    /**
     * Holds only materialThemeOverlay, so b() reads it at index 0.
     */
    private static final int[] b = new int[]{R.attr.materialThemeOverlay};

    /**
     * Wraps the context with the materialThemeOverlay found in the attributes and re-applies
     * the view's own theme on top of it; returns the context unchanged if there is nothing to do.
     */
    public static Context c(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        int themeOverlayId = b(context, attributeSet, defStyleAttr, defStyleRes);
        // A wrapper already using this overlay is returned as is, so the same overlay is never
        // wrapped twice.
        boolean isSameOverlay = (context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == themeOverlayId;
        if (themeOverlayId == 0 || isSameOverlay) {
            return context;
        }
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, themeOverlayId);
        int themeId = a(context, attributeSet);
        if (themeId != 0) {
            // Applied with force so the view's own theme overrides any value the overlay also
            // sets.
            contextThemeWrapper.getTheme().applyStyle(themeId, true);
        }
        return contextThemeWrapper;
    }

    private static int a(Context context, AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, a);
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        int resourceId2 = obtainStyledAttributes.getResourceId(1, 0);
        obtainStyledAttributes.recycle();
        // android:theme wins over app:theme; 0 means the view sets neither.
        return resourceId == 0 ? resourceId2 : resourceId;
    }

    private static int b(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, b, defStyleAttr, defStyleRes);
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        obtainStyledAttributes.recycle();
        return resourceId;
    }
}
