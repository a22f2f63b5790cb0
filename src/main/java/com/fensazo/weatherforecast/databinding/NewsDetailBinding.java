/*
 * Fills a news detail screen from a NewsModel.Result.Info. The title and the time-and-source text
 * go to two TextViews, the picture URL goes to loadImg, and the HTML content is rendered into an
 * HtmlTextView through html. setInfo writes the inherited info field and sets dirty bit 0x1, and
 * invalidateAll sets bit 0x2. When either bit was set, executeBindings reads all four fields and
 * rewrites all four views. The info object is not observed, so later changes inside it only appear
 * after setInfo or invalidateAll is called again.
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

import com.fensazo.library.databinding.DataBindingComponentKt;
import com.fensazo.weatherforecast.utils.component.DataBindingUtilsKt;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class NewsDetailBinding extends NewsInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final HtmlTextView mboundView4;

    public NewsDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 5 holds the ScrollView root at 0 and the four bound views at 1 to 4; none is
        // located by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NewsDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Local field count is 0 because no observable object is registered; for the same reason
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (HtmlTextView) bindings[4];
        this.mboundView4.setTag(null);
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 12 is accepted. A value that is neither a NewsModel.Result.Info nor null throws
        // ClassCastException at the cast, and other ids return false.
        if (12 == variableId) {
            setInfo((com.fensazo.weatherforecast.model.NewsModel.Result.Info) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.fensazo.weatherforecast.model.NewsModel.Result.Info Info) {
        // The field is stored before the dirty bit is set, so the pass that requestRebind
        // schedules sees the new item.
        this.info = Info;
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
        // With a null info all four locals stay null, so both texts are cleared, loadImg receives
        // a null URL and html receives null content.
        java.lang.String infoTitle = null;
        com.fensazo.weatherforecast.model.NewsModel.Result.Info info = this.info;
        java.lang.String infoPic = null;
        java.lang.String infoTimeAndSrc = null;
        java.lang.String infoContent = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (info != null) {
                    // read info.title
                    infoTitle = info.getTitle();
                    // read info.pic
                    infoPic = info.getPic();
                    // read info.timeAndSrc
                    infoTimeAndSrc = info.getTimeAndSrc();
                    // read info.content
                    infoContent = info.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, infoTitle);
            TextViewBindingAdapter.setText(this.mboundView2, infoTimeAndSrc);
            DataBindingComponentKt.loadImg(this.mboundView3, infoPic, null);
            DataBindingUtilsKt.html(this.mboundView4, infoContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
