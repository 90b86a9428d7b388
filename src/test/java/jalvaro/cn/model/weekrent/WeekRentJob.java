package jalvaro.cn.model.weekrent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import jalvaro.cn.JobTest;
import jalvaro.cn.utils.ToastUtil;
import standin.backend.BackendServer;

/** Base of the weekly-rental job tests: reads what the user sees (latest dialog, toast, texts). */
public abstract class WeekRentJob extends JobTest {

    /** The last toast is kept in a static field: a test starts with none. */
    @Before
    public void forgetLastToast() {
        ToastUtil.getInstance().toast("");
    }

    /** Starts the backend stand-in with its data file (stubs/backend-data.json), these answers replacing its own. */
    protected BackendServer backendWithDataFile(String answers) throws Exception {
        JSONObject data = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/backend-data.json")), StandardCharsets.UTF_8));
        data.getJSONObject("answers").putAll(JSON.parseObject(answers.replace('\'', '"')));
        return backend(data.toJSONString());
    }

    /** Taps a view of the screen as a user does (ButterKnife lets one tap through per frame). */
    protected static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the pay SDK (Alipay, no app installed) answer on its own thread and returns the toast the
     * pay screen shows for it: "支付失败" for a failure, "重复请求" when the SDK refuses a request
     * made soon after another (an earlier test's); null if no answer came within 15 s.
     */
    protected String unpaidAnswer() {
        for (int i = 0; i < 150; i++) {
            if ("支付失败".equals(lastToast()) || "重复请求".equals(lastToast())) return lastToast();
            settle(100);
        }
        return null;
    }

    /** Every text of the latest dialog still showing, or "" when none shows. */
    protected static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? "" : texts(dialog.getWindow().getDecorView());
    }

    /** The visible texts under a view, joined by '|'. */
    protected static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** The first view of the given type under a view, or null. */
    protected static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
