package com.evlaza.sdk.common.widget.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.ui.shape.ShapeDrawableBuilder;

/**
 * A FrameLayout whose background is built from the ShapeView attributes (corner_radius,
 * solid_color, stroke and gradient) by ShapeDrawableBuilder.
 */
public class ShapedFrameLayout extends FrameLayout {
  public final ShapeDrawableBuilder shapeBuilder;

  public ShapedFrameLayout(Context context) {
    this(context, null);
  }

  public ShapedFrameLayout(Context context, AttributeSet attrs) {
    // Style 0 matches FrameLayout's own two-argument constructor.
    this(context, attrs, 0);
  }

  public ShapedFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Created after super with the same defStyleAttr; attrs is null when the view is made in code.
    shapeBuilder = ShapeDrawableBuilder.create(this, attrs, defStyleAttr, 0);
  }
}
