/*
 * Stand-in for AMap's place search servers, which the search SDK's PoiSearch asks and which can't
 * be had here. A Robolectric shadow answering from the places listed in stubs/amap-places.json:
 * the rows whose name contains the query's keyword, within the query's city (its name, city code
 * or district code) when the query names one, one page of the query's size, on the main looper as
 * the SDK answers. Use with @Config(shadows = PoiSearchShadow.class, instrumentedPackages =
 * "com.amap.api.services").
 */
package standin.amap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;

@Implements(PoiSearch.class)
public class PoiSearchShadow {
    /** The places the search knows. */
    public static String places = "stubs/amap-places.json";
    private PoiSearch.Query query;
    private PoiSearch.OnPoiSearchListener listener;

    @Implementation
    protected void __constructor__(Context context, PoiSearch.Query query) {
        this.query = query;
    }

    @Implementation
    protected void setOnPoiSearchListener(PoiSearch.OnPoiSearchListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void searchPOIAsyn() throws IOException {
        JSONArray rows = JSON.parseArray(new String(Files.readAllBytes(Paths.get(places)), StandardCharsets.UTF_8));
        String city = query.getCity();
        ArrayList<PoiItem> found = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            JSONObject row = rows.getJSONObject(i);
            boolean inCity = TextUtils.isEmpty(city) || city.equals(row.getString("city"))
                    || city.equals(row.getString("cityCode")) || city.equals(row.getString("adCode"));
            if (inCity && row.getString("name").contains(query.getQueryString())) {
                PoiItem item = new PoiItem("P" + i, new LatLonPoint(row.getDoubleValue("lat"), row.getDoubleValue("lon")),
                        row.getString("name"), row.getString("address"));
                item.setProvinceName(row.getString("province"));
                item.setCityName(row.getString("city"));
                item.setCityCode(row.getString("cityCode"));
                item.setAdName(row.getString("district"));
                item.setAdCode(row.getString("adCode"));
                found.add(item);
            }
        }
        int size = query.getPageSize(), first = (Math.max(query.getPageNum(), 1) - 1) * size;
        ArrayList<PoiItem> page = new ArrayList<>(found.subList(Math.min(first, found.size()), Math.min(first + size, found.size())));
        PoiResult result = PoiResult.createPagedResult(query, null, Collections.emptyList(), Collections.emptyList(), size, found.size(), page);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onPoiSearched(result, 1000);
        });
    }
}
