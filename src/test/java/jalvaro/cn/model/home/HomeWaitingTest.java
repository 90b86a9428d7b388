/*
 * Tests the waiting panel shown after car 501 is reserved as order 1001. waiting() recreates what
 * a reservation leaves behind: a signed-in user, a saved location, the navigator's order status
 * set to WAITING and the repository holding order number 1001. It then starts MainActivity, which
 * loads driverOrderInfo itself. Each test overrides at most one backend answer with backendWith
 * and checks the panel text, toasts, dialogs or the next screen.
 */
package jalvaro.cn.model.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.map.presenter.OrderStatus;
import jalvaro.cn.MapJobTest;
import jalvaro.cn.R;
import jalvaro.cn.common.MyApplication;
import jalvaro.cn.model.orderdetail.OrderDetailActivity;
import jalvaro.cn.model.uporderpic.CarFeedbackPicFrontActivity;
import jalvaro.cn.service.socket.SocketService;
import jalvaro.cn.view.dialog.OrderStatusDialog;

/** The waiting panel after a reservation (J9 to J13): order 1001, car 501 at station 101. */
public class HomeWaitingTest extends MapJobTest {

    /** Home as it stands once car 501 is reserved: the reservation is in memory, its order is loaded. */
    private MainActivity waiting() {
        signIn();
        locatedBefore();
        // Both values are set before start so the screen comes up already in the waiting state.
        MyApplication.getAppComponent().getNavigator().setOrderStatus(OrderStatus.WAITING);
        MyApplication.getAppComponent().getRepository().setOrderNo("1001");
        return start(MainActivity.class, null);
    }

    private String panel(MainActivity main) {
        return texts(main.findViewById(R.id.rl_home_waiting));
    }

    @Test
    public void waitingCountsFreeMinutesDownThenBills() throws Exception {
        // before_bill_remind_second is 2, so the free wait lasts two seconds, and settle(3000)
        // crosses into billing.
        backendWith("driverOrderInfo", "[{'data':{'id':1001,'status':1,'pay_status':0,'is_setp':0,'before_bill_remind_second':2,'bill_second':0,"
                + "'car_info':{'car_id':501,'car_number':'浙A·D1234'},'pick_station':{'id':101,'station_name':'武林广场站','address':'杭州市下城区武林广场1号'}}}]");
        MainActivity main = waiting();
        assertTrue(backend.requests.contains("POST driverOrderInfo"));
        assertTrue(panel(main), panel(main).startsWith("浙A·D1234 | 武林广场站 | 杭州市下城区武林广场1号 | 免费等待时长 | 00:00:0"));
        // Entering the waiting state also starts SocketService.
        assertEquals(SocketService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        settle(3000);  // the two free seconds run out
        assertEquals("15分钟免费寻车时间已过，开始计费 | ", toast());
        assertTrue(panel(main), panel(main).contains("开始计费 | 00:00:0"));
    }

    @Test
    public void navigateToTheCarOffersTheMapApps() throws Exception {
        backendWith();
        MainActivity main = waiting();
        click(main, R.id.ll_wait_guide);
        gps(3000);
        // The guide waits for the GPS fix; after it both carOnline and findcar are posted.
        assertTrue(backend.requests.toString(), backend.requests.containsAll(java.util.Arrays.asList("POST carOnline", "POST findcar")));
        assertTrue(ShadowDialog.getLatestDialog() instanceof OrderStatusDialog);
        // dialog() joins every text of the latest dialog, so this exact string fixes both the
        // options and their order.
        assertEquals("高德地图 | 百度地图 | 腾讯地图 | 取消 | ", dialog());
    }

    @Test
    public void hornFindsTheCar() throws Exception {
        backendWith();
        MainActivity main = waiting();
        click(main, R.id.ll_wait_hooking);
        // The horn goes out as an unlock request, the last one made.
        assertEquals("POST unlock", backend.requests.get(backend.requests.size() - 1));
        assertEquals("声音/灯光寻车成功，请注意周围车辆 | ", toast());
    }

    @Test
    public void cancelWithAReason() throws Exception {
        // cancel_num is 1 and the dialog then says 2 are left, so the daily limit comes out as 3;
        // after cancelling, 1 remains.
        backendWith("cancelNum", "[{'data':{'cancel_num':1}}]");
        MainActivity main = waiting();
        click(main, R.id.tv_homewait_cancle);
        assertTrue(dialog(), dialog().contains("您今日还剩 2 次取消订单机会"));
        press("取消订单");
        assertTrue(backend.requests.contains("POST cancel"));
        assertTrue(dialog(), dialog().contains("已为您取消行程，今日还剩余 1 次机会"));
        // Choosing a reason and confirming posts setReason.
        press("找不到车");
        press("确定");
        assertTrue(backend.requests.contains("POST setReason"));
        assertTrue(dialog(), dialog().contains("感谢您提供的信息"));
        settle(3000);  // the thank-you closes after two seconds and the stations reload before the screen closes
    }

    @Test
    public void startUsingOpensThePhotosBeforeUse() throws Exception {
        backendWith();
        MainActivity main = waiting();
        click(main, R.id.tv_homewait_start);
        Intent photos = shadowOf(main).getNextStartedActivity();
        assertEquals(CarFeedbackPicFrontActivity.class.getName(), photos.getComponent().getClassName());
        // Type 1 and order id 1001 travel to the photo screen in its extras.
        assertEquals(1, photos.getIntExtra(CarFeedbackPicFrontActivity.TYPE_KEY, 0));
        assertEquals("1001", photos.getStringExtra(CarFeedbackPicFrontActivity.ORDER_ID_KEY));
    }

    @Test
    public void aWaitingOrderEndedByTheServerGoesToPayment() throws Exception {
        // Status -2 from the server ends the order: home shows a toast, opens the order detail for
        // payment and shows the booking panel again.
        backendWith("driverOrderInfo", "[{'data':{'id':1001,'status':-2,'pay_status':0,'car_info':{'car_id':501},'pick_station':{'id':101}}}]");
        MainActivity main = waiting();
        assertEquals("您已超过30分钟未取车，系统将为您自动结束订单 | ", toast());
        Intent payment = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_home_booking).getVisibility());
    }

    @Test
    public void aCarOfflineAsksToCallCustomerService() throws Exception {
        // carOnline fails with 206019, so starting use stops at a dialog and no screen opens.
        backendWith("carOnline", "[{'code':206019,'message':'车辆离线'}]");
        MainActivity main = waiting();
        click(main, R.id.tv_homewait_start);
        assertTrue(dialog(), dialog().contains("联系客服"));
        assertEquals(null, nextScreen(main));
    }
}
