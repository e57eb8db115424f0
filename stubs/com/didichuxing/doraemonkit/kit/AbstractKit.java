// Stand-in for DoKit's kit base type: a named entry that the panel opens with onClick.
package com.didichuxing.doraemonkit.kit;

import android.content.Context;

public abstract class AbstractKit {
  public abstract String getName();

  public abstract void onClick(Context context);
}
