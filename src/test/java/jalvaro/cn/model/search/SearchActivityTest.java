/*
 * Drives the return-station map through Robolectric. returnMap opens it the way the booking panel
 * does for a car taken at station 101. The first test checks that a station is accepted only once
 * its free-space count is non-zero. The second goes through the place search screen and relays its
 * result back, so the map camera moves.
 */
package jalvaro.cn.model.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;

import org.junit.Test;
import org.robolectric.annotation.Config;

import jalvaro.cn.MapJobTest;
import jalvaro.cn.R;
import jalvaro.cn.common.MyApplication;
import jalvaro.cn.date.entity.PointsEntity;
import standin.amap.AMapLocationShadow;
import standin.amap.PoiSearchShadow;

/** Choosing the return station (J6) and moving its map to a searched address (J7). */
public class SearchActivityTest extends MapJobTest {

    /** The return-station map as the booking panel opens it for a car at station 101. */
    private SearchActivity returnMap() {
        locatedBefore();
        Intent intent = new Intent(app, SearchActivity.class);
        intent.putExtra("fromtype", 0);
        intent.putExtra("mes", "");
        // The station JSON is written with single quotes inside the Java string, and these are
        // turned into double quotes before fastjson parses it into the pickup-station extra.
        intent.putExtra("takeDot", JSON.parseObject("{'id':101,'type':2,'station_name':'武林广场站','latitude':'30.2741','longitude':'120.1645','distance':'900'}"
                .replace('\'', '"'), PointsEntity.DotsBean.class));
        SearchActivity search = start(SearchActivity.class, intent);
        gps(3000);
        return search;
    }

    @Test
    public void chooseAReturnStationWithFreeSpaces() throws Exception {
        // The three canPackNum answers are used in order: six spaces for the tap that shows
        // station 104, then zero for the first select, which must refuse with the full-station
        // toast, then six for the second select, which succeeds.
        backendWith("canPackNum", "[{'data':{'can_pack':6}},{'data':{'can_pack':0}},{'data':{'can_pack':6}}]");
        SearchActivity search = returnMap();
        tapStation(search, 104);
        assertTrue(texts(search.getWindow().getDecorView()), texts(search.getWindow().getDecorView()).contains("西湖文化广场站 | 杭州市下城区环城北路1号 | 剩余车位：6"));
        click(search, R.id.tv_search_selectrertrun);
        assertEquals("抱歉，您选择的还车点刚刚被停满了\n请选择其他还车点吧 | ", toast());
        click(search, R.id.tv_search_selectrertrun);
        assertTrue(search.isFinishing());
        // The accepted station is read back from the app repository, where the successful select
        // stores it.
        assertEquals(104, MyApplication.getAppComponent().getRepository().getDot().getId());
    }

    /**
     * Shadows replace the location and place-search SDK classes, and those packages are listed as
     * instrumented so Robolectric can apply the shadows to them.
     */
    @Test
    @Config(shadows = {AMapLocationShadow.class, PoiSearchShadow.class}, instrumentedPackages = {"com.amap.api.location", "com.amap.api.services"})
    public void aSearchedAddressInTheCityMovesTheMap() throws Exception {
        backendWith();
        SearchActivity search = returnMap();
        click(search, R.id.tv_head_address);
        // Tapping the address bar starts the place search screen; its intent is used both to start
        // that screen here and to deliver the screen's result back.
        Intent poi = shadowOf(search).getNextStartedActivity();
        PoiSearchActivity places = start(PoiSearchActivity.class, poi);
        ((EditText) ((ViewGroup) ((ViewGroup) places.findViewById(R.id.inpuview)).getChildAt(0)).getChildAt(0)).setText("站");   // 杭州东站, not 宁波火车站 of another city
        settle();
        RecyclerView rows = places.findViewById(R.id.recycler_view);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("杭州东站 | 杭州市上城区天城路1号 | ", texts(rows.getChildAt(0)));
        rows.getChildAt(0).findViewById(R.id.ll_poi_item).performClick();
        assertTrue(places.isFinishing());
        // Robolectric does not pass a finished activity's result back by itself, so the result
        // code and intent are handed to the map screen by hand.
        shadowOf(search).receiveResult(poi, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        settle();
        LatLng target = ((MapView) search.findViewById(R.id.mapview)).getMap().getCameraPosition().target;
        // The camera must sit on the chosen place's coordinates to within 1e-6 degrees.
        assertEquals(30.2906, target.latitude, 1e-6);
        assertEquals(120.2126, target.longitude, 1e-6);
    }
}
