package jalvaro.cn.date.entity;

import java.io.Serializable;

/**
 * One point of a station's entrance polygon, parsed from DotsBean.point_list.
 */
public class LatLonEntity implements Serializable {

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
