/*
 * Builds rounded, press-aware button backgrounds and styles TextViews with them. Every builder
 * ends in createStateList, fed by solid rects from createRoundRect or bordered ones from
 * createStrokedRoundRect. The apply methods set such a background along with a matching text
 * ColorStateList from ColorUtils and fake bold. Overloads without a color pick one through
 * ColorUtils.randomColor, so each call can look different.
 */
package app.ui.theme;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.TextView;

public class ButtonStyles {
    /**
     * Static helpers only; the throwing constructor also blocks reflective instantiation.
     */
    private ButtonStyles() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static StateListDrawable createStateList(Drawable pressed,
                                                    Drawable normal) {
        StateListDrawable selector = new StateListDrawable();
        // StateListDrawable picks the first matching set. The empty set matches anything, so it
        // must come last; here it catches disabled buttons.
        int[][] states = new int[][]{
                {android.R.attr.state_enabled,
                        android.R.attr.state_pressed},
                {android.R.attr.state_enabled},
                {}
        };
        selector.addState(states[0], pressed);
        selector.addState(states[1], normal);
        // The disabled look is always a gray rect with radius 10, whatever radius the other
        // drawables use.
        GradientDrawable dftDisabled = createRoundRect(10, Color.GRAY);
        selector.addState(states[2], dftDisabled);
        return selector;
    }

    public static GradientDrawable createRoundRect(int radius, int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(radius);
        shape.setColor(color);
        shape.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        return shape;
    }

    /**
     * Pressed is solid pressedColor; normal is fillColor with a pressedColor border, so on press
     * the border color fills the whole shape.
     */
    public static StateListDrawable createOutlinedStates(int radius,
                                                         int strokeWidth, int pressedColor, int fillColor) {
        GradientDrawable pressed = createRoundRect(radius, pressedColor);
        GradientDrawable normal = createStrokedRoundRect(radius, fillColor,
                pressedColor, strokeWidth);
        return createStateList(pressed, normal);
    }

    public static StateListDrawable createDefaultOutlinedStates() {
        return createOutlinedStates(10, 4, ColorUtils.randomColor(), Color.TRANSPARENT);
    }

    /**
     * Arguments are radius, fill, border color, then width. createStrokedStateList puts its
     * pressed color in the fill slot.
     */
    public static GradientDrawable createStrokedRoundRect(int radius,
                                                          int fillColor, int pressedColor, int strokeWidth) {
        GradientDrawable shape = new GradientDrawable();
        shape.setStroke(strokeWidth, pressedColor);
        shape.setColor(fillColor);
        shape.setCornerRadius(radius);
        shape.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        return shape;
    }

    public static StateListDrawable createStateListFromColors(int radius,
                                                              int pressedColor, int normalColor) {
        GradientDrawable pressed = createRoundRect(radius, pressedColor);
        GradientDrawable normal = createRoundRect(radius, normalColor);
        return createStateList(pressed, normal);
    }

    /**
     * Pressed is pressedColor with a normalColor border; normal is solid normalColor.
     */
    public static StateListDrawable createStrokedStateList(int radius,
                                                           int width, int pressedColor, int normalColor) {
        GradientDrawable pressed = createStrokedRoundRect(radius, pressedColor,
                normalColor, width);
        GradientDrawable normal = createRoundRect(radius, normalColor);
        return createStateList(pressed, normal);
    }

    /**
     * No border is drawn: pressed is fillColor with each channel scaled to 80%, and normal is
     * fillColor itself.
     */
    public static StateListDrawable createStateListWithStroke(int radius,
                                                              int fillColor) {
        return createStateListFromColors(radius, ColorUtils.darkenColor(fillColor),
                fillColor);
    }

    public static StateListDrawable createDefaultStateList(int radius) {
        return createStateListFromColors(radius, ColorUtils.randomColor(), ColorUtils.randomColor());
    }

    public static StateListDrawable createTintedStateList(int radius) {
        return createStateListWithStroke(radius, ColorUtils.randomColor());
    }

    public static StateListDrawable createDefaultStateList() {
        return createDefaultStateList(10);
    }

    public static StateListDrawable createTintedStateList() {
        return createTintedStateList(10);
    }

    /**
     * Normal shows a white fill, a color border and color text; pressed fills with color and turns
     * the text white. A disabled view gets the gray background and white text.
     */
    public static void applyOutlineStyle(TextView view, int width, int radius,
                                         int color) {
        StateListDrawable selector = ButtonStyles.createOutlinedStates(radius,
                width, color, Color.WHITE);
        view.setBackgroundDrawable(selector);
        view.setTextColor(ColorUtils.createColorStateList(Color.WHITE, color));
        // Fake bold is added to the paint's existing flags.
        view.getPaint().setFlags(view.getPaint().getFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
    }

    public static void applyOutlineStyle(TextView view, int color) {
        applyOutlineStyle(view, 6, 10, color);
    }

    /**
     * The inverse of the outline look: normal is solid color with white text, while pressed is
     * white with a color border and color text.
     */
    public static void applyFilledStyle(TextView view, int width, int radius,
                                        int color) {
        StateListDrawable selector = ButtonStyles.createStrokedStateList(
                radius, width, Color.WHITE, color);
        view.setBackgroundDrawable(selector);
        view.setTextColor(ColorUtils.createColorStateList(color, Color.WHITE));
        view.getPaint().setFlags(view.getPaint().getFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
    }

    public static void applyOutlineStyle(TextView view, int width, int radius) {
        applyOutlineStyle(view, width, radius, ColorUtils.randomColor());
    }

    /**
     * Border width 6 and radius 10, with a new random color on every call.
     */
    public static void applyOutlineStyle(TextView view) {
        applyOutlineStyle(view, 6, 10);
    }

    public static void applyFilledStyle(TextView view, int width, int radius) {
        applyFilledStyle(view, width, radius, ColorUtils.randomColor());
    }

    public static void applyFilledStyle(TextView view) {
        applyFilledStyle(view, 6, 10);
    }
}
