package jalvaro.cn.date.entity;

import java.io.Serializable;

/**
 * Where the order's car is now (findCar); lat and lon come as strings.
 */
public class CarPositionEntity implements Serializable {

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
