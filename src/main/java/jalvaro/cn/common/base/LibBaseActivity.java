/*
 * Base activity that gives subclasses shared dialogs, a loading dialog, toasts, fragment helpers,
 * white status-bar styling, a fixed font scale and a permission-request flow. onCreate registers
 * the activity with the application and prebuilds the loading, message and update dialogs.
 * onDestroy dismisses every dialog field and unregisters the activity. requestPermission keeps the
 * success action, the description and the failure action in fields. onRequestPermissionsResult
 * reads them, and so does onActivityResult after the settings screen; clearPermissionCallback
 * resets them. Most message-dialog helpers reuse one MessageDialog field, so a new call dismisses
 * and reconfigures the dialog left by the previous one.
 */
package jalvaro.cn.common.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.umeng.socialize.UMShareAPI;

import jalvaro.cn.R;
import jalvaro.cn.common.MyApplication;
import jalvaro.cn.date.entity.UserEntity;
import jalvaro.cn.model.help.HelpTipsActivity;
import jalvaro.cn.model.login.LoginActivity;
import jalvaro.cn.utils.ImmersiveModeUtil;
import jalvaro.cn.utils.NetUtil;
import jalvaro.cn.utils.StatusBarUtil;
import jalvaro.cn.utils.ToastUtil;
import jalvaro.cn.view.dialog.AppUpdataDialog;
import jalvaro.cn.view.dialog.CertificationDialog;
import jalvaro.cn.view.dialog.DialogLoading;
import jalvaro.cn.view.dialog.MessageDialog;
import jalvaro.cn.view.dialog.MessageVDialog;
import jalvaro.cn.view.dialog.MessageXDialog;

import java.util.ArrayList;
import java.util.List;

public class LibBaseActivity extends AppCompatActivity {
    /**
     * Prefix of the package URI that points the system settings screen at this app.
     */
    private static final String PACKAGE_URL_SCHEME = "package:";
    /**
     * Request code that lets onActivityResult recognise the return from the app-settings screen.
     */
    private static final int REQUEST_CODE_REQUEST_SETTING = 1027;
    private AppUpdataDialog appUpdataDialog;
    private MessageDialog dialog;
    private DialogLoading mLoadingView = null;
    /**
     * Success callback of the pending permission request, run once every missing permission is
     * granted.
     */
    private rx.functions.Action0 mPermissionAction;
    /**
     * Text shown in the rationale dialog and in the denial dialog of the pending request.
     */
    private String mPermissionDescription;
    /**
     * Failure callback of the pending request; after the settings screen it receives the
     * permissions that are still denied.
     */
    private rx.functions.Action1<String[]> mPermissionFailureAction;

    private MessageVDialog vDialog;
    private MessageXDialog xDialog;
    /**
     * Request code passed to ActivityCompat.requestPermissions and matched in
     * onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST = 1001;
    /**
     * Permissions of the pending request that were not granted when it started; null when none
     * were missing or after clearPermissionCallback.
     */
    private List<String> needPermissions = null;

    /**
     * Drops all pending-request state so that a later request starts fresh and old callbacks
     * cannot fire.
     */
    private void clearPermissionCallback() {
        mPermissionAction = null;
        mPermissionFailureAction = null;
        mPermissionDescription = null;
        needPermissions = null;
    }

    /**
     * Opens this app's system details screen for a result, so that onActivityResult can re-check
     * the permissions when the user comes back.
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse(PACKAGE_URL_SCHEME + getPackageName()));
        startActivityForResult(intent, REQUEST_CODE_REQUEST_SETTING);
    }


    public void toast(@StringRes int id) {
        ToastUtil.getInstance().toast(id);
    }

    public void toast(String text) {
        ToastUtil.getInstance().toast(text);
    }

    public void toast(String title, String content) {
        ToastUtil.getInstance().toast(title, content);
    }

    public boolean checkNetWorkState() {
        boolean networkAvailable = NetUtil.isNetworkAvailable(this);
        return networkAvailable;
    }

    /**
     * 添加Fragment
     * @param containerId 容器id
     * @param fragment 需要添加的fragment
     * */
    protected void addFragment(@IdRes int containerId, Fragment fragment) {
        // No back-stack entry is added, and commit() only schedules the transaction; it throws
        // IllegalStateException if the activity has already saved its state.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(containerId, fragment);
        transaction.commit();
    }
    /**
     * 替换Fragment
     * @param containerId 容器id
     * @param fragment 需要替换的fragment
     * */
    protected void replaceFragment(@IdRes int containerId, Fragment fragment ) {

        // replace removes the fragments already in the container before adding the new one.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(containerId, fragment);
        transaction.commit();
    }

