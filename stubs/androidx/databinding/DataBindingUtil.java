// A small replacement for the androidx data-binding runtime (databinding-runtime), written from
// this project's calls only.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Inflates layouts and binds them through the app's mapper, com.evlaza.sdk.DataBinderMapperImpl,
 * falling back to the mappers it depends on. A layout no mapper knows binds to null, as in the
 * real runtime.
 */
public class DataBindingUtil {
  private static List<DataBinderMapper> sMappers;

  private DataBindingUtil() {
  }

  /** Always null: this app sets no default component. */
  public static DataBindingComponent getDefaultComponent() {
    return null;
  }

  /**
   * Inflates layoutId into parent and binds it. When attached, the bound view is the one just
   * added, the parent's last child, since inflate then returns the parent itself.
   */
  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, layoutId, parent, attachToParent, getDefaultComponent());
  }

  /** Sets the activity's content to layoutId and binds the view that layout added. */
  public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
    activity.setContentView(layoutId);
    ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
    // Only child 0 is bound here. The real runtime binds all the added views when a layout adds
    // several, as a merge root does.
    return bind(getDefaultComponent(), content.getChildAt(0), layoutId);
  }

  static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
      ViewGroup parent, boolean attachToParent, DataBindingComponent component) {
    View view = inflater.inflate(layoutId, parent, attachToParent);
    if (parent != null && attachToParent) {
      view = parent.getChildAt(parent.getChildCount() - 1);
    }
    return bind(component, view, layoutId);
  }

  @SuppressWarnings("unchecked")
  static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root,
      int layoutId) {
    for (DataBinderMapper mapper : getMappers()) {
      ViewDataBinding binding = mapper.getDataBinder(component, root, layoutId);
      if (binding != null) {
        return (T) binding;
      }
    }
    return null;
  }

  /** The app's mapper followed by its dependencies, created on first use. */
  private static synchronized List<DataBinderMapper> getMappers() {
    if (sMappers == null) {
      DataBinderMapper appMapper = new com.evlaza.sdk.DataBinderMapperImpl();
      List<DataBinderMapper> mappers = new ArrayList<>();
      mappers.add(appMapper);
      mappers.addAll(appMapper.collectDependencies());
      sMappers = mappers;
    }
    return sMappers;
  }
}
