/*
 * Tests the trip screen's periodic order refresh by swapping RxJava's computation scheduler for a
 * TestScheduler, so the 60-second interval ticks only when the test moves the clock. trip()
 * scripts the backend, signs in, opens the trip screen and binds the PollingService it asked to
 * start. poll() lets io work and broadcasts settle, runs the timer actions that are due, then
 * settles again. polls() counts the POST on requests recorded so far.
 */
package jalvaro.cn.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import jalvaro.cn.JobTest;
import jalvaro.cn.R;
import jalvaro.cn.common.MyApplication;
import jalvaro.cn.model.ongoing.timerent.TimeRentOnGoingActivity;
import jalvaro.cn.service.socket.SocketServiceTest;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/** J73: the trip screen's order polling every 60 s, and its resumption when the network returns. */
public class PollingServiceTest extends JobTest {
    /**
     * These are the answers the trip screen needs to open: the order detail and an unread count of
     * 0.
     */
    static final String TRIP = "'orderInfo':[{'data':" + SocketServiceTest.ORDER + "}],'message/getUnRead':[{'data':{'count':0}}]";
    static final String ON_TRIP = "{'data':{'order':{'id':1001,'status':10},'calculate':{'total_money':1234,'use_time_money':1234},"
            + "'car':{'car_present_energy':80,'car_present_mileage':120}}}";
    final TestScheduler clock = new TestScheduler();
    ServiceController<PollingService> polling;

    @Before
    public void pollingClock() {
        RxJavaHooks.setOnComputationScheduler(s -> clock);   // Observable.interval's scheduler
    }

    @After
    public void stopPolling() {
        // Restores the default schedulers so that later tests get a real clock again.
        RxJavaHooks.reset();
        // polling stays null when the screen never asked for the service.
        if (polling != null) polling.unbind().destroy();
    }

    /** Opens the trip screen and plays the system's part: binds the PollingService the screen asked for. */
    TimeRentOnGoingActivity trip(String answers) throws Exception {
        backend("{'answers':{" + TRIP + "," + answers + "}}");
        signIn();
        TimeRentOnGoingActivity screen = start(TimeRentOnGoingActivity.class,
                new Intent(app, TimeRentOnGoingActivity.class).putExtra(TimeRentOnGoingActivity.EXTRA_ORDER_FLAG, "1001"));
        // Drains every service the app asked to start, but creates and binds only the
        // PollingService and ignores the others.
        for (Intent asked; (asked = shadowOf(app).getNextStartedService()) != null; ) {
            if (asked.getComponent().getClassName().equals(PollingService.class.getName())) {
                polling = Robolectric.buildService(PollingService.class, asked).create().bind();
            }
        }
        // After this poll one request is already recorded, before any clock advance.
        poll();
        return screen;
    }

    void poll() {
        settle(300);   // the timer is subscribed on an io thread, and a broadcast waits on the main looper
        clock.triggerActions();
        settle();
    }

    int polls() {
        return Collections.frequency(backend.requests, "POST on");
    }

    @Test
    public void theTripIsPolledEveryMinuteUntilTheServerEndsIt() throws Exception {
        // The two on answers serve successive polls: ON_TRIP comes first, then the second entry,
        // which ends the trip.
        TimeRentOnGoingActivity screen = trip("'on':[" + ON_TRIP + ",{'data':{'order':{'id':1001,'status':-3,'pay_status':0}}}]");
        assertEquals(1, polls());
        // total_money 1234 is shown divided by 100, as 12.34元.
        assertEquals("12.34元", ((TextView) screen.findViewById(R.id.tv_fare)).getText().toString());
        clock.advanceTimeBy(59, TimeUnit.SECONDS);
        poll();
        // At 59 s no new tick is due, so the count stays at 1. One more second makes the 60 s tick
        // fire.
        assertEquals(1, polls());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        poll();
        assertEquals(2, polls());
        assertTrue(SocketServiceTest.toasts(app).contains("已为您取消订单，请查看详情！"));
        assertEquals("jalvaro.cn.model.orderdetail.OrderDetailActivity", nextScreen(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void offlinePollingWaitsForTheNetworkAndALostSessionLogsOut() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // With no active network the poll sends nothing, and the network-error toast is shown
        // instead.
        trip("'on':[{'code':100001,'message':'kicked'}]");
        assertEquals(0, polls());
        assertTrue(SocketServiceTest.toasts(app).contains("网络异常，请检查网络"));
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Sends the connectivity change the system would send when the network comes back.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        poll();
        assertEquals(1, polls());
        // The poll is answered with code 100001, which ends the session: the expired-login toast
        // appears, the user is logged out and the stored order number is cleared to empty.
        assertTrue(SocketServiceTest.toasts(app).contains("账户登录失效，请重新登录"));
        assertFalse(MyApplication.getAppComponent().getHttpService().isLoggedIn());
        assertEquals("", MyApplication.getAppComponent().getRepository().getOrderNo());
    }
}
