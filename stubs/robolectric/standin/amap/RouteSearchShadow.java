/*
 * Stand-in for AMap's route planning servers, which the search SDK's RouteSearch asks and which
 * can't be had here. A Robolectric shadow: a walking route query is answered on the main looper,
 * as the SDK answers, with one path along the straight line from the query's start to its end,
 * its length in metres computed from the two points and a walking time from that length. Use with
 * @Config(shadows = RouteSearchShadow.class, instrumentedPackages = "com.amap.api.services").
 */
package standin.amap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.services.route.WalkStep;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@Implements(RouteSearch.class)
public class RouteSearchShadow {
    /** A walker's pace, metres a second. */
    private static final double WALKING_SPEED = 1.2;
    private static final double EARTH_RADIUS = 6371000;
    private RouteSearch.OnRouteSearchListener listener;

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected void setRouteSearchListener(RouteSearch.OnRouteSearchListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void calculateWalkRouteAsyn(RouteSearch.WalkRouteQuery query) {
        LatLonPoint from = query.getFromAndTo().getFrom(), to = query.getFromAndTo().getTo();
        float metres = (float) distance(from, to);
        List<LatLonPoint> line = Arrays.asList(from, to);
        WalkStep step = new WalkStep();
        step.setPolyline(line);
        step.setDistance(metres);
        step.setDuration((float) (metres / WALKING_SPEED));
        WalkPath path = new WalkPath();
        path.setPolyline(line);
        path.setSteps(Collections.singletonList(step));
        path.setDistance(metres);
        path.setDuration(Math.round(metres / WALKING_SPEED));
        WalkRouteResult result = new WalkRouteResult();
        result.setWalkQuery(query);
        result.setStartPos(from);
        result.setTargetPos(to);
        result.setPaths(Collections.singletonList(path));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onWalkRouteSearched(result, 1000);
        });
    }

    /** Great-circle distance between two points, in metres. */
    private static double distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude()), lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1, dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(h));
    }
}
