/*
 * Keeps an unread count for the app's launcher icon badge and pushes it to two kinds of launcher.
 * The single shared instance owns one counter, num, which all four methods use. Each set call adds
 * one and publishes the count, capped at 99 for display. Each clear call resets the count to zero.
 * The EMUI methods send the count through a launcher content provider call, and the MIUI methods
 * attach it to a notification through reflection.
 */
package jalvaro.cn.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import app.log.util.Logger;

import jalvaro.cn.R;

import java.lang.reflect.Method;

/**
 * 描述：修改桌面右上角红色数量
 */

public class DesktopNumberUtilCopy {
    /**
     * Both launcher paths share this counter, so a set call on one path also raises the count that
     * the other path will show.
     */
    private int num = 0;
    /**
     * Created eagerly; the private constructor leaves getInstance as the only way to get the
     * instance.
     */
    private static DesktopNumberUtilCopy desktopNumberUtil = new DesktopNumberUtilCopy();
    private DesktopNumberUtilCopy(){}

    public static DesktopNumberUtilCopy getInstance(){
        return desktopNumberUtil;
    }

    /**
     * 设置EMUI桌面右上角红色数量
     */
    public void setEMUINumber(Context mContext){
        try {
            // The counter is raised before the provider call, so it stays incremented even if that
            // call fails.
            num += 1;
            Bundle bunlde = new Bundle();
            bunlde.putString("package", "jalvaro.cn");
            bunlde.putString("class", "jalvaro.cn.model.launch.LaunchActivity");
            //设置需要显示的数字
            if (num > 99){
                // The display is capped: after 120 set calls num is 120, but the badge shows 99.
                bunlde.putInt("badgenumber", 99);
            }else{
                bunlde.putInt("badgenumber", num);
            }
            // Any exception from the provider call is swallowed, so callers never see a failure.
            mContext.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, bunlde);
        } catch (Exception e) {
        }
    }


    /**
     * 清空EMUI桌面右上角红色数量
     */
    public void clearEMUINumber(Context mContext){
        try {
            num = 0;
            Bundle bunlde = new Bundle();
            bunlde.putString("package", "jalvaro.cn");
            bunlde.putString("class", "jalvaro.cn.model.launch.LaunchActivity");
            bunlde.putInt("badgenumber", num);
            mContext.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, bunlde);
        } catch (Exception e) {

        }
    }


    /**
     * 添加MIUI桌面右上角红色数量
     */
    public void setMIUINumber(Context mContext){
        num += 1;
        Notification notification = new Notification.Builder(mContext)
                .setContentTitle("title")
                .setContentText("text")
                .setSmallIcon(R.mipmap.logo)
                .build();
        try {
            // The extraNotification field and its setMessageCount method are looked up by
            // reflection. If either is missing, the exception is caught and printed, and no
            // notification is posted.
            Object miuiNotificationObject = notification.getClass().getDeclaredField("extraNotification").get(notification);
            Method method = miuiNotificationObject.getClass().getDeclaredMethod("setMessageCount", int.class);
            if (num > 99){
                method.invoke(miuiNotificationObject, 99);
            }else{
                method.invoke(miuiNotificationObject, num);
            }
            NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            // Posting with the fixed id 0 replaces the earlier notification from this method
            // instead of adding another.
            notificationManager.notify(0, notification);
            Logger.d("MIUI收到消息数量是" + num);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 清空MIUI桌面右上角红色数量
     */
    public void clearMIUINumber(Context mContext){
        // The counter is reset before the reflection, so it is cleared even if the reflection
        // below fails.
        num = 0;
        Notification notification = new Notification.Builder(mContext)
                .setContentTitle("title")
                .setContentText("text")
                .setSmallIcon(R.mipmap.logo)
                .build();
        try {
            Object miuiNotificationObject = notification.getClass().getDeclaredField("extraNotification").get(notification);
            Method method = miuiNotificationObject.getClass().getDeclaredMethod("setMessageCount", int.class);
            // The zero count is set on a new notification object built just above.
            method.invoke(miuiNotificationObject, num);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
