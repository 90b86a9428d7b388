/*
 * Runs the websocket service against scripted server frames and checks both what it sends back and
 * what it publishes. Each test creates the SocketService the app asked for, then settle() gives
 * the timed pushes time to arrive. toasts() reads the app's custom toast texts, and Events
 * collects bus events for comparison. The socket is destroyed after each test.
 */
package jalvaro.cn.service.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.messages.SocketEvent;
import jalvaro.cn.JobTest;
import jalvaro.cn.R;
import jalvaro.cn.model.ongoing.timerent.TimeRentOnGoingActivity;

/** J72: real-time order and car-control updates over the websocket, against the backend stand-in's socket. */
public class SocketServiceTest extends JobTest {
    /**
     * This is the order the trip screen loads. Its car_id 501 and id 1001 reappear as strings in
     * the login and reply frames.
     */
    public static final String ORDER = "{'id':1001,'order_type':1,'status':10,'pay_status':0,'car_info':{'car_id':501,'car_model_id':11,"
            + "'car_brand':'BAIC','car_name':'EU5','car_number':'A-D1234'},'pick_station':{'id':101,'station_name':'P'},"
            + "'return_station':{'id':104,'station_name':'R','latitude':'30.27','longitude':'120.16'}}";
    ServiceController<SocketService> socket;

    /** Plays the system's part: creates the SocketService the app asked for. */
    void runStartedSocketService() {
        // Drains every started-service request but creates only SocketService. If none was asked
        // for, socket stays null.
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            if (started.getComponent().getClassName().equals(SocketService.class.getName())) {
                // startCommand(0, 1) delivers the start intent with no flags and start id 1.
                socket = Robolectric.buildService(SocketService.class, started).create().startCommand(0, 1);
            }
        }
    }

    /** The texts of the app's own toasts (ToastUtil's view), in order. */
    public static List<String> toasts(android.content.Context app) {
        List<String> texts = new ArrayList<>();
        for (Toast toast : shadowOf((android.app.Application) app).getShownToasts()) {
            // Toasts without a custom view are skipped, and the text of the others is read from
            // the view's tvToast.
            if (toast.getView() != null) texts.add(((TextView) toast.getView().findViewById(R.id.tvToast)).getText().toString());
        }
        return texts;
    }

    @After
    public void stopSocket() {
        if (socket != null) socket.destroy();
    }

    @Test
    public void anUnlockResultPushedOverTheSocketReachesTheTripScreen() throws Exception {
        // One push arrives 300 ms after connecting, well inside the 2000 ms settle below.
        backend("{'answers':{'orderInfo':[{'data':" + ORDER + "}],'message/getUnRead':[{'data':{'count':0}}]},"
                + "'pushes':[{'delay':300,'frame':{'type':'message','content':'C01,500'}}]}");
        signIn();
        start(TimeRentOnGoingActivity.class, new Intent(app, TimeRentOnGoingActivity.class).putExtra(TimeRentOnGoingActivity.EXTRA_ORDER_FLAG, "1001"));
        runStartedSocketService();
        settle(2000);
        // The frames are compared as exact strings, so their key order and quoting matter.
        assertTrue(backend.requests.contains("socket {\"car_id\":\"501\",\"client_name\":\"android\",\"order_id\":\"1001\",\"type\":\"login\"}"));
        assertTrue(backend.requests.contains("socket {\"car_id\":\"501\",\"client_name\":\"android\",\"order_id\":\"1001\",\"type\":\"reply\"}"));
        assertTrue(toasts(app).contains("开锁成功"));
    }

    public static class Events {
        final List<String> seen = new ArrayList<>();

        @Subscribe
        public void on(SocketEvent event) {
            // Only codes above 100 are kept, so other events posted on the default bus stay out of
            // the comparison.
            if (event.code > 100) seen.add(event.code + ":" + event.payload);
        }
    }

    @Test
    public void eachPushBecomesItsEventWithAReceiptAndPingsArePonged() throws Exception {
        StringBuilder pushes = new StringBuilder();
        String[][] frames = {{"message", "C81,500"}, {"message", "C06,500"}, {"message", "3,200"}, {"message", "4,205"},
                {"message", "X9,1"}, {"notify", "1"}, {"notify", "2"}};
        for (int i = 0; i < frames.length; i++) {
            // Pushes arrive 100 ms apart starting at 200 ms, so the seventh (i = 6) lands at 800
            // ms, before the 1500 ms settle ends.
            pushes.append(i == 0 ? "" : ",").append("{'delay':").append(200 + 100 * i)
                    .append(",'frame':{'type':'").append(frames[i][0]).append("','content':'").append(frames[i][1]).append("'}}");
        }
        backend("{'answers':{},'ping':150,'pushes':[" + pushes + "]}");
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            SocketService.startSocketService(app);
            runStartedSocketService();
            settle(1500);
        } finally {
            EventBus.getDefault().unregister(events);
        }
        // The seven frames give six events above code 100, listed in push order.
        assertEquals(Arrays.asList("102:500", "103:500", "104:200", "201:205", "202:1", "203:2"), events.seen);
        long receipts = backend.requests.stream().filter(r -> r.contains("\"type\":\"reply\"")).count();
        assertEquals(frames.length, receipts);   // every push is acknowledged, an unknown command too
        // The script's ping setting is expected to draw this pong frame from the service.
        assertTrue(backend.requests.contains("socket {\"type\":\"pong\"}"));
    }
}
