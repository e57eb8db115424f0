/*
 * DoKit panel entry labelled "Developer" whose click opens DeveloperActivity.
 */
package app.core.main.util;

import android.content.Context;
import android.content.Intent;

import com.didichuxing.doraemonkit.kit.AbstractKit;

/**
 * DoKit kit that opens the developer screen.
 */
public class DeveloperKit extends AbstractKit {

  @Override public String getName() {
    return "Developer";
  }

  @Override public void onClick(Context context) {
    Intent intent = new Intent(context, DeveloperActivity.class);
    // The context DoKit hands over need not be an Activity, and starting an activity from any
    // other context requires a new task.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }
}
