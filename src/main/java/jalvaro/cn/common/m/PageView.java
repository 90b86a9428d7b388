/*
 * Defines the calls that code driving a page may make on it: showing and hiding loading, dialogs
 * and toasts, looking up strings, navigation hooks and an activity check. Each string lookup and
 * toast overload takes a @StringRes id, so callers must pass string resource ids and not arbitrary
 * ints.
 */
package jalvaro.cn.common.m;

import android.content.DialogInterface;

import androidx.annotation.StringRes;

import jalvaro.cn.view.dialog.MessageXDialog;

public interface PageView {

    void showLoadingView(boolean isType);

    void hideLoadingView();

    void showNetNoWork();

    void skipLogin();

    void skipTestThink();

    void retryLoad();

    void startHelpTipsActivity();

    /**
     * Takes four texts, an initial checked flag and three listeners: two standard dialog button
     * listeners and a MessageXDialog.OnClickNoNetHelp callback.
     */
    void showNoNetHelpDialog(String title, String message, String left, String right,
                             boolean isChecked,
                             DialogInterface.OnClickListener confirmListener,
                             DialogInterface.OnClickListener cancelListener,
                             MessageXDialog.OnClickNoNetHelp onClickNoNetHelp);

    void dismissNoNetHelpDialog();

    void showDialog(String title, String message, String left, String right,
                    DialogInterface.OnClickListener confirmListener,
                    DialogInterface.OnClickListener cancelListener);

    void toast(String msg);

    void toast(@StringRes int resId);

    String getMsg(@StringRes int resId);

    boolean isActive();
}
