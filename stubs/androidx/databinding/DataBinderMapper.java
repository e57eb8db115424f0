// A small replacement for the androidx data-binding runtime (databinding-runtime), written from
// this project's calls only.
package androidx.databinding;

import android.view.View;

import java.util.List;

/**
 * Maps a layout id and an inflated root view to its binding class; the app's generated
 * com.evlaza.sdk.DataBinderMapperImpl is the one that knows this project's layouts.
 */
public abstract class DataBinderMapper {
  /** Other mappers to ask when this one does not know a layout. */
  public abstract List<DataBinderMapper> collectDependencies();

  /** Returns null when the layout is not one of this mapper's. */
  public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId);

  public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId);

  /** Layout id for a root tag such as "layout/game_window_0", or 0 when unknown. */
  public abstract int getLayoutId(String tag);

  public abstract String convertBrIdToString(int id);
}
