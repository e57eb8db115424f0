/*
 * Binds the cross-install card layout, whose texts and images the caller fills in. The static
 * table maps five view ids to slots, and the public constructor has mapBindings fill a six-slot
 * array from the inflated root. The second constructor then casts those slots into the
 * superclass's view fields. There are no variables, so the only state is mDirtyFlags, always
 * touched under this object's lock: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it and executeBindings clears it.
 */
package com.evlaza.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlaza.sdk.R;

public class UiCrossInstallAppBindingImpl extends UiCrossInstallAppBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so mapBindings gets null for them.
        sIncludes = null;
        // Slots follow the layout order from 1 to 5 plus the root at 0, hence a count of 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.desc, 4);
        sViewsWithIds.put(R.id.button, 5);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public UiCrossInstallAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public UiCrossInstallAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own order (button, desc, icon, image, name), not
        // in slot order; for example the icon sits in slot 2 but is the third view argument.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.evlaza.sdk.common.widget.customview.UrlImageView) bindings[2]
            , (com.evlaza.sdk.common.widget.customview.UrlImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root view's tag is cleared once mapBindings has read it, and setRootTag then ties
        // the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This sets mDirtyFlags to 1, so a pending-binding check made before the first
        // executeBindings reports work.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, so both the initial all-ones value and the 1 left by
            // invalidateAll report pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, no change ever asks for a rebind.
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // The card's texts and images are set by the caller, so nothing is bound here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
