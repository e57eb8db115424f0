/*
 * Concrete binding for activity_developer that finds each view once and has no values to recompute
 * afterwards. A static table maps view ids to slots in a 17-entry array. The constructor fills
 * that array by walking the root, casts each slot into the parent's fields, then marks the binding
 * dirty and requests a rebind. The layout has no variables or expressions, so executeBindings only
 * clears the dirty flags, and hasPendingBindings reports true only between an invalidation and
 * that clearing.
 */
package com.evlaza.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlaza.sdk.R;

public class ActivityDeveloperBindingImpl extends ActivityDeveloperBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the array that mapBindings fills: R.id.toolbar maps to 1, so the
        // Toolbar is read from bindings[1]. Slot 0 is not listed because it holds the layout root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.umengDevice, 2);
        sViewsWithIds.put(R.id.adYkyInclude, 3);
        sViewsWithIds.put(R.id.adTestTools, 4);
        sViewsWithIds.put(R.id.rewardAdStatus, 5);
        sViewsWithIds.put(R.id.rewardAd, 6);
        sViewsWithIds.put(R.id.rewardAdTT, 7);
        sViewsWithIds.put(R.id.rewardAdYky, 8);
        sViewsWithIds.put(R.id.interstitialAdStatus, 9);
        sViewsWithIds.put(R.id.interstitialAd, 10);
        sViewsWithIds.put(R.id.interstitialAdTT, 11);
        sViewsWithIds.put(R.id.interstitialAdYky, 12);
        sViewsWithIds.put(R.id.bannerAd, 13);
        sViewsWithIds.put(R.id.mrecAd, 14);
        sViewsWithIds.put(R.id.bannerContainer, 15);
        sViewsWithIds.put(R.id.mrecContainer, 16);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ActivityDeveloperBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: slot 0 for the root plus the 16 slots listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ActivityDeveloperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: the first
        // one, adTestTools, comes from slot 4 because R.id.adTestTools was mapped to 4. The 0
        // declares that there are no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag that was read while mapping the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later lookup on that view returns it.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones and replaces that value
        // with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use, so
            // it cannot be seen halfway through an update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The layout has no variables, so nothing is stored, and the result is true for any
            // id.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields there is nothing to react to, so no change causes a rebind.
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view takes a value from data, so pending work consists only of clearing the flag,
            // after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
