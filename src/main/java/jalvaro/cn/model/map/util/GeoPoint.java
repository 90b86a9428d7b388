/*
 * Mutable holder for one longitude/latitude pair stored as boxed Doubles.
 * MarkerUtils.isPointInPolygonPoints reads polygon corners from an array of these.
 */
package jalvaro.cn.model.map.util;

public class GeoPoint {
    private Double longitude;//经度
    private Double latitude;//纬度

    public GeoPoint(Double longitude, Double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }
}
