// A small replacement for the androidx data-binding runtime (databinding-runtime), written from
// this project's calls only: what the generated bindings in com.evlaza.sdk.databinding use.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the generated bindings. Unlike the real runtime there are no observables and no
 * scheduled rebinds: requestRebind runs executeBindings at once, on the calling thread.
 */
public abstract class ViewDataBinding {
  private static final String BINDING_TAG_PREFIX = "binding_";

  private final View mRoot;

  /**
   * bindingComponent and localFieldCount are ignored here. The real constructor keeps them for
   * observed fields.
   */
  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    mRoot = root;
  }

  public View getRoot() {
    return mRoot;
  }

  public abstract void invalidateAll();

  public abstract boolean hasPendingBindings();

  public abstract boolean setVariable(int variableId, Object value);

  protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

  protected abstract void executeBindings();

  /** Runs the pending bindings now. */
  protected void requestRebind() {
    executeBindings();
  }

  /** Nothing here looks a binding up from its view, so the root needs no tag. */
  protected void setRootTag(View view) {
  }

  protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater,
      int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
        (DataBindingComponent) bindingComponent);
  }

  protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
    return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
  }

  /**
   * Walks the whole tree under root and returns its views by binding slot: the root at 0 when its
   * tag is a "layout..." string, a view tagged "binding_N" at N, and any other view whose id is
   * in viewsWithIds at the slot mapped to that id. The first view found for a slot keeps it.
   * Included layouts are not supported: this app has none, so includes is ignored.
   */
  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
      int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    mapBindings(root, true, bindings, viewsWithIds);
    return bindings;
  }

  private static void mapBindings(View view, boolean isRoot, Object[] bindings,
      SparseIntArray viewsWithIds) {
    Object tag = view.getTag();
    String stringTag = tag instanceof String ? (String) tag : null;
    int index = -1;
    if (isRoot && stringTag != null && stringTag.startsWith("layout")) {
      // The root always takes slot 0 here. The real runtime uses the number after the last
      // underscore of the tag.
      index = 0;
    } else if (stringTag != null && stringTag.startsWith(BINDING_TAG_PREFIX)) {
      index = parseIndex(stringTag, BINDING_TAG_PREFIX.length());
    } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
      index = viewsWithIds.get(view.getId(), -1);
    }
    if (index >= 0 && index < bindings.length && bindings[index] == null) {
      bindings[index] = view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        mapBindings(group.getChildAt(i), false, bindings, viewsWithIds);
      }
    }
  }

  /** The number after the prefix, or -1 when the rest of the tag is not all digits. */
  private static int parseIndex(String tag, int start) {
    if (start >= tag.length() || tag.length() - start > 9) {
      return -1;
    }
    int value = 0;
    for (int i = start; i < tag.length(); i++) {
      char c = tag.charAt(i);
      if (c < '0' || c > '9') {
        return -1;
      }
      value = value * 10 + (c - '0');
    }
    return value;
  }

  /** Included-layout table of a binding; this app has no included layouts, so it stays empty. */
  public static class IncludedLayouts {
  }
}
