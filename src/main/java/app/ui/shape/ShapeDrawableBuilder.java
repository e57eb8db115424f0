/*
 * Builds a rectangular GradientDrawable background for a view from styled XML attributes and lets
 * callers change its colors later. The constructor reads each ShapeView attribute into a public
 * field. It then calls buildDrawable unless the declared background is a drawable other than a
 * plain color. buildDrawable turns the fields into one drawable and sets it on the view. The three
 * setters update fields and then either change the view's current GradientDrawable in place or
 * rebuild it when the background is of another type.
 */
package app.ui.shape;

import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.evlaza.sdk.R;

public final class ShapeDrawableBuilder {

    /**
     * Same as calling the constructor; the drawable is built during construction.
     */
    public static ShapeDrawableBuilder create(View view, AttributeSet attrSet, int defStyle, int defRes) {
        return new ShapeDrawableBuilder(view, attrSet, defStyle, defRes);
    }

    public View mView;
    public Drawable mBackground;

    /**
     * Uniform radius in pixels; when it is above zero, buildDrawable uses it and ignores the
     * per-corner values.
     */
    public float cornerRadius;

    public int solidColor;

    public int strokeWidth;
    public int strokeColor;

    public float cornerBottomStart;

    public float cornerBottomEnd;

    public float cornerTopStart;

    public float cornerTopEnd;

    /**
     * Gradient ints and floats use -1 as "not set", while any color field equal to 0 counts as
     * unset.
     */
    public int gradientType;
    public int gradientStartColor;
    public int gradientCenterColor;
    public int gradientEndColor;
    public boolean gradientUseLevel;
    public float gradientRadius;
    public float gradientCenterX;
    public float gradientCenterY;
    public int gradientOrientation;

    /**
     * defStyle and defRes go to obtainStyledAttributes as the default style attribute and the
     * default style resource.
     */
    public ShapeDrawableBuilder(View view, AttributeSet attrSet, int defStyle, int defRes) {
        TypedArray attributes = null;
        try {
            attributes = view.getContext().obtainStyledAttributes(attrSet, R.styleable.ShapeView, defStyle, defRes);
            cornerRadius = attributes.getDimension(R.styleable.ShapeView_corner_radius, .0f);

            solidColor = attributes.getColor(R.styleable.ShapeView_solid_color, 0);

            strokeWidth = attributes.getDimensionPixelSize(R.styleable.ShapeView_stroke_width, 0);
            strokeColor = attributes.getColor(R.styleable.ShapeView_stroke_color, 0);

            cornerBottomStart = attributes.getDimension(R.styleable.ShapeView_corner_bottom_start, cornerRadius);
            cornerBottomEnd = attributes.getDimension(R.styleable.ShapeView_corner_bottom_end, cornerRadius);
            cornerTopStart = attributes.getDimension(R.styleable.ShapeView_corner_top_start, cornerRadius);
            cornerTopEnd = attributes.getDimension(R.styleable.ShapeView_corner_top_end, cornerRadius);

            gradientStartColor = attributes.getColor(R.styleable.ShapeView_gradient_start_color, 0);
            gradientCenterColor = attributes.getColor(R.styleable.ShapeView_gradient_center_color, 0);
            gradientEndColor = attributes.getColor(R.styleable.ShapeView_gradient_end_color, 0);

            gradientType = attributes.getInteger(R.styleable.ShapeView_gradient_type, -1);
            gradientOrientation = attributes.getInteger(R.styleable.ShapeView_gradient_orientation, -1);
            gradientCenterX = attributes.getDimension(R.styleable.ShapeView_gradient_center_x, -1f);
            gradientCenterY = attributes.getDimension(R.styleable.ShapeView_gradient_center_y, -1f);
            gradientRadius = attributes.getDimension(R.styleable.ShapeView_gradient_radius, -1f);
            gradientUseLevel = attributes.getBoolean(R.styleable.ShapeView_gradient_use_level, false);
            mBackground = attributes.getDrawable(R.styleable.ShapeView_android_background);
        } catch (Exception e) {
            // If reading fails, fields not yet read keep their Java defaults (0, 0f, false, null),
            // and a null background then leads to a build.
            e.printStackTrace();
        } finally {
            // recycle runs even when reading throws; the null check covers obtainStyledAttributes
            // itself failing.
            if (attributes != null) {
                attributes.recycle();
            }
        }
        // Must be set before buildDrawable, which sets the background through mView.
        mView = view;
        // Only replace a missing or plain color background with the built shape
        if (mBackground == null || mBackground instanceof ColorDrawable) {
            buildDrawable();
        }
    }

