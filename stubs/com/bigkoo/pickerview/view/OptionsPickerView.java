// Stand-in for Android-PickerView's view.OptionsPickerView (com.bigkoo.pickerview, not served by any registry).
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.List;

/**
 * A bottom dialog holding the custom layout and a wheel (NumberPicker) over the first option list.
 * The wheel goes into the layout's "optionspicker" group when it has one, else below the layout.
 * returnData() reports the wheel's position to the select listener.
 */
public class OptionsPickerView {

    private final OptionsPickerBuilder options;
    private final Dialog dialog;
    private final NumberPicker wheel;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.options = builder;
        dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xffffffff);
        wheel = new NumberPicker(builder.context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        wheel.setTranslationX(builder.xOffsetOne);
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextColor(builder.textColorCenter);
            wheel.setTextSize(builder.textSizeContent * builder.context.getResources().getDisplayMetrics().scaledDensity);
        }
        ViewGroup holder = root;
        if (builder.layoutRes != 0) {
            View custom = LayoutInflater.from(builder.context).inflate(builder.layoutRes, root, false);
            root.addView(custom);
            int id = builder.context.getResources().getIdentifier("optionspicker", "id", builder.context.getPackageName());
            View group = id == 0 ? null : custom.findViewById(id);
            if (group instanceof ViewGroup) {
                holder = (ViewGroup) group;
                holder.removeAllViews();
            }
            if (builder.customListener != null) builder.customListener.customLayout(custom);
        }
        holder.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Puts the items on the wheel, keeping the position when it is still in range. */
    public void setPicker(List<?> optionsItems) {
        String[] labels = new String[Math.max(1, optionsItems.size())];
        labels[0] = "";
        for (int i = 0; i < optionsItems.size(); i++) labels[i] = String.valueOf(optionsItems.get(i));
        int value = Math.min(wheel.getValue(), labels.length - 1);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(value);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Reports the wheel's current position as options1 (options2 and options3 are 0). */
    public void returnData() {
        if (options.selectListener != null) options.selectListener.onOptionsSelect(wheel.getValue(), 0, 0, wheel);
    }
}
