/*
 * A second implementation of DialogComplianceBinding for a tree whose root is a plain
 * RelativeLayout. Apart from that root type, it maps the same ids to the same slots and fills
 * content the same way. The constructor maps an 8-slot array, assigns the parent's fields and
 * invalidates. executeBindings then takes and clears the flags under the lock and, when bit 0x1
 * was set, writes the formatted compliance text into content.
 */
package com.evlaza.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlaza.sdk.R;

public class DialogComplianceBindingLandImpl extends DialogComplianceBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 through 7 are found by id, slot 0 is the root, and slot 1 holds content, which
        // is found by its binding tag and therefore has no entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hint, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.rl_content, 4);
        sViewsWithIds.put(R.id.user_agreement, 5);
        sViewsWithIds.put(R.id.btn_agree, 6);
        sViewsWithIds.put(R.id.btn_disagree, 7);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public DialogComplianceBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover the root, content and the six listed ids; a smaller count would leave
        // no room for slot 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public DialogComplianceBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order is alphabetical by field, so, for example, rlContent is read from slot 4
        // and title from slot 3.
        super(bindingComponent, root, 0
            , (com.evlaza.sdk.common.widget.customview.ShapeTextView) bindings[6]
            , (com.evlaza.sdk.common.widget.customview.ShapeTextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (com.evlaza.sdk.common.widget.customview.ShapeTextView) bindings[2]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Removes the binding tag from content once that view has been located.
        this.content.setTag(null);
        // This cast needs a RelativeLayout root; the other implementation expects
        // ShapeRelativeLayout instead.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1 and schedules the pass that sets content's text.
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
            // A non-zero value means an invalidation has not yet been handled by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared, so the argument is ignored and true is returned.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change reaches this method.
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and resetting the flags in one locked step means work requested after this point
        // is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x1 exists, so this text is written on every pass that follows an invalidation
        // and is skipped otherwise.
        if ((dirtyFlags & 0x1L) != 0) {
            // Formats compliance_content with the app_name string as its argument, both read from
            // content's Resources.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content,
                    content.getResources().getString(R.string.compliance_content, content.getResources().getString(R.string.app_name)));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
