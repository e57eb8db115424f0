// Stand-in for the DoKit developer panel: keeps the custom kits given on build so they can be
// opened (onClick) as the panel would (tag "DoKit").
package com.didichuxing.doraemonkit;

import android.app.Application;
import android.util.Log;

import com.didichuxing.doraemonkit.kit.AbstractKit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DoKit {
  private static final List<AbstractKit> kits = new ArrayList<>();

  /** The kits registered by the last build. */
  public static synchronized List<AbstractKit> getKits() {
    return Collections.unmodifiableList(new ArrayList<>(kits));
  }

  public static class Builder {
    private String productId;
    private final List<AbstractKit> customKits = new ArrayList<>();

    public Builder(Application application) {
    }

    public Builder productId(String productId) {
      this.productId = productId;
      return this;
    }

    public Builder customKits(List<? extends AbstractKit> kits) {
      customKits.clear();
      if (kits != null) customKits.addAll(kits);
      return this;
    }

    public void build() {
      List<String> names = new ArrayList<>();
      for (AbstractKit kit : customKits) names.add(kit.getName());
      Log.d("DoKit", "build(" + productId + ", " + names + ")");
      synchronized (DoKit.class) {
        kits.clear();
        kits.addAll(customKits);
      }
    }
  }
}
