/*
 * Drives the coupon screen end to end: a scripted backend answers discountList, a signed-in user
 * opens the coupon screen from the menu, and the test reads each tab's fragment list to check
 * counts, the empty message and the exit on taking a coupon. The second test checks that a delayed
 * answer arriving after the screen is destroyed leaves the list it had already created empty. The
 * count helper takes the fragment manager's fragments in tab order: 0 for unused, 1 for used and 2
 * for cannot.
 */
package jalvaro.cn.model.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import jalvaro.cn.JobTest;
import jalvaro.cn.R;
import jalvaro.cn.model.menu.index.MenuActivity;

/** J35: the coupons from the menu in three tabs; an unused coupon taken leads back to the map. */
public class CouponListTest extends JobTest {

    @Test
    public void couponsInThreeTabsAndAnUnusedOneTaken() throws Exception {
        // The answer lists two unused coupons, one used and none in the cannot list, which is
        // where the expected counts 2, 1 and 0 come from.
        backend("{'answers':{'discountList':[{'data':{'unused':[{'id':1,'name':'新人券','money':500},{'id':2,'name':'周末券','money':300}],"
                + "'used':[{'id':3,'name':'旧券','money':100}],'cannot':[]}}]}}");
        signIn();
        MenuActivity menu = start(MenuActivity.class, new Intent());
        // rl_5 is the menu row that starts the coupon screen; the intent it started is captured
        // and replayed into a real CouponActivity.
        menu.findViewById(R.id.rl_5).performClick();
        CouponActivity coupons = start(CouponActivity.class, shadowOf(menu).getNextStartedActivity());
        ((TabLayout) coupons.findViewById(R.id.tab_layout_index)).getTabAt(1).select();
        // Each tab is selected and settled so its fragment has a view and a filled list before
        // count reads it.
        settle();
        ((TabLayout) coupons.findViewById(R.id.tab_layout_index)).getTabAt(2).select();
        settle();
        assertEquals(Arrays.asList(2, 1, 0), Arrays.asList(count(coupons, 0), count(coupons, 1), count(coupons, 2)));
        // Fragment 2, the cannot tab, got an empty list, so it shows its empty-state text instead
        // of rows.
        assertEquals("暂无已失效优惠券", ((TextView) coupons.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.tv_coupon)).getText().toString());
        RecyclerView unused = coupons.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerview);
        // Position 0 of the unused list is its first coupon; clicking that row's use area must
        // finish the screen.
        unused.getLayoutManager().findViewByPosition(0).findViewById(R.id.cl_use_coupon).performClick();
        assertTrue(coupons.isFinishing());
        // From the first discountList post onwards there are exactly three requests, all
        // discountList, matching the three tabs, and nothing else follows them.
        assertEquals(Arrays.asList("POST discountList", "POST discountList", "POST discountList"), backend.requests.subList(backend.requests.indexOf("POST discountList"), backend.requests.size()));
    }

    @Test
    public void anAnswerAfterTheScreenIsGoneReachesNoTab() throws Exception {
        // The answer is held back 1000 ms, while the screen is destroyed after only about 300 ms.
        backend("{'answers':{'discountList':[{'delay':1000,'data':{'unused':[{'id':1,'name':'新人券','money':500}],'used':[],'cannot':[]}}]}}");
        signIn();
        ActivityController<CouponActivity> coupons = Robolectric.buildActivity(CouponActivity.class, new Intent(app, CouponActivity.class)).setup();
        settle(300);
        RecyclerView unused = coupons.get().getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerview);
        // The list reference is taken before destruction, so it can still be inspected after the
        // late answer arrives within the 2000 ms settle.
        coupons.pause().stop().destroy();
        settle(2000);
        assertEquals(0, unused.getAdapter().getItemCount());
    }

    /**
     * Reads the adapter count of the list in the fragment at the given tab index; getView() is
     * null for a fragment without a view, so this throws unless the tab was shown first.
     */
    static int count(CouponActivity screen, int tab) {
        RecyclerView list = screen.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.recyclerview);
        return list.getAdapter().getItemCount();
    }
}
