/*
 * Maps data binding layout resources and root view tags to the generated binding classes for five
 * layouts. getDataBinder turns a layout resource id into a local constant, then checks the root
 * view's tag to choose the binding class; dialog_compliance chooses between a landscape class and
 * a default class. getLayoutId goes the other way, from tag to layout resource id, and
 * convertBrIdToString maps binding variable ids to names. collectDependencies adds the library's
 * base adapters mapper.
 */
package com.evlaza.sdk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlaza.sdk.databinding.ActivityDeveloperBindingImpl;
import com.evlaza.sdk.databinding.DialogComplianceBindingImpl;
import com.evlaza.sdk.databinding.DialogComplianceBindingLandImpl;
import com.evlaza.sdk.databinding.DialogComplianceLandscapeBindingImpl;
import com.evlaza.sdk.databinding.GameWindowBindingImpl;
import com.evlaza.sdk.databinding.UiCrossInstallAppBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final int LAYOUT_ACTIVITYDEVELOPER = 1;

    public static final int LAYOUT_DIALOGCOMPLIANCE = 2;

    public static final int LAYOUT_DIALOGCOMPLIANCELANDSCAPE = 3;

    public static final int LAYOUT_GAMEWINDOW = 4;

    public static final int LAYOUT_UICROSSINSTALLAPP = 5;

    /**
     * Maps layout resource ids to local constants. SparseIntArray.get returns 0 for ids not
     * listed, so the constants start at 1 and 0 can mean "not ours".
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_developer, LAYOUT_ACTIVITYDEVELOPER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_compliance, LAYOUT_DIALOGCOMPLIANCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_compliance_landscape, LAYOUT_DIALOGCOMPLIANCELANDSCAPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_window, LAYOUT_GAMEWINDOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_cross_install_app, LAYOUT_UICROSSINSTALLAPP);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Other mappers to consult along with this one; here the only one is the base adapters
        // mapper.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: a layout this module does not list maps to 0, the check below fails, and the
        // method returns null, meaning this mapper gives no binding.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The inflated root's tag names the resource variant, and without a tag no binding
            // class can be chosen.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYDEVELOPER: {
                    if ("layout/activity_developer_0".equals(tag)) {
                        return new ActivityDeveloperBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_developer is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCOMPLIANCE: {
                    // One layout resource, two variants. A root tagged
                    // "layout-land/dialog_compliance_0" gets DialogComplianceBindingLandImpl, one
                    // tagged "layout/dialog_compliance_0" gets DialogComplianceBindingImpl, and
                    // any other tag throws.
                    if ("layout-land/dialog_compliance_0".equals(tag)) {
                        return new DialogComplianceBindingLandImpl(component, view);
                    }
                    if ("layout/dialog_compliance_0".equals(tag)) {
                        return new DialogComplianceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_compliance is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCOMPLIANCELANDSCAPE: {
                    // dialog_compliance_landscape is a separate resource from dialog_compliance,
                    // with one tag and its own binding class.
                    if ("layout/dialog_compliance_landscape_0".equals(tag)) {
                        return new DialogComplianceLandscapeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_compliance_landscape is invalid. Received: " + tag);
                }
                case  LAYOUT_GAMEWINDOW: {
                    if ("layout/game_window_0".equals(tag)) {
                        return new GameWindowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for game_window is invalid. Received: " + tag);
                }
                case  LAYOUT_UICROSSINSTALLAPP: {
                    if ("layout/ui_cross_install_app_0".equals(tag)) {
                        return new UiCrossInstallAppBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ui_cross_install_app is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The multi-root form returns null when the array is null or empty.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // For listed layouts only the first view's tag is checked. Every path then returns null,
        // so none of these layouts is bound from a view array.
        if(localizedLayoutId > 0) {
            if(views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // An unknown tag maps to 0, the same as a null tag.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 ("_all") is listed, and SparseArray.get returns null for any other id.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    public static class InnerLayoutIdLookup {
        /**
         * Six keys for five layouts, because both dialog_compliance tags map to the same resource
         * id.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

        static {
            sKeys.put("layout/activity_developer_0", com.evlaza.sdk.R.layout.activity_developer);
            sKeys.put("layout-land/dialog_compliance_0", com.evlaza.sdk.R.layout.dialog_compliance);
            sKeys.put("layout/dialog_compliance_0", com.evlaza.sdk.R.layout.dialog_compliance);
            sKeys.put("layout/dialog_compliance_landscape_0", com.evlaza.sdk.R.layout.dialog_compliance_landscape);
            sKeys.put("layout/game_window_0", com.evlaza.sdk.R.layout.game_window);
            sKeys.put("layout/ui_cross_install_app_0", com.evlaza.sdk.R.layout.ui_cross_install_app);
        }
    }
}
