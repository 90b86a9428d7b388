/*
 * Checks the traffic-violation screens. Three ViewPager tabs each request violateList and list
 * their rows or an empty view, and a row opens the detail screen with its id. The detail screen
 * shows one record and dials customer service. The answers are served in the order the tabs ask
 * for them, so the scripted list holds the untreated, delayed and processed answers in that order.
 */
package jalvaro.cn.model.menu.trafficviolations.index;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;

import app.violations.list.DelayedFragment;
import app.violations.list.ProcessedFragment;
import app.violations.list.UntreatedFragment;
import jalvaro.cn.R;
import jalvaro.cn.model.menu.MenuScreens;
import jalvaro.cn.model.menu.trafficviolations.detail.TrafficViolationsDetailsActivity;

/** J60, J61: the violations in three tabs, one opened in detail, whose phone row dials customer service. */
public class TrafficViolationsActivityTest extends MenuScreens {
    /**
     * One violation row; money_fee is in hundredths, so 20050 shows as 罚款200.50元 beside 扣3分.
     */
    private static final String ROW = "{'data':{'list':[{'id':'41','violate_code':'V41','violate_time':1700000000,"
            + "'plate_number':'浙A12345','brand_name':'BYD ','car_model_name':'e5','type':'闯红灯','deduct_marks':3,'money_fee':20050}]}}";

    /**
     * Finds a tab's root view by fragment class rather than by pager position, and fails the test
     * if that tab was never added.
     */
    private View page(TrafficViolationsActivity screen, Class<? extends Fragment> tab) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) return fragment.getView();
        }
        throw new AssertionError(tab + " not added");
    }

    @Test
    public void tabsLoadTheirStatusAndAnEmptyAnswerShowsTheEmptyView() throws Exception {
        backend("{'answers':{'violateList':[" + ROW + "," + ROW + ",{'code':202015,'message':'暂无违章'}]}}");
        signIn();
        TrafficViolationsActivity screen = start(TrafficViolationsActivity.class, new Intent());
        // The first tab has already loaded when the screen starts, so its single row is there
        // without switching.
        RecyclerView untreated = page(screen, UntreatedFragment.class).findViewById(R.id.recycler_view);
        assertEquals(1, untreated.getAdapter().getItemCount());
        TextView fine = untreated.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_traffic_division);
        assertEquals("扣3分  罚款200.50元", fine.getText().toString());
        ((ViewPager) screen.findViewById(R.id.view_page)).setCurrentItem(1);
        settle();
        View delayed = page(screen, DelayedFragment.class).findViewById(R.id.recycler_view);
        assertEquals("已延期", ((TextView) ((RecyclerView) delayed).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_order_status)).getText().toString());
        ((ViewPager) screen.findViewById(R.id.view_page)).setCurrentItem(2);
        settle();
        // The third answer is the empty code, so the processed tab shows rl_none; that makes three
        // requests in all, one per tab.
        assertEquals(View.VISIBLE, page(screen, ProcessedFragment.class).findViewById(R.id.rl_none).getVisibility());
        assertEquals(3, backend.requests.size());

        // Tapping a row starts the detail screen with violate_id as an int, 41, taken from the
        // row's string id '41'.
        tap(untreated.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item));
        assertEquals(41, shadowOf(app).getNextStartedActivity().getIntExtra("violate_id", 0));
    }

    @Test
    public void detailShowsTheRecordAndThePhoneRowDials() throws Exception {
        // Here money_fee 2050 reads 20.50元, and the car row joins brand and model with two spaces.
        backend("{'answers':{'violateInfo':[{'data':{'status':2,'car_info':{'car_number':'浙A12345','car_brand':'BYD',"
                + "'car_name':'e5'},'violate_time':1700000000,'address':'文三路','type':'闯红灯','money_fee':2050,"
                + "'deduct_marks':3,'dispose_time':1700000000}}]}}");
        signIn();
        TrafficViolationsDetailsActivity detail = start(TrafficViolationsDetailsActivity.class,
                new Intent().putExtra("violate_id", 41));
        assertEquals("已延期", text(detail, R.id.tv_traffic_violation_status));
        assertEquals("20.50元", text(detail, R.id.tv_traffic_violation_money));
        assertEquals("BYD  e5", text(detail, R.id.tv_car_type));
        assertEquals("[POST violateInfo]", backend.requests.toString());
        // The phone row starts ACTION_DIAL, which opens the dialer with the number rather than
        // placing the call.
        tap(detail, R.id.ll_phone);
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:400-000-0000"), dial.getData());
    }
}
