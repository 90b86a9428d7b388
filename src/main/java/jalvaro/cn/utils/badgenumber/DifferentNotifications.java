package jalvaro.cn.utils.badgenumber;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * MIUI 桌面角标：通过通知的 extraNotification.setMessageCount 设置数量。
 */
public class DifferentNotifications {

    private DifferentNotifications() {
    }

    /** Shows the notification with the launcher badge set to count (MIUI; elsewhere just shown). */
    public static void showBubble(Context context, Notification notification, int notificationId, int count) {
        setMessageCount(notification, count);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify(notificationId, notification);
        }
    }

    /** Clears the badge: the count goes to 0 and the notification is cancelled. */
    public static void hideBubble(Context context, Notification notification, int notificationId) {
        setMessageCount(notification, 0);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(notificationId);
        }
    }

    /** MIUI only: the notification has no extraNotification field on other systems. */
    private static void setMessageCount(Notification notification, int count) {
        try {
            Field field = notification.getClass().getDeclaredField("extraNotification");
            Object extra = field.get(notification);
            Method method = extra.getClass().getDeclaredMethod("setMessageCount", int.class);
            method.invoke(extra, count);
        } catch (Exception e) {
            // not MIUI
        }
    }
}
