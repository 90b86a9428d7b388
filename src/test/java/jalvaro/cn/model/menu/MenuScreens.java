package jalvaro.cn.model.menu;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import jalvaro.cn.JobTest;

/** What the menu's job tests share: texts and taps. */
public abstract class MenuScreens extends JobTest {

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a view and lets ButterKnife's one-click-per-frame guard reset. */
    protected void tap(View view) {
        view.performClick();
        settle(100);
    }

    protected void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }
}
