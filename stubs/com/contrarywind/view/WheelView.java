// Stand-in for Android-PickerView's wheel (com.contrarywind.view.WheelView, not served by any registry).
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The wheel a PickerView custom layout must hold (options1..3). Only inflated here: the
 * OptionsPickerView stand-in replaces the layout's wheels with its own.
 */
public class WheelView extends View {

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
