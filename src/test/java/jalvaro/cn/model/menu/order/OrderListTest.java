/*
 * Drives the order list end to end under Robolectric. Scripted backend answers feed the driver
 * order list, the first tab's RecyclerView is scrolled to fetch the next page, and a row's video
 * control asks for a video link and opens the full-screen player. Each test sets the answers
 * first, then signs in, then starts screens, so the backend is ready before any screen asks for
 * data. The driverOrderList entries answer successive requests in turn, which is how one test
 * scripts a first page, a failed page and then a retried page.
 */
package jalvaro.cn.model.menu.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.Arrays;

import fm.jiecao.jcvideoplayer_lib.FullScreenActivity;

import jalvaro.cn.JobTest;
import jalvaro.cn.R;
import jalvaro.cn.model.menu.index.MenuActivity;
import jalvaro.cn.utils.ToastUtil;

/** J29: the order list from the menu, its reserved tab paged by scrolling, and a trip video. */
public class OrderListTest extends JobTest {

    @Test
    public void reservedTabPagesOnScrollAndOpensTripVideo() throws Exception {
        // Two rows on the first page, one on the second, and one video URL; only order 7 carries
        // has_video.
        backend("{'answers':{'driverOrderList':["
                + "{'data':{'page':2,'list':[{'id':7,'order_type':1,'status':4,'show_money':1250,'start_station_name':'西湖站','has_video':1},"
                + "{'id':8,'order_type':1,'status':11,'show_money':500,'start_station_name':'滨江站'}]}},"
                + "{'data':{'page':2,'list':[{'id':9,'order_type':1,'status':4,'show_money':100,'start_station_name':'下沙站'}]}}],"
                + "'videoUrl':[{'data':{'url':'http://127.0.0.1/v.mp4'}}]}}");
        signIn();
        MenuActivity menu = start(MenuActivity.class, new Intent());
        menu.findViewById(R.id.rl_2).performClick();
        // The menu's click only records the intent, and starting it here is what opens the list.
        OrderListActivity orders = start(OrderListActivity.class, shadowOf(menu).getNextStartedActivity());
        RecyclerView list = orders.findViewById(R.id.recycler_view);
        // Two rows give three adapter items, one more than the rows; the second page's single row
        // then makes four.
        assertEquals(3, list.getAdapter().getItemCount());
        list.smoothScrollToPosition(2);
        settle();
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("下沙站", ((TextView) list.getLayoutManager().findViewByPosition(2).findViewById(R.id.tv_pick_address)).getText().toString());
        // show_money is read as hundredths, so 1250 shows as 12.50元.
        assertEquals("12.50元", ((TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_order_money)).getText().toString());
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.rl_video).performClick();
        settle();
        // indexOf skips whatever signIn and the menu requested earlier, so only the list's own
        // calls are compared, in their order.
        assertEquals(Arrays.asList("POST driverOrderList", "POST driverOrderList", "POST videoUrl"),
                backend.requests.subList(backend.requests.indexOf("POST driverOrderList"), backend.requests.size()));
        assertEquals(FullScreenActivity.class.getName(), nextScreen(orders));
    }

    @Test
    public void noOrdersAnswerShowsTheEmptyViewWithoutAnError() throws Exception {
        // A 202015 code with its message is taken as no orders, not as a failure.
        backend("{'answers':{'driverOrderList':[{'code':202015,'message':'暂无订单'}]}}");
        signIn();
        // A known toast is shown first; if it is still the last toast at the end, the empty answer
        // raised none of its own.
        ToastUtil.getInstance().toast("-");
        OrderListActivity orders = start(OrderListActivity.class, new Intent());
        View reserved = orders.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals(View.VISIBLE, reserved.findViewById(R.id.rl_none).getVisibility());
        assertEquals(View.GONE, reserved.findViewById(R.id.recycler_view).getVisibility());
        assertEquals("-", ToastUtil.getInstance().getLastToast());
    }

    @Test
    public void aFailedNextPageKeepsTheRowsAndIsAskedForAgain() throws Exception {
        backend("{'answers':{'driverOrderList':["
                + "{'data':{'page':2,'list':[{'id':7,'order_type':1,'status':4,'show_money':1250,'start_station_name':'西湖站'},"
                + "{'id':8,'order_type':1,'status':11,'show_money':500,'start_station_name':'滨江站'}]}},"
                + "{'code':500,'message':'忙'},{'data':{'page':2,'list':[{'id':9,'order_type':1,'status':4,'show_money':100,'start_station_name':'下沙站'}]}}]}}");
        signIn();
        OrderListActivity orders = start(OrderListActivity.class, new Intent());
        RecyclerView list = orders.findViewById(R.id.recycler_view);
        // Reaching the last row asks for page two, which the second answer fails with code 500.
        list.smoothScrollToPosition(2);
        settle();
        // The failed page leaves the list visible with its two rows and the extra item.
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(3, list.getAdapter().getItemCount());
        // Scrolling away and back to the end asks for the same page again, and the third answer
        // serves it.
        list.smoothScrollToPosition(0);
        settle();
        list.smoothScrollToPosition(2);
        settle();
        assertEquals(4, list.getAdapter().getItemCount());
    }
}
