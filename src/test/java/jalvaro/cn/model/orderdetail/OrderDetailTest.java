/*
 * Tests the time-rental order detail screen: its fees and rating, coupon choice, payment, the
 * rating dialog and sharing. Each test scripts the backend, signs in and opens the detail either
 * from the order list or through `unpaidDetail`, which always answers `driverOrderInfo` with the
 * unpaid order 7 at 2500 cents. Every test checks the request log, so the order of requests
 * matters. Several slice off the two opening requests (`driverOrderInfo` and `canUseDiscount`) and
 * look only at what follows.
 */
package jalvaro.cn.model.orderdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import app.messages.NegativeCodeMessage;
import jalvaro.cn.JobTest;
import jalvaro.cn.R;
import jalvaro.cn.model.menu.order.OrderListActivity;
import jalvaro.cn.model.menu.pay.DepositTest;
import jalvaro.cn.model.menu.pay.PayActivity;
import jalvaro.cn.model.webview.ShareActivity;

/** J30 to J34: a time-rental order's detail, its coupon, payment, rating and sharing. */
public class OrderDetailTest extends JobTest {
    static final String CAR = "'car_info':{'car_brand':'比亚迪','car_name':'e5','car_number':'浙A12345'}";
    /**
     * An unpaid order: `pay_status` 0 and `receivable_money` 2500, which shows as "25.00元".
     */
    static final String UNPAID = "'driverOrderInfo':[{'data':{'id':7,'order_type':1,'pay_status':0,'order_code':'T7',"
            + "'receivable_money':2500," + CAR + "}}]";

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void completedOrderFromTheListShowsFeesRatingAndViolation() throws Exception {
        backend("{'answers':{'driverOrderList':[{'data':{'page':1,'list':[{'id':7,'order_type':1,'pay_status':1}]}}],"
                + "'driverOrderInfo':[{'data':{'id':7,'order_type':1,'pay_status':1,'order_code':'T7','receivable_money':2500,"
                + "'preferential_money':500,'pay_money':2000,'use_time_money':2500,'comment_time':1,'star_comment':'4',"
                + "'select_comment':'5,6','violate':1,'violate_id':[31],'violate_is_deal':[0]," + CAR + "}}]}}");
        signIn();
        OrderListActivity orders = start(OrderListActivity.class, new Intent());
        ((TabLayout) orders.findViewById(R.id.tab_layout_index)).getTabAt(2).select();
        settle();
        // The third tab's list lives in the third fragment, so index 2 is used for both the tab
        // and the fragment.
        RecyclerView list = orders.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.recycler_view);
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.ll_item).performClick();
        OrderDetailActivity detail = start(OrderDetailActivity.class, shadowOf(orders).getNextStartedActivity());
        // 2000 cents paid shows as "20.00元" and 500 off as "5.00元". A `star_comment` of "4" gives
        // "很好，还有进步空间", and one unhandled violation shows the "去处理" action.
        assertEquals(Arrays.asList("订单号：T7", "已完成", "实付金额", "20.00元", "5.00元", "很好，还有进步空间", "去处理"),
                Arrays.asList(text(detail, R.id.tv_order_number), text(detail, R.id.tv_order_status), text(detail, R.id.tv_pay_remind),
                        text(detail, R.id.tv_amount_pay), text(detail, R.id.tv_preferential_cost), text(detail, R.id.tv_judge_content),
                        text(detail, R.id.tv_handle_traffic_violations)));
        detail.findViewById(R.id.tv_handle_traffic_violations).performClick();
        Intent violation = shadowOf(detail).getNextStartedActivity();
        // The violation screen gets the first id in `violate_id`, 31.
        assertEquals(31, violation.getIntExtra("violate_id", 0));
        assertEquals("POST driverOrderInfo", backend.requests.get(backend.requests.size() - 1));
    }

    OrderDetailActivity unpaidDetail(String answers) throws Exception {
        backend("{'answers':{" + UNPAID + "," + answers + "}}");
        signIn();
        Intent intent = new Intent(app, OrderDetailActivity.class).putExtra("order_id", 7);
        return start(OrderDetailActivity.class, intent);
    }

    @Test
    public void chosenCouponGivesTheNewPrice() throws Exception {
        // One usable 500-cent coupon. After it is chosen, `orderCalculate` returns 2500 − 500 =
        // 2000, shown as "20.00元".
        OrderDetailActivity detail = unpaidDetail("'canUseDiscount':[{'data':{'count':1,'must':[],'can_use':[{'id':5,'money':500,'name':'5元券'}]}}],"
                + "'orderCalculate':[{'data':{'total_money':2500,'discount_money':500,'pay_money':2000}}]");
        assertEquals("25.00元", text(detail, R.id.tv_amount_pay));
        assertEquals("有可用优惠券1张", text(detail, R.id.tv_coupon));
        detail.findViewById(R.id.rl_coupon).performClick();
        settle();
        RecyclerView coupons = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview);
        coupons.getLayoutManager().findViewByPosition(0).findViewById(R.id.cl_use_coupon).performClick();
        settle();
        assertEquals(Arrays.asList("20.00元", "5.00元", "5元"), Arrays.asList(text(detail, R.id.tv_amount_pay),
                text(detail, R.id.tv_preferential_cost), text(detail, R.id.tv_coupon)));
        // Choosing the coupon adds just one recalculation after the two requests made when the
        // screen opens.
        assertEquals(Arrays.asList("POST driverOrderInfo", "POST canUseDiscount", "POST orderCalculate"), backend.requests);
    }

    @Test
    public void payingByAlipayAnsweredUnpaidReportsTheFailedPayment() throws Exception {
        OrderDetailActivity detail = unpaidDetail("'canUseDiscount':[{'data':{'count':0}}],'pay':[{'data':{'body':'alipay_sdk=1&out_trade_no=T7'}}],"
                + "'canclePayCallback':[{'data':'ok'}]");
        // Alipay setup from `DepositTest`, needed before the Alipay path can run.
        DepositTest.alipayFresh();
        detail.findViewById(R.id.tv_go_pay).performClick();
        PayActivity pay = start(PayActivity.class, shadowOf(detail).getNextStartedActivity());
        assertEquals("25.00元", text(pay, R.id.tv_real_money));
        // The first tap uses the default method, which is WeChat, and it stops at the "not
        // installed" toast. Only after choosing Alipay does the payment go out.
        pay.findViewById(R.id.tv_pay).performClick();
        settle(100);
        assertEquals("未安装微信，请先安装微信", lastToast());
        pay.findViewById(R.id.rl_alipay).performClick();
        settle(100);
        pay.findViewById(R.id.tv_pay).performClick();
        // The long settle gives the payment time to answer. The unpaid outcome is then reported
        // with `canclePayCallback` and the "支付失败" toast.
        settle(5000);
        assertEquals("支付失败", lastToast());
        assertEquals(Arrays.asList("POST pay", "POST canclePayCallback"), backend.requests.subList(2, backend.requests.size()));
    }

    @Test
    public void couponCoveringTheFareIsPaidByDiscountWithoutPayScreen() throws Exception {
        // A mandatory coupon of 3000 cents covers the 2500-cent fare, so `pay_money` is 0 and
        // `discountPay` settles the order.
        OrderDetailActivity detail = unpaidDetail("'canUseDiscount':[{'data':{'count':1,'must':[{'id':6,'money':3000}],'can_use':[]}}],"
                + "'orderCalculate':[{'data':{'total_money':2500,'discount_money':2500,'pay_money':0}}],'discountPay':[{'data':'ok'}]");
        assertEquals("已使用新人专享优惠券", text(detail, R.id.tv_coupon));
        // With a mandatory coupon in force, tapping the coupon row only repeats the notice and
        // opens no picker.
        detail.findViewById(R.id.rl_coupon).performClick();
        assertEquals("已使用新人专享优惠券", lastToast());
        detail.findViewById(R.id.tv_go_pay).performClick();
        settle();
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
        assertEquals("订单支付成功", lastToast());
        // After `discountPay` the detail reloads, and no pay screen is started.
        assertEquals(Arrays.asList("POST orderCalculate", "POST discountPay", "POST driverOrderInfo"), backend.requests.subList(2, 5));
    }

    @Test
    public void ratingAFinishedOrder() throws Exception {
        // Two `driverOrderInfo` answers: the first, with `comment_time` 0, makes the screen ask
        // for a rating when it opens, and the second is the reload after the comment is sent.
        backend("{'answers':{'driverOrderInfo':[{'data':{'id':7,'pay_status':1,'comment_time':0," + CAR + "}},"
                + "{'data':{'id':7,'pay_status':1,'comment_time':1,'star_comment':'4','select_comment':'6'," + CAR + "}}],'comment':[{'data':'ok'}]}}");
        signIn();
        OrderDetailActivity detail = start(OrderDetailActivity.class, new Intent(app, OrderDetailActivity.class).putExtra("order_id", 7));
        Dialog rating = ShadowDialog.getLatestDialog();
        ((RatingBar) rating.findViewById(R.id.rb_evaluating_stars)).setRating(4);
        RecyclerView tags = rating.findViewById(R.id.dialog_start_recyclerview);
        // Taps the second tag in the rating dialog.
        tags.getLayoutManager().findViewByPosition(1).performClick();
        rating.findViewById(R.id.btn_evaluay_commit).performClick();
        settle();
        assertEquals(View.VISIBLE, rating.findViewById(R.id.fl_evaluaying).getVisibility());
        assertEquals("很好，还有进步空间", text(detail, R.id.tv_judge_content));
        assertEquals(Arrays.asList("POST driverOrderInfo", "POST comment", "POST driverOrderInfo"), backend.requests);
    }

    @Test
    public void sharingTheOrderToWechatGetsTheShareServiceAnswer() throws Exception {
        OrderDetailActivity detail = unpaidDetail("'canUseDiscount':[{'data':{'count':0}}],'sharelog':[{'data':{'share_num':1}}]");
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Installs a package under WeChat's package name so the share button goes ahead to the
        // share page.
        shadowOf(app.getPackageManager()).installPackage(wechat);
        detail.findViewById(R.id.iv_wechat_share).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(app.getString(R.string.app_config_host) + "switchshare?id=7", next.getStringExtra("url"));
        ShareActivity share = start(ShareActivity.class, next);
        share.shareAction("{'title':'行程','content':'送你优惠券','url':'http://127.0.0.1/s','imgurl':'http://127.0.0.1/i.png'}");
        settle();
        // Under Robolectric the share cannot complete, so the failure toast is expected first.
        assertEquals("分享失败", lastToast());
        // WeChat's own "shared" answer, as WXEntryActivity posts it, logs the share and tells of the coupon
        EventBus.getDefault().post(new NegativeCodeMessage(0));
        settle();
        assertEquals("分享成功,优惠券已添加账户", lastToast());
        assertTrue(share.isFinishing());
        assertEquals("POST sharelog", backend.requests.get(backend.requests.size() - 1));
    }
}
