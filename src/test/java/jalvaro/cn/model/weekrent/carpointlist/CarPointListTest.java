/*
 * Opens the weekly station list with one return station and checks that picking it first asks the
 * backend for its free spaces. A zero count keeps the screen open with a toast; a positive count
 * hands the station back.
 */
package jalvaro.cn.model.weekrent.carpointlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

import jalvaro.cn.R;
import jalvaro.cn.date.entity.GetPointEntity;
import jalvaro.cn.model.weekrent.WeekRentJob;

/** J45: picking a weekly station checks its free spaces first. */
public class CarPointListTest extends WeekRentJob {

    @Test
    public void aFullStationIsRefusedAndAFreeOneIsHandedBack() throws Exception {
        // getStationSurplus answers zero and then two, so the first tap on the same row is refused
        // and the second is accepted.
        backend("{'answers':{'getStationSurplus':[{'data':{'num':0}},{'data':{'num':2}}],"
                + "'packStationByWeekly':[{'data':[{'id':104,'station_name':'西湖文化广场站','address':'环城北路1号'}]}]}}");
        signIn();
        GetPointEntity point = com.alibaba.fastjson.JSON.parseObject("{'id':104,'station_name':'西湖文化广场站','address':'环城北路1号'}"
                .replace('\'', '"'), GetPointEntity.class);
        Intent intent = new Intent(app, CarPointListActivity.class).putExtra("title", "还车网点")
                .putExtra("selected_date", "2019-02-15 10:00").putExtra("carPointList", new ArrayList<>(Arrays.asList(point)));
        CarPointListActivity screen = start(CarPointListActivity.class, intent);
        RecyclerView list = screen.findViewById(R.id.rv_getcarpointlist);
        assertTrue(texts(list), texts(list).contains("西湖文化广场站"));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_carpoint).performClick();
        settle();
        assertEquals("活动太火爆了，当前网点车位已被停满，赶快去试试别的网点吧！", lastToast());
        // The refusal is followed by a packStationByWeekly request after the space check, as the
        // expected order shows.
        assertEquals(Arrays.asList("POST getStationSurplus", "POST packStationByWeekly"), backend.requests);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_carpoint).performClick();
        settle();
        assertTrue(screen.isFinishing());
        // 10001 is the result code the order screen receives back from its return-station list.
        assertEquals(10001, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("西湖文化广场站/104", result.getStringExtra("pointName") + "/" + result.getIntExtra("pointID", 0));
    }
}