    public void setFullScreenStatus() {
        StatusBarUtil.setFullScreenStatus(this);
    }

    public void setStatusBar() {
        // White status bar, with dark icons and text set next so they stay readable on the white
        // background.
        int color = getResources().getColor(R.color.white);
        StatusBarUtil.setColor(this, color);
        //将字体主动设置为暗色调
        ImmersiveModeUtil.setStatusBarDarkMode(this, true);
    }

    /**
     * Only the layout-ID overload is overridden, so only layouts set by resource ID get
     * setStatusBar applied, right after inflation.
     */
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        setStatusBar();
    }

    //修改资源为正常字体大小
    @Override
    public Resources getResources() {
        // Resets fontScale to 1 on each call, so the system font-size setting never scales text
        // here: a user scale of 1.3 is rewritten to 1 before the Resources are returned.
        // updateConfiguration changes the configuration of these Resources in place.
        Resources res = super.getResources();
        //非默认值
        if (res != null && res.getConfiguration().fontScale != 1) {
            Configuration newConfig = res.getConfiguration();
            newConfig.fontScale = 1;  //1 设置正常字体大小的倍数
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    //    修改app内配置问题
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        //非默认值
        if (newConfig.fontScale != 1) {
            // Called only for its side effect of resetting fontScale; the return value is
            // discarded.
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Returns an empty string for any stringRes; LibBaseFragment.getMsg is the version that
     * resolves the resource.
     */
    public String getMsg(@StringRes int stringRes) {
        return "";
    }

    /**
     * 跳转登陆
     */
    public void skipLogin() {
        LoginActivity.start(this);
    }

    public void skipTestThink() {

    }

    //    初始化 网络没连接相关
    public void retryLoad() {
    }

    //     显示没有网络连接
    public void showNetNoWork() {
    }

    /**
     * 显示加载布局
     */
    public void showLoadingView(boolean isLoading) {
        // mLoadingView is built in onCreate, so a call made before onCreate only logs and returns.
        if (mLoadingView == null) {
            app.log.util.Logger.d("LibBaseActivity#showLoadingView(): DialogLoading 不存在");
            return;
        }
        // Clears the message to empty before showing; the isLoading argument is not read.
        mLoadingView.addLoadingMes("");
        // No second show() while the dialog is visible, so repeated calls do not stack.
        if (mLoadingView.isShowing()) {
            return;
        }
        mLoadingView.show();
    }

    public void showLoadingViewMes(String mes) {
        if (mLoadingView == null) {
            app.log.util.Logger.d("LibBaseActivity#showLoadingView(): DialogLoading 不存在");
            return;
        }
        // The message is updated even when the dialog is already visible; only show() is skipped.
        mLoadingView.addLoadingMes(mes);
        if (mLoadingView.isShowing()) {
            return;
        }
        mLoadingView.show();
    }

    /**
     * 隐藏加载的对话框
     */
    public void hideLoadingView() {
        if (null != mLoadingView) {
            mLoadingView.dismiss();
        }
    }

    public void showCertificationDialog(UserEntity.CertificatBean certificat, CertificationDialog.OnclickBtnListener listener) {
        // Builds a new CertificationDialog on each call, fills it from the certificate state and
        // listener, then shows it.
        CertificationDialog dialog = new CertificationDialog(this);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog.setUserCertifitState(certificat);
        dialog.setListener(listener);
        dialog.show();
    }

    public void showDialog(String title, String message, String yesText, String noText, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
        // Lazily recreates the shared dialog; it is normally already built by onCreate.
        if (dialog == null) {
            dialog = new MessageDialog(this);
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // TextUtils.isEmpty treats null and "" alike, so either value hides the title; the same
        // goes for the two buttons below.
        if (TextUtils.isEmpty(title)) {
            dialog.hideTitle();
        }
        if (TextUtils.isEmpty(yesText)) {
            dialog.hideBtnYes();
        }
        if (TextUtils.isEmpty(noText)) {
            dialog.hideBtnNo();
        }
        dialog.setTitle(title);
        dialog.setBtnYes(yesText);
        dialog.setBtnNo(noText);
        dialog.setMessage(message);
        dialog.setOkListener(okListener);
        dialog.setCancelListener(cancelListener);
        dialog.show();
    }
    /**
     * Same flow as showDialog on the shared dialog, but the message is a list of SpannableString
     * parts handed to setSpannerMessage.
     */
    public void showSpannableDialog(String title, String yesText, String noText, List<SpannableString> message, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
        if (dialog == null) {
            dialog = new MessageDialog(this);
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        if (TextUtils.isEmpty(title)) {
            dialog.hideTitle();
        }
        if (TextUtils.isEmpty(yesText)) {
            dialog.hideBtnYes();
        }
        if (TextUtils.isEmpty(noText)) {
            dialog.hideBtnNo();
        }
        dialog.setTitle(title);
        dialog.setBtnYes(yesText);
        dialog.setBtnNo(noText);
        dialog.setSpannerMessage(message);
        dialog.setOkListener(okListener);
        dialog.setCancelListener(cancelListener);
        dialog.show();
    }
    /**
     * Same as showSpannableDialog, but the message goes to setSpannerMessageGravityLeft.
     */
    public void showSpannableDialogGravityLeft(String title, String yesText, String noText, List<SpannableString> message, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
        if (dialog == null) {
            dialog = new MessageDialog(this);
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        if (TextUtils.isEmpty(title)) {
            dialog.hideTitle();
        }
        if (TextUtils.isEmpty(yesText)) {
            dialog.hideBtnYes();
        }
        if (TextUtils.isEmpty(noText)) {
            dialog.hideBtnNo();
        }
        dialog.setTitle(title);
        dialog.setBtnYes(yesText);
        dialog.setBtnNo(noText);
        dialog.setSpannerMessageGravityLeft(message);
        dialog.setOkListener(okListener);
        dialog.setCancelListener(cancelListener);
        dialog.show();
    }
    /**
     * Shows or hides the title according to the text, and never hides the buttons. title must not
     * be null because of title.equals.
     */
    protected void showB2Dialog(String title, String message, String btnYes, String btnNo, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
        if (dialog == null) {
            dialog = new MessageDialog(this);
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        if (title.equals("")) {
            dialog.hideTitle();
        } else {
            dialog.showTitle();
        }
        dialog.setTitle(title);
        dialog.setBtnYes(btnYes);
        dialog.setBtnNo(btnNo);
        dialog.setMessage(message);
        dialog.setOkListener(okListener);
        dialog.setCancelListener(cancelListener);
        dialog.show();
    }

    /**
     * Puts two fixed label strings in the yes and no slots. Note the parameter order:
     * cancelListener comes before okListener, and each is passed to its setter unchanged.
     */
    protected void showB2fDialog(String title, String message, DialogInterface.OnClickListener cancelListener, DialogInterface.OnClickListener okListener) {
        if (dialog == null) {
            dialog = new MessageDialog(this);
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog.setTitle(title);
        dialog.setBtnYes("取消");
        dialog.setBtnNo("确定");
        dialog.setMessage(message);
        dialog.setOkListener(okListener);
        dialog.setCancelListener(cancelListener);
        dialog.show();
    }

    /**
     * Uses a new local MessageDialog, not the shared field, so onDestroy does not dismiss it.
     * start is forwarded to setMessage(message, start), and title must not be null.
     */
    protected void showB2sDialog(String title, String message, int start, String btnYes, String btnNo, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
        MessageDialog dialog = new MessageDialog(this);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        if (title.equals("")) {
            dialog.hideTitle();
        } else {
            dialog.showTitle();
        }
        dialog.setTitle(title);
        dialog.setBtnYes(btnYes);
        dialog.setBtnNo(btnNo);
        dialog.setMessage(message, start);
        dialog.setOkListener(okListener);
        dialog.setCancelListener(cancelListener);
        dialog.show();
    }


    /**
     * Also uses a new local MessageDialog and splits the message into three parts for setMessage.
     * title must not be null.
     */
    protected void showB2Dialog(String title, String message, String message2, String message3, String btnYes, String btnNo, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
        MessageDialog dialog = new MessageDialog(this);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        if (title.equals("")) {
            dialog.hideTitle();
        } else {
            dialog.showTitle();
        }
        dialog.setTitle(title);
        dialog.setBtnYes(btnYes);
        dialog.setBtnNo(btnNo);
        dialog.setMessage(message, message2, message3);
        dialog.setOkListener(okListener);
        dialog.setCancelListener(cancelListener);
        dialog.show();
    }

    public void startHelpTipsActivity() {
        startActivity(new Intent(this, HelpTipsActivity.class));
    }

    /**
     * Registers this activity with the application before building the dialogs; showLoadingView
     * needs mLoadingView to exist by this point.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().addActivity(this);
        if (mLoadingView == null) {
            mLoadingView = new DialogLoading(this).builder();
        }
        // Always replaces the shared dialog with a fresh instance, even though the helpers create
        // it lazily.
        dialog = new MessageDialog(this);
        appUpdataDialog = new AppUpdataDialog(this);
    }

    /**
     * Dismisses each dialog field before super.onDestroy so none outlives the window. It then
     * removes the activity from the application's list and releases the share API instance for
     * this activity.
     */
    @Override
    protected void onDestroy() {

        if (null != mLoadingView) {
            mLoadingView.dismiss();
        }
        if (null != xDialog) {
            xDialog.dismiss();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        if (appUpdataDialog != null) {
            appUpdataDialog.dismiss();
        }
        if (vDialog != null) {
            vDialog.dismiss();
        }
        MyApplication.getInstance().finishActivity(this);
        UMShareAPI.get(this).release();
        super.onDestroy();

    }

    /**
     * Resolves the description from resources and delegates, with no failure callback.
     */
    public void requestPermission(String[] permissions, rx.functions.Action0 action, @StringRes int descriptionId) {
        requestPermission(permissions, action, getResources().getString(descriptionId));
    }

    public void requestPermission(String[] permissions, rx.functions.Action0 action, String description) {
        // A null failure callback means a denial after the settings screen calls nothing.
        requestPermission(permissions, action, description, null);
    }

    /**
     * Collects the permissions not yet granted. If none are missing, it runs action at once and
     * clears the state. Otherwise it stores action and description, then shows the rationale
     * dialog or requests directly. Example: asking for camera and storage with camera already
     * granted puts only storage in needPermissions.
     */
    public void requestPermission(String[] permissions, rx.functions.Action0 action, String description, rx.functions.Action1<String[]> onPermissionFailureListener) {
        // Stored before the early return, so each new call replaces the callbacks of any earlier
        // pending request.
        mPermissionFailureAction = onPermissionFailureListener;
        needPermissions = null;

        for (String permission : permissions) {
            if(androidx.core.content.ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED)
            {
                if (needPermissions == null) {
                    needPermissions = new ArrayList<>();
                }
                needPermissions.add(permission);
            }
        }
        // 如果needPermissions为null，已获取到权限
        if (needPermissions == null) {
            action.call();
            clearPermissionCallback();
            return;
        }

        boolean shouldShowRationale = false;
        // Stops at the first missing permission that needs a rationale; one such permission is
        // enough to show the dialog.
        for (final String needPermission : needPermissions) {
            shouldShowRationale =  ActivityCompat.shouldShowRequestPermissionRationale(this, needPermission);

            if (shouldShowRationale) {
                break;
            }
        }
        mPermissionAction = action;
        mPermissionDescription = description;
        if (shouldShowRationale) {
            // An empty noText hides the cancel button and cancelListener is null, so only confirm
            // is offered. The lambda reads the needPermissions field when clicked, which is why
            // the field is set before the dialog.
            showDialog("权限申请", mPermissionDescription, "确定", "",
                    (dialog, which) -> ActivityCompat.requestPermissions(this,
                            needPermissions.toArray(new String[0]), MY_PERMISSIONS_REQUEST),
                    null);
        } else {
            ActivityCompat.requestPermissions(this,
                    needPermissions.toArray(new String[0]), MY_PERMISSIONS_REQUEST);
        }
    }


    /**
     * Reacts only to MY_PERMISSIONS_REQUEST. isAllGranted starts from grantResults.length > 0, so
     * an empty result array (an interrupted request) counts as a denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST) {
            boolean isAllGranted = grantResults.length > 0;
            for (int grant : grantResults) {
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                }
            }
            if (isAllGranted) {
                mPermissionAction.call();
            } else {
                // On denial, confirming opens the settings screen, whose result goes to
                // onActivityResult. Cancelling clears the pending state without calling the
                // failure callback.
                showDialog("权限申请失败", mPermissionDescription + "\n是否前往设置？", "确认", "取消", (dialog, which) -> startAppSettings(), (dialog, which) -> clearPermissionCallback());
            }

        }
    }

    /**
     * After the settings screen, re-checks each stored permission. Any that are still denied go to
     * onRequestPermissionFailed; otherwise the success action runs and the state is cleared.
     * Example: if storage is still denied, the failure callback receives an array holding only
     * storage.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_REQUEST_SETTING) {
            List<String> lackedPermission = new ArrayList<>();
            // A null needPermissions leaves the lacked list empty, so control falls to the success
            // branch, which runs only if an action is still stored.
            if(needPermissions != null) {
                for (String needPermission : needPermissions) {
                    if(androidx.core.content.ContextCompat.checkSelfPermission(this, needPermission) == PackageManager.PERMISSION_DENIED)
                    {
                        lackedPermission.add(needPermission);
                    }
                }
            }
            if (lackedPermission.size() > 0) {
                onRequestPermissionFailed(lackedPermission.toArray(new String[lackedPermission.size()]));
            } else if (mPermissionAction != null) {
                mPermissionAction.call();
                clearPermissionCallback();
            }
        }
    }

    /**
     * Overridable hook. By default it passes the denied permissions to the stored failure callback
     * and clears the state; with no failure callback the state is left as it is.
     */
    protected void onRequestPermissionFailed(String[] permissions) {
        if (mPermissionFailureAction != null) {
            mPermissionFailureAction.call(permissions);
            clearPermissionCallback();
        }
    }

    /**
     * 显示App升级对话框
     */
    public void showUpdataDialog(String title, String yesText, String noText, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {

        // Replaces the update dialog field with a fresh one on each call; the title argument is
        // shown as the dialog message.
        appUpdataDialog = new AppUpdataDialog(this);
        if (appUpdataDialog.isShowing()) {
            appUpdataDialog.dismiss();
        }
        if (TextUtils.isEmpty(yesText)) {
            appUpdataDialog.hideBtnYes();
        }
        if (TextUtils.isEmpty(noText)) {
            appUpdataDialog.hideBtnNo();
        }
        appUpdataDialog.setBtnYes(yesText);
        appUpdataDialog.setBtnNo(noText);
        appUpdataDialog.setMessage(title);
        appUpdataDialog.setOkListener(okListener);
        appUpdataDialog.setCancelListener(cancelListener);
        appUpdataDialog.show();
    }

    /**
     * 垂直居中的弹出框
     *
     * @param title          提示框标题
     * @param message        提示框的内容
     * @param yesText        确认的文字
     * @param noText         取消的文字
     * @param okListener     确定按钮的 点击事件
     * @param cancelListener 取消按钮的点击事件
     */
    public void showVDialog(String title, String message, String yesText, String noText, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {

        // vDialog is created on first use and then reused; onDestroy dismisses it.
        if (vDialog == null) {
            vDialog = new MessageVDialog(this);
        }
        if (vDialog.isShowing()) {
            vDialog.dismiss();
        }
        if (TextUtils.isEmpty(title)) {
            vDialog.hideTitle();
        }
        if (TextUtils.isEmpty(yesText)) {
            vDialog.hideBtnYes();
        }
        if (TextUtils.isEmpty(noText)) {
            vDialog.hideBtnNo();
        }
        vDialog.setTitle(title);
        vDialog.setBtnYes(yesText);
        vDialog.setBtnNo(noText);
        vDialog.setMessage(message);
        vDialog.setOkListener(okListener);
        vDialog.setCancelListener(cancelListener);
        vDialog.show();
    }



    /**
     * 初始化页面时可以调用此方法 来调整 适配页面的高度
     *  @param view          需要添加 statusbar 的高度的 的 view
     * @param viewHeightDp  需要加的高度（dp 值 ）
     */
    public void resetViewHeight(View view, int viewHeightDp) {
        //魅族手机采用 flyme
        if (StatusBarUtil.isMeizuFlymeOS() || StatusBarUtil.isMIUI6Later() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Grows the view's current layout height by the system status-bar height in pixels
            // plus viewHeightDp, which is added as is. Example: a height of 100, a status bar of
            // 72 and viewHeightDp 20 give 192. Nothing changes when none of the conditions above
            // hold.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

            // Looks up the platform dimension named status_bar_height in the android package.
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight1= getResources().getDimensionPixelSize(resourceId);

            layoutParams.height = layoutParams.height + statusBarHeight1 + viewHeightDp;
            view.setLayoutParams(layoutParams);
        }
    }
    public void showNoNetHelpDialog(String title, String message, String yesText, String noText, boolean isShowConnectBlu,
                                    DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener, MessageXDialog.OnClickNoNetHelp listener) {
        // xDialog is created on first use and reused; an open instance is cancelled before being
        // reconfigured.
        if (xDialog == null) {
            xDialog = new MessageXDialog(this);
        }
        if (xDialog.isShowing()) {
            xDialog.cancel();
        }
        xDialog.setTitle(title);
        xDialog.setMessage(message);
        xDialog.setBtnNo(noText);
        xDialog.setBtnYes(yesText);
        xDialog.showConnectBlu(isShowConnectBlu);
        xDialog.setOkListener(okListener);
        xDialog.setCancelListener(cancelListener);
        xDialog.setOnClickNoNetHelp(listener);
        xDialog.show();
    }

    /**
     * Safe to call before the no-network dialog was ever shown, because the null check skips it.
     */
    public void dismissNoNetHelpDialog() {
        if (xDialog != null) {
            xDialog.dismiss();
        }
    }

    public void startNoNetHelpActivity() {

    }
}
