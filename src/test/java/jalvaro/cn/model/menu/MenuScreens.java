package jalvaro.cn.model.menu;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.shadows.ShadowToast;

import jalvaro.cn.JobTest;
import jalvaro.cn.R;

/** What the menu's job tests share: the app's own toast (a custom view), texts and taps. */
public abstract class MenuScreens extends JobTest {

    /** Text of the last ToastUtil toast, or null. */
    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tvToast)).getText().toString();
    }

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
