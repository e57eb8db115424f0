// A small replacement for the androidx data-binding runtime (databinding-adapters), written from
// this project's calls only.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * The android:text adapter the generated bindings call.
 */
public class TextViewBindingAdapter {
  private TextViewBindingAdapter() {
  }

  /**
   * Sets the text only when it changed, so an unchanged rebind keeps the cursor and does not
   * relayout. Spanned text is compared with equals, which also compares its spans; a null text
   * on an empty view counts as unchanged.
   */
  public static void setText(TextView view, CharSequence text) {
    CharSequence oldText = view.getText();
    if (text == oldText || (text == null && oldText.length() == 0)) {
      return;
    }
    if (text instanceof Spanned ? text.equals(oldText) : TextUtils.equals(text, oldText)) {
      return;
    }
    view.setText(text);
  }
}
