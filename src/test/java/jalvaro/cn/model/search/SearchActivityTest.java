package jalvaro.cn.model.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;

import org.junit.Test;

import jalvaro.cn.MapJobTest;
import jalvaro.cn.R;
import jalvaro.cn.common.MyApplication;
import jalvaro.cn.date.entity.PointsEntity;

/** Choosing the return station (J6) and moving its map to a searched address (J7). */
public class SearchActivityTest extends MapJobTest {

    /** The return-station map as the booking panel opens it for a car at station 101. */
    private SearchActivity returnMap() {
        locatedBefore();
        Intent intent = new Intent(app, SearchActivity.class);
        intent.putExtra("fromtype", 0);
        intent.putExtra("mes", "");
        intent.putExtra("takeDot", JSON.parseObject("{'id':101,'type':2,'station_name':'武林广场站','latitude':'30.2741','longitude':'120.1645','distance':'900'}"
                .replace('\'', '"'), PointsEntity.DotsBean.class));
        SearchActivity search = start(SearchActivity.class, intent);
        gps(3000);
        return search;
    }

    @Test
    public void chooseAReturnStationWithFreeSpaces() throws Exception {
        backendWith("canPackNum", "[{'data':{'can_pack':6}},{'data':{'can_pack':0}},{'data':{'can_pack':6}}]");
        SearchActivity search = returnMap();
        tapStation(search, 104);
        assertTrue(texts(search.getWindow().getDecorView()), texts(search.getWindow().getDecorView()).contains("西湖文化广场站 | 杭州市下城区环城北路1号 | 剩余车位：6"));
        click(search, R.id.tv_search_selectrertrun);
        assertEquals("抱歉，您选择的还车点刚刚被停满了\n请选择其他还车点吧 | ", toast());
        click(search, R.id.tv_search_selectrertrun);
        assertTrue(search.isFinishing());
        assertEquals(104, MyApplication.getAppComponent().getRepository().getDot().getId());
    }

    @Test
    public void aSearchedAddressMovesTheMap() throws Exception {
        backendWith();
        SearchActivity search = returnMap();
        click(search, R.id.tv_head_address);
        Intent poi = shadowOf(search).getNextStartedActivity();
        assertEquals(PoiSearchActivity.class.getName(), poi.getComponent().getClassName());
        Intent picked = new Intent().putExtra("lat", 30.2590).putExtra("lon", 120.1300);
        shadowOf(search).receiveResult(poi, 1200, picked);
        settle();
        LatLng target = ((MapView) search.findViewById(R.id.mapview)).getMap().getCameraPosition().target;
        assertEquals(30.2590, target.latitude, 1e-6);
        assertEquals(120.1300, target.longitude, 1e-6);
    }
}