    public void buildDrawable() {

        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        if (solidColor != 0) {
            drawable.setColor(solidColor);
        }

        // A positive cornerRadius wins. Otherwise, nonzero per-corner values fill eight radii as
        // x/y pairs in setCornerRadii order (top-left, top-right, bottom-right, bottom-left), so
        // start is treated as left. Example: top start 8 with the rest 0 gives {8,8,0,0,0,0,0,0}.
        if (cornerRadius > 0) {
            drawable.setCornerRadius(cornerRadius);
        } else if (cornerTopStart != 0f || cornerTopEnd != 0f || cornerBottomEnd != 0f || cornerBottomStart != 0f) {
            float[] radiusArray = new float[8];
            radiusArray[0] = radiusArray[1] = cornerTopStart;
            radiusArray[2] = radiusArray[3] = cornerTopEnd;
            radiusArray[4] = radiusArray[5] = cornerBottomEnd;
            radiusArray[6] = radiusArray[7] = cornerBottomStart;
            drawable.setCornerRadii(radiusArray);
        }

        // A border needs both a positive width and a nonzero color; either one alone draws no
        // border.
        if (strokeWidth > 0 && strokeColor != 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }

        drawable.setUseLevel(gradientUseLevel);
        // Only a radius or center that was set explicitly reaches the drawable, and the center
        // needs both coordinates.
        if (gradientRadius != -1f) {
            drawable.setGradientRadius(gradientRadius);
        }
        if (gradientCenterX != -1f && gradientCenterY != -1f) {
            drawable.setGradientCenter(gradientCenterX, gradientCenterY);
        }


        // Values 0 to 7 map to the eight orientations. Unknown values keep TOP_BOTTOM, and an
        // absent attribute skips setOrientation entirely.
        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;
        if (gradientOrientation != -1) {
            switch (gradientOrientation) {
                case 0:
                    orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                    break;
                case 1:
                    orientation = GradientDrawable.Orientation.TR_BL;
                    break;
                case 2:
                    orientation = GradientDrawable.Orientation.RIGHT_LEFT;
                    break;
                case 3:
                    orientation = GradientDrawable.Orientation.BR_TL;
                    break;
                case 4:
                    orientation = GradientDrawable.Orientation.BOTTOM_TOP;
                    break;
                case 5:
                    orientation = GradientDrawable.Orientation.BL_TR;
                    break;
                case 6:
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                    break;
                case 7:
                    orientation = GradientDrawable.Orientation.TL_BR;
                    break;
            }
            drawable.setOrientation(orientation);
        }

        // The integer goes to setGradientType unchanged, so it must be one of GradientDrawable's
        // type constants.
        if (gradientType != -1) {
            drawable.setGradientType(gradientType);
        }

        // Start and end must both be nonzero. A zero center gives two stops, e.g. start red,
        // center 0, end blue gives {red, blue}.
        if (gradientStartColor != 0 && gradientEndColor != 0) {
            if (gradientCenterColor != 0) {
                drawable.setColors(new int[]{gradientStartColor, gradientCenterColor, gradientEndColor});
            } else {
                drawable.setColors(new int[]{gradientStartColor, gradientEndColor});
            }
        }

        // Replaces any background the view had, including a declared ColorDrawable.
        mView.setBackground(drawable);
    }

    /**
     * Clears the gradient stops so a later rebuild draws a solid fill; an existing
     * GradientDrawable is only recolored and keeps its corners and stroke.
     */
    public void setSolidColor(int color) {
        this.solidColor = color;
        gradientStartColor = 0;
        gradientCenterColor = 0;
        gradientEndColor = 0;
        if (mView.getBackground() instanceof GradientDrawable) {
            GradientDrawable drawable = (GradientDrawable) mView.getBackground();
            drawable.setColor(solidColor);
        } else {
            buildDrawable();
        }
    }

    public void setGradientColors(int[] colors) {
        // Fewer than two colors throws. {a,b} stores center 0 and end b, and {a,b,c} stores center
        // b and end c. The in-place path passes the whole array to the drawable, while a rebuild
        // uses only the stored fields.
        if (colors.length < 2) throw new RuntimeException("colors length < 2");
        gradientStartColor = colors[0];
        if (colors.length == 2) {
            gradientCenterColor = 0;
            gradientEndColor = colors[1];
        } else {
            gradientCenterColor = colors[1];
            gradientEndColor = colors[2];
        }
        solidColor = 0;

        if (mView.getBackground() instanceof GradientDrawable) {
            GradientDrawable drawable = (GradientDrawable) mView.getBackground();
            drawable.setColor(0);
            drawable.setColors(colors);
        } else {
            buildDrawable();
        }
    }

    /**
     * Reuses the stored strokeWidth. A rebuild draws the new color only when that width is
     * positive.
     */
    public void setStrokeColor(int color) {
        this.strokeColor = color;

        if (mView.getBackground() instanceof GradientDrawable) {
            GradientDrawable drawable = (GradientDrawable) mView.getBackground();
            drawable.setStroke(strokeWidth, strokeColor);
        } else {
            buildDrawable();
        }
    }
}
