package com.evlaza.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlaza.sdk.R;

public class GameWindowBindingImpl extends GameWindowBinding {

    /**
     * No included layouts; the root game_window is slot 0 through its layout tag, the other views
     * are found by id.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the layout order from 1 to 8, so mapBindings gets a count of 9.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is the view's index in the bindings array; changing one means changing the
        // matching cast in the constructor.
        sViewsWithIds.put(R.id.ad_container, 1);
        sViewsWithIds.put(R.id.mrec_container, 2);
        sViewsWithIds.put(R.id.nativeAd, 3);
        sViewsWithIds.put(R.id.splash_layout, 4);
        sViewsWithIds.put(R.id.bottom_logo, 5);
        sViewsWithIds.put(R.id.logo, 6);
        sViewsWithIds.put(R.id.app_name, 7);
        sViewsWithIds.put(R.id.splash_container, 8);
    }

    public GameWindowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: root at 0 plus eight id views at 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public GameWindowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow GameWindowBinding's constructor order; each index must agree with
        // sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (com.evlaza.sdk.common.widget.customview.ShapedFrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            );
        // The root has an id, so it is the gameWindow field rather than an mboundView0; its layout
        // tag is cleared once mapped.
        this.gameWindow.setTag(null);
        // Stores this binding in the root's tag so DataBindingUtil can find it from the view.
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass, which binds no expressions.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag bit is enough because no variables or fields are tracked.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings write under.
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
        // With a local field count of 0 no observable is watched, so no change ever asks for a
        // rebind.
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions in this layout; clearing the flags ends the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
