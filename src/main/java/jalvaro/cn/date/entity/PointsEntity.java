/*
 * Three views of nearby stations: a pick-up list, the single nearest pick-up station and a return
 * list, each element a DotsBean. Coordinates, distance and the polygon all arrive as strings. The
 * caller parses them before placing markers or drawing an entrance outline.
 */
package jalvaro.cn.date.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The stations near the user's location, for the map and the booking panel (getStationList).
 */
public class PointsEntity implements Serializable {

    private List<DotsBean> pick_stations;
    /**
     * A single DotsBean, not a list, and null until set, so callers must check it before reading
     * its fields.
     */
    private DotsBean pick_station_nearby;
    /**
     * Uses the same DotsBean type as the pick-up lists, so a return station carries the same
     * fields.
     */
    private List<DotsBean> return_stations;

    public List<DotsBean> getPick_stations() {
        return pick_stations;
    }

    public void setPick_stations(List<DotsBean> pick_stations) {
        this.pick_stations = pick_stations;
    }

    public DotsBean getPick_station_nearby() {
        return pick_station_nearby;
    }

    public void setPick_station_nearby(DotsBean pick_station_nearby) {
        this.pick_station_nearby = pick_station_nearby;
    }

    public List<DotsBean> getReturn_stations() {
        return return_stations;
    }

    public void setReturn_stations(List<DotsBean> return_stations) {
        this.return_stations = return_stations;
    }

    /**
     * One station (dot). type 2 is a fixed station; point_list is the JSON of its entrance polygon
     * ({@link LatLonEntity} array).
     */
    public static class DotsBean implements Serializable {

        private int id;
        /**
         * Only the value 2 has a meaning noted here; this class does not tell the other values
         * apart.
         */
        private int type;
        private String station_name;
        private String address;
        /**
         * latitude and longitude are strings. Parse them with Double.parseDouble, which throws on
         * null or non-numeric text.
         */
        private String latitude;
        private String longitude;
        private String distance;
        private int remind_car;
        /**
         * Holds a JSON array as text, not as a parsed list. It has to be parsed into LatLonEntity
         * objects before use, for example with fastjson's JSON.parseArray(point_list,
         * LatLonEntity.class).
         */
        private String point_list;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getStation_name() {
            return station_name;
        }

        public void setStation_name(String station_name) {
            this.station_name = station_name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public int getRemind_car() {
            return remind_car;
        }

        public void setRemind_car(int remind_car) {
            this.remind_car = remind_car;
        }

        public String getPoint_list() {
            return point_list;
        }

        public void setPoint_list(String point_list) {
            this.point_list = point_list;
        }
    }
}
