/*
 * The area's outline arrives as an ordered list of corner points whose coordinates are strings.
 * Callers must parse each lat and lon before they can draw the polygon.
 */
package jalvaro.cn.date.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The polygon of the city's operating area (getOperatingScope).
 */
public class OperatingEntity implements Serializable {

    private List<PointListBean> point_list;

    public List<PointListBean> getPoint_list() {
        return point_list;
    }

    public void setPoint_list(List<PointListBean> point_list) {
        this.point_list = point_list;
    }

    /**
     * One corner of the operating area.
     */
    public static class PointListBean implements Serializable {

        /**
         * Kept as strings, so a missing value reaches the caller as null, and Double.parseDouble
         * throws on null or non-numeric text.
         */
        private String lat;
        private String lon;

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }
    }
}
