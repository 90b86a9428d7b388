// Stand-in for Android-PickerView's builder.OptionsPickerBuilder (com.bigkoo.pickerview, not served by any registry).
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/** Collects the picker's layout, listeners and text settings; build() makes the picker. */
public class OptionsPickerBuilder {

    /**
     * Settings sit in public fields that OptionsPickerView reads straight from this builder; the
     * library keeps them in a separate PickerOptions object instead.
     */
    public final Context context;
    public final OnOptionsSelectListener selectListener;
    public int layoutRes;
    public CustomListener customListener;
    public int textColorCenter = 0xff2a2a2a;
    public int textColorOut = 0xffa8a8a8;
    public int dividerColor = 0xffd5d5d5;
    public int textSizeContent = 18;
    public float lineSpacingMultiplier = 1.6f;
    public int xOffsetOne, xOffsetTwo, xOffsetThree;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.selectListener = listener;
    }

    public OptionsPickerBuilder setLayoutRes(int res, CustomListener listener) {
        this.layoutRes = res;
        this.customListener = listener;
        return this;
    }

    /** Horizontal text offsets of the three wheels, in pixels. */
    public OptionsPickerBuilder setTextXOffset(int xOffsetOne, int xOffsetTwo, int xOffsetThree) {
        this.xOffsetOne = xOffsetOne;
        this.xOffsetTwo = xOffsetTwo;
        this.xOffsetThree = xOffsetThree;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        return this;
    }

    public OptionsPickerBuilder setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int textSizeSp) {
        this.textSizeContent = textSizeSp;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        return this;
    }

    public OptionsPickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    public OptionsPickerView build() {
        return new OptionsPickerView(this);
    }
}
