// Stand-in for Android-PickerView's listener.CustomListener (com.bigkoo.pickerview, not served by any registry).
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Given the inflated custom layout, to wire its buttons. */
public interface CustomListener {
    void customLayout(View v);
}
