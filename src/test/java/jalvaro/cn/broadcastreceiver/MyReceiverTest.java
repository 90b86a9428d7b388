/*
 * Sends JPush broadcasts to the app's own package and checks what its receiver does. On a
 * signed-in menu, a received push turns on the message dot and posts a notification whose tap
 * intent carries the push's ad id. A later push with another id leaves that intent unchanged. An
 * opened push starts MessageCheckActivity, which reports the message, finishes and opens the
 * push's URL. A second test starts MessageCheckActivity directly with ad_url "-99" and no sign-in,
 * and expects the login screen with isNeedJump set.
 */
package jalvaro.cn.broadcastreceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.Test;

import jalvaro.cn.R;
import jalvaro.cn.model.menu.MenuScreens;
import jalvaro.cn.model.menu.index.MenuActivity;
import jalvaro.cn.model.menu.message.MessageCheckActivity;

/** J59: a received push lights the menu's dot and posts the badge notification; an opened one shows the message. */
public class MyReceiverTest extends MenuScreens {
    /**
     * The push extra: the test later reads its ad_id "9" and ad_url back from the notification and
     * the started screens.
     */
    private static final String EXTRA = "{\"msg_id\":\"88\",\"ad_id\":\"9\",\"ad_url\":\"http://msg.test/88\",\"title\":\"T\",\"content\":\"C\"}";

    private void push(String action) {
        push(action, 5, EXTRA);
    }

    private void push(String action, int id, String extra) {
        // setPackage keeps delivery to the app's own receivers; settle(200) then runs the looper
        // in four 50 ms steps.
        app.sendBroadcast(new Intent("cn.jpush.android.intent." + action).setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.NOTIFICATION_ID", id).putExtra("cn.jpush.android.EXTRA", extra));
        settle(200);
    }

    @Test
    public void receivedPushLightsDotAndOpenedPushShowsTheMessage() throws Exception {
        // Single quotes become double quotes inside backend(); these are the answers the menu asks
        // for while it starts.
        backend("{'answers':{'me':[{'data':{'nickname':'Lin','phone':'13812345678','violate':{'has':0}}}],"
                + "'message/getUnRead':[{'data':{'count':0}}],'ad/getPerCenterAd':[{'data':{'ad':[]}}],"
                + "'message/is_ad':[{'data':'ok'}]}}");
        signIn();
        MenuActivity menu = start(MenuActivity.class, new Intent());
        assertEquals(View.GONE, menu.findViewById(R.id.iv_message_remind).getVisibility());
        push("NOTIFICATION_RECEIVED");
        assertEquals(View.VISIBLE, menu.findViewById(R.id.iv_message_remind).getVisibility());
        // Reads the notification posted under id 5, the default of the one-argument push.
        Notification note = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(5);
        assertEquals("9", shadowOf(note.contentIntent).getSavedIntent().getStringExtra("ad_id"));
        // A second push with id 6 and ad_id 10 must not change the first notification's saved
        // intent, which still reads 9.
        push("NOTIFICATION_RECEIVED", 6, EXTRA.replace("\"9\"", "\"10\""));
        assertEquals("9", shadowOf(note.contentIntent).getSavedIntent().getStringExtra("ad_id"));

        push("NOTIFICATION_OPENED");
        // Read from the application's shadow because the receiver starts the screen from the app's
        // context.
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(MessageCheckActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("9", open.getStringExtra("ad_id"));
        MessageCheckActivity check = start(MessageCheckActivity.class, open);
        assertTrue(backend.requests.contains("POST message/is_ad"));
        assertTrue(check.isFinishing());
        assertEquals("http://msg.test/88", shadowOf(app).getNextStartedActivity().getStringExtra("URL"));
    }

    @Test
    public void openedInvitationPushAsksALoggedOutUserToLogIn() throws Exception {
        backend("{'answers':{'message/is_ad':[{'data':'ok'}]}}");
        MessageCheckActivity check = start(MessageCheckActivity.class, new Intent().putExtra("pushmsg_id", "88")
                .putExtra("ad_id", "9").putExtra("ad_url", "-99"));
        Intent next;
        // Drains started screens, skipping any before the login screen.
        do {
            next = shadowOf(check).getNextStartedActivity();
        } while (next != null && !next.getComponent().getClassName().endsWith("LoginActivity"));
        assertTrue(next.getBooleanExtra("isNeedJump", false));
    }
}
