/*
 * Color helpers for ButtonStyles: a state list in the same order as the drawables, a brightness
 * test, a fixed darkening and random colors from RandomColor.
 */
package app.ui.theme;

import android.content.res.ColorStateList;
import android.graphics.Color;

import java.util.Random;

public class ColorUtils {
    public static ColorStateList createColorStateList(int pressed, int normal) {
        // Colors pair with the state sets by index. The last, empty set gives disabled views
        // white.
        int[][] states = new int[][]{
                {android.R.attr.state_enabled,android.R.attr.state_pressed},
                {android.R.attr.state_enabled},
                {}
        };
        int[] colors = new int[]{
                pressed,
                normal,
                Color.WHITE
        };
        ColorStateList colorList = new ColorStateList(states, colors);
        return colorList;
    }

    /**
     * Weighted sum of the channels: white scores 255 and counts as light, while pure red scores
     * about 76 and does not.
     */
    public static boolean isLightColor(int color) {
        float light = Color.red(color) * 0.299f + Color.green(color)
                * 0.587f + Color.blue(color) * 0.114f;
        return light > 180;
    }

    public static int darkenColor(int color) {
        // Alpha is kept, and each RGB channel is scaled and truncated, so 200 becomes 160 and 255
        // becomes 204.
        float ratio = .8f;
        return Color.argb(Color.alpha(color), (int) (Color.red(color) * ratio),
                (int) (Color.green(color) * ratio),
                (int) (Color.blue(color) * ratio));
    }

    public static int randomColor(int alpha, int lower, int upper) {
        RandomColor color = new RandomColor(alpha, lower, upper);
        return color.nextColor();
    }

    public static int randomColor() {
        return randomColor(255, 80, 200);
    }

    public static class RandomColor {
        public RandomColor(int alpha, int lower, int upper) {
            // This check runs on the raw arguments, before the setters clamp them.
            if (upper <= lower) {
                throw new IllegalArgumentException("must be lower < upper");
            }
            setAlpha(alpha);
            setMin(lower);
            setMax(upper);
        }

        public int getAlpha() {
            return alpha;
        }

        public int nextColor() {
            // The +1 makes both bounds reachable: with 80 and 200 it draws 0 to 120, then adds 80.
            int r = getMin() + new Random().nextInt(getMax() - getMin() + 1);
            int g = getMin() + new Random().nextInt(getMax() - getMin() + 1);
            int b = getMin() + new Random().nextInt(getMax() - getMin() + 1);
            return Color.argb(getAlpha(), r, g, b);
        }

        public int getMin() {
            return min;
        }

        public int getMax() {
            return max;
        }

        public void setAlpha(int alpha) {
            if (alpha > 255) {
                alpha = 255;
            }
            if (alpha < 0) {
                alpha = 0;
            }
            this.alpha = alpha;
        }

        /**
         * Only the upper bound is capped, at 255.
         */
        public void setMax(int upper) {
            if (upper > 255) {
                upper = 255;
            }
            this.max = upper;
        }

        /**
         * Only negative values are raised, to 0.
         */
        public void setMin(int lower) {
            if (lower < 0) {
                lower = 0;
            }
            this.min = lower;
        }

        int alpha;  // 0 ~ 255
        int min;
        int max;
    }
}
