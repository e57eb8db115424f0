/*
 * Binds dialog_compliance and fills one view from string resources. The constructor maps the tree
 * into an 8-slot array, passes the slots to the parent's fields and invalidates. When bit 0x1 is
 * set, executeBindings formats compliance_content with app_name as its argument and writes the
 * result into content. Invalidation and execution share mDirtyFlags under this object's lock, so
 * each invalidation is followed by at most one write of the text.
 */
package com.evlaza.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlaza.sdk.R;

public class DialogComplianceBindingImpl extends DialogComplianceBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // content has no entry here. Slot 1 is filled from that view's own binding tag because it
        // receives a value in executeBindings, while the listed views are located by id.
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
    public final com.evlaza.sdk.common.widget.customview.ShapeRelativeLayout mboundView0;

    public DialogComplianceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: root at 0, content at 1, and the six listed ids at 2 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public DialogComplianceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters: btnAgree is read from slot 6 and content from
        // slot 1.
        super(bindingComponent, root, 0
            , (com.evlaza.sdk.common.widget.customview.ShapeTextView) bindings[6]
            , (com.evlaza.sdk.common.widget.customview.ShapeTextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (com.evlaza.sdk.common.widget.customview.ShapeTextView) bindings[2]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tag that let mapBindings find content.
        this.content.setTag(null);
        // The root is cast to ShapeRelativeLayout, so the layout's root must be that class.
        this.mboundView0 = (com.evlaza.sdk.common.widget.customview.ShapeRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 so that the first execution fills content.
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
        return false;
    }


    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, so an invalidateAll that arrives while
        // the text is being set records new work instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After the constructor the flags are 0x1, so the text is set. A second executeBindings
        // without a new invalidation reads 0 and leaves content as it is.
        if ((dirtyFlags & 0x1L) != 0) {
            // The inner getString supplies app_name as the format argument of compliance_content.
            // Both strings come from content's own Resources, so they follow that view's
            // configuration.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content,
                    content.getResources().getString(R.string.compliance_content, content.getResources().getString(R.string.app_name)));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
