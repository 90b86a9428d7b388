// Stand-in for Android-PickerView's listener.OnOptionsSelectListener (com.bigkoo.pickerview, not served by any registry).
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Told the picked positions of the three option columns (only the first is used here). */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
