/*
 * Static helpers around the system InputMethodManager that hide or show the soft keyboard for an
 * EditText, or guess whether it is up for an Activity. Each call fetches the manager again from
 * the given Context, so no state is kept between calls.
 */
package jalvaro.cn.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class SoftKeyBordUtil {

    /**
     * 根据传进来的EditText来关闭软键盘
     */
    public static void closeKeybord(EditText mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(mContext.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    /**
     * 判断当前页面的键盘是否弹出
     */
    public static boolean isSoftInputShow(Activity mActivity) {
        // A window without a decor view has no content yet, so the keyboard is reported as hidden.
        if (mActivity.getWindow().peekDecorView() == null) {
            return false;
        }
        InputMethodManager imm = (InputMethodManager) mActivity
                .getSystemService(mActivity.INPUT_METHOD_SERVICE);
        // Input being active while some view holds focus is taken as the keyboard being shown.
        if (imm.isActive()&&mActivity.getWindow().getCurrentFocus() != null) {
            return true;
        }
        return false;
    }

    /**
     * 根据传进来的布局控件来开启软键盘
     */
    public static void openKeybord(EditText mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(mContext.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEditText, 2);
        // 切换软键盘的显示状态
        imm.toggleSoftInput(2, 1);
    }
}
