package com.evlaza.sdk.common.widget.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import app.ui.shape.ShapeDrawableBuilder;

/**
 * A TextView whose background is built from the ShapeView attributes (corner_radius,
 * solid_color, stroke and gradient) by ShapeDrawableBuilder.
 */
public class ShapeTextView extends TextView {
  public final ShapeDrawableBuilder shapeBuilder;

  public ShapeTextView(Context context) {
    this(context, null);
  }

  public ShapeTextView(Context context, AttributeSet attrs) {
    // Keeps the theme's textViewStyle, as TextView's own two-argument constructor does.
    this(context, attrs, android.R.attr.textViewStyle);
  }

  public ShapeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Uses the same defStyleAttr, so shape attributes set in the textViewStyle theme style are
    // read too; attrs may be null.
    shapeBuilder = ShapeDrawableBuilder.create(this, attrs, defStyleAttr, 0);
  }
}
