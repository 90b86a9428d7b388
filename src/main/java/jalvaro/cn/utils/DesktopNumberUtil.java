package jalvaro.cn.utils;

import android.app.Notification;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import app.log.util.Logger;

import jalvaro.cn.utils.badgenumber.DifferentNotifications;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：修改桌面右上角红色数量
 */

public class DesktopNumberUtil {
    private int num = 0;
    private static DesktopNumberUtil desktopNumberUtil = new DesktopNumberUtil();
    private DesktopNumberUtil(){}

    public static DesktopNumberUtil getInstance(){
        return desktopNumberUtil;
    }

    /**
     * 设置EMUI桌面右上角红色数量
     */
    public void setEMUINumber(Context mContext){
        try {
            num += 1;
            Bundle bunlde = new Bundle();
            bunlde.putString("package", "jalvaro.cn");
            bunlde.putString("class", "jalvaro.cn.model.launch.LaunchActivity");
            //设置需要显示的数字
            if (num > 99){
                bunlde.putInt("badgenumber", 99);
            }else{
                bunlde.putInt("badgenumber", num);
            }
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


    public List<Integer> notifactionIds = new ArrayList<>();
    public List<Notification> notifactions = new ArrayList<>();
    /**
     * 添加MIUI桌面右上角红色数量
     */
    public void setMIUINumber(Context mContext,Notification notification,int notifactionId){
        notifactionIds.add(notifactionId);
        notifactions.add(notification);
        num += 1;
        if (num >= 99)
            num = 99;
        DifferentNotifications.showBubble(mContext,notification ,notifactionId, num);
        Logger.d("未读消息数量是：" + num);
    }

    /**
     * 清空MIUI桌面右上角红色数量
     */
    public void clearMIUINumber(Context mContext){
        num = 0;
        for (int i = 0 ; i < notifactionIds.size() ; i++){
            DifferentNotifications.hideBubble(mContext,notifactions.get(i), notifactionIds.get(i));
        }
    }
}
