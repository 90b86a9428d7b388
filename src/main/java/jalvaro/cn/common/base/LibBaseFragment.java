/*
 * Base fragment whose dialog, loading, permission and no-network helpers forward to the hosting
 * LibBaseActivity. They do nothing when the host is another activity type or the fragment is
 * detached, because instanceof is false for null. onCreateView and getView both return mView,
 * which subclasses must assign. Permission callbacks are stored in the host activity and resolved
 * there.
 */
package jalvaro.cn.common.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.VisibleForTesting;

import jalvaro.cn.utils.ToastUtil;
import jalvaro.cn.view.dialog.MessageXDialog;

import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;

public class LibBaseFragment extends BaseLazyFragment {

    /**
     * Returned by both onCreateView and getView; while it is null the fragment has no view.
     */
    protected View mView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the stored view without inflating; inflater and container are not used.
        return mView;
    }

    @Override
    public @VisibleForTesting View getView() {
        return mView;
    }

    protected void showB2Dialog(String title, String message, String message2, String message3, String btnYes, String btnNo, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {

        // A detached fragment has a null getActivity(), which fails instanceof, so the call is
        // skipped without error.
        if (getActivity() instanceof LibBaseActivity) {
            ((LibBaseActivity) getActivity()).showB2Dialog(title, message, message2, message3, btnYes, btnNo, okListener, cancelListener);
        }
    }

    public void showB2Dialog(String title, String message, String btnYes, String btnNo, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {

        if (getActivity() instanceof LibBaseActivity) {
            ((LibBaseActivity) getActivity()).showB2Dialog(title, message, btnYes, btnNo, okListener, cancelListener);
        }
    }

    public void showB2fDialog(String title, String message, DialogInterface.OnClickListener cancelListener, DialogInterface.OnClickListener okListener) {

        if (getActivity() instanceof LibBaseActivity) {
            ((LibBaseActivity) getActivity()).showB2fDialog(title, message, cancelListener, okListener);
        }
    }

    public void showDialog(String title, String message, String yesText, String noText, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
        if (getActivity() instanceof LibBaseActivity) {
            ((LibBaseActivity) getActivity()).showDialog(title, message, yesText, noText, okListener, cancelListener);
        }
    }



    /**
     * Forwards to showSpannableDialog, which takes the button texts before the message list.
     */
    public void showInternshipDialog(String title, String yesText, String noText, List<SpannableString> message,DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
        if (getActivity() instanceof LibBaseActivity) {
            ((LibBaseActivity) getActivity()).showSpannableDialog(title,   yesText, noText, message, okListener, cancelListener);
        }
    }
    public void showLoadingView(boolean isLoading) {
        // Returns early when the fragment is not added to an activity, before the host check.
        if (!isAdded()) {
            return;
        }
        if (getActivity() instanceof LibBaseActivity) {
            ((LibBaseActivity) getActivity()).showLoadingView(isLoading);
        }
    }

    public void hideLoadingView() {
        if (getActivity() instanceof LibBaseActivity) {
            ((LibBaseActivity) getActivity()).hideLoadingView();
        }
    }

    public void toast(@StringRes int id) {
        ToastUtil.getInstance().toast(id);
    }

    public void toast(String text) {
        ToastUtil.getInstance().toast(text);
    }

    public void retryLoad() {
    }

    public void showNetNoWork() {
    }

    public void skipTestThink() {
    }

    public String getMsg(@StringRes int stringRes) {
        // Unlike the activity version, this resolves the string; Fragment.getResources needs the
        // fragment to be attached.
        return getResources().getString(stringRes);
    }

    public void startHelpTipsActivity() {
        ((LibBaseActivity) getActivity()).startHelpTipsActivity();
    }

    public void requestPermission(String[] permissions, Action0 action, String description) {
        // The request goes through the host activity, so its onRequestPermissionsResult and stored
        // callbacks handle the result, not this fragment.
        if (getActivity() instanceof LibBaseActivity) {
            ((LibBaseActivity) getActivity()).requestPermission(permissions, action, description);
        }
    }

    public void requestPermission(String[] permissions, Action0 action, String description, Action1<String[]> onPermissionFailureListener) {
        if (getActivity() instanceof LibBaseActivity) {
            ((LibBaseActivity) getActivity()).requestPermission(permissions, action, description, onPermissionFailureListener);
        }
    }


    /**
     * 显示有网络请求失败的对话框
     *
     * @param title          提示框标题
     * @param message        提示框的内容
     * @param yesText        确认的文字
     * @param noText         取消的文字
     * @param showConnectBlu 是否显示 连接蓝牙 按钮
     * @param okListener     确定按钮的 点击事件
     * @param cancelListener 取消按钮的点击事件
     */
    public void showNoNetHelpDialog(String title, String message, String yesText, String noText, boolean showConnectBlu, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener, MessageXDialog.OnClickNoNetHelp listener) {
        // Forwards every argument, including the extra click listener, to the host's shared
        // no-network dialog.
        if (getActivity() instanceof LibBaseActivity) {
            ((LibBaseActivity) getActivity()).showNoNetHelpDialog(title, message, yesText, noText, showConnectBlu, okListener, cancelListener, listener);
        }
    }

    public void dismissNoNetHelpDialog() {
        // Dismisses the host's no-network dialog; it does nothing when the host has never created
        // one.
        if (getActivity() instanceof LibBaseActivity) {
            ((LibBaseActivity) getActivity()).dismissNoNetHelpDialog();
        }
    }

}
