/*
 * Holds one order's detail as a flat set of mutable fields plus references to a car and two
 * stations, and declares three Serializable nested beans for car and station data. The pick and
 * return station fields are typed with OrderEntity's nested classes, while car_info uses this
 * file's own CarInfoBean. Money values mix int and long fields, times are long, and none are
 * derived from each other here. Only the nested classes implement Serializable; the outer class
 * does not.
 */
package jalvaro.cn.date.entity;

import java.io.Serializable;

public class WeekOrderDetailEntity  {

    /**
     * car_info is the only field typed with a class nested in this file.
     */
    private CarInfoBean car_info;
    /**
     * get_time, reserve_time and return_time are longs stored as given; nothing checks their
     * order.
     */
    private long get_time;
    private int id;
    /**
     * Money fields differ in width: insurance_money and rentCost are long while pay_money,
     * preferential_money and receivable_money are int, so an expression summing them widens the
     * int ones to long.
     */
    private long insurance_money;
    private String order_code;
    private int pay_money;
    /**
     * Holds OrderEntity.PickStationBean, a different type from the PickStationBean declared below,
     * so an instance of the nested one can't be passed to setPick_station.
     */
    private OrderEntity.PickStationBean pick_station;
    private int preferential_money;
    private int receivable_money;
    /**
     * rentCycle and rentCost use camelCase while the other fields use underscores; the accessor
     * names follow each field as written.
     */
    private int rentCycle;
    private long rentCost;
    private long reserve_time;
    /**
     * Same distinction as pick_station: this is OrderEntity.ReturnStationBean, not the nested
     * ReturnStationBean.
     */
    private OrderEntity.ReturnStationBean return_station;
    private long return_time;
    /**
     * status is a bare int, 0 until set.
     */
    private int status;

    public CarInfoBean getCar_info() {
        return car_info;
    }

    public long getGet_time() {
        return get_time;
    }

    public int getId() {
        return id;
    }

    public long getInsurance_money() {
        return insurance_money;
    }

    public String getOrder_code() {
        return order_code;
    }

    public int getPay_money() {
        return pay_money;
    }

    /**
     * Returns the stored reference, so edits made through it are seen by this object.
     */
    public OrderEntity.PickStationBean getPick_station() {
        return pick_station;
    }

    public int getPreferential_money() {
        return preferential_money;
    }

    public int getReceivable_money() {
        return receivable_money;
    }

    public long getRentCost() {
        return rentCost;
    }

    public int getRentCycle() {
        return rentCycle;
    }

    public long getReserve_time() {
        return reserve_time;
    }

    public OrderEntity.ReturnStationBean getReturn_station() {
        return return_station;
    }

    public long getReturn_time() {
        return return_time;
    }

    public int getStatus() {
        return status;
    }

    public void setCar_info(CarInfoBean car_info) {
        this.car_info = car_info;
    }

    public void setGet_time(long get_time) {
        this.get_time = get_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInsurance_money(long insurance_money) {
        this.insurance_money = insurance_money;
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
    }

    public void setPay_money(int pay_money) {
        this.pay_money = pay_money;
    }

    public void setPick_station(OrderEntity.PickStationBean pick_station) {
        this.pick_station = pick_station;
    }

    public void setPreferential_money(int preferential_money) {
        this.preferential_money = preferential_money;
    }

    public void setReceivable_money(int receivable_money) {
        this.receivable_money = receivable_money;
    }

    public void setRentCost(long rentCost) {
        this.rentCost = rentCost;
    }

    public void setRentCycle(int rentCycle) {
        this.rentCycle = rentCycle;
    }

    public void setReserve_time(long reserve_time) {
        this.reserve_time = reserve_time;
    }

    public void setReturn_station(OrderEntity.ReturnStationBean return_station) {
        this.return_station = return_station;
    }

    public void setReturn_time(long return_time) {
        this.return_time = return_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Holds address, id, coordinates, name, type and an end_station_point string; since it
     * implements Serializable, all of its fields are Strings and ints, which serialize directly.
     */
    public static class ReturnStationBean implements Serializable {

        private String address;
        private String end_station_point;
        private int id;
        /**
         * Latitude and longitude are strings; to compute with them a caller must parse, for
         * example Double.parseDouble("120.1") returns 120.1.
         */
        private String latitude;
        private String longitude;
        private String station_name;
        /**
         * type is a plain int with no set of allowed values enforced here.
         */
        private int type;

        public String getAddress() {
            return address;
        }

        public String getEnd_station_point() {
            return end_station_point;
        }

        public int getId() {
            return id;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getStation_name() {
            return station_name;
        }

        public int getType() {
            return type;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setEnd_station_point(String end_station_point) {
            this.end_station_point = end_station_point;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setStation_name(String station_name) {
            this.station_name = station_name;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Mirrors ReturnStationBean field for field, except that its point string is
     * start_station_point; it also implements Serializable.
     */
    public static class PickStationBean implements Serializable {

        private String address;
        private int id;
        private String latitude;
        private String longitude;
        private String start_station_point;
        private String station_name;
        /**
         * Unset, type reads 0, just as in ReturnStationBean.
         */
        private int type;

        public String getAddress() {
            return address;
        }

        public int getId() {
            return id;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getStart_station_point() {
            return start_station_point;
        }

        public String getStation_name() {
            return station_name;
        }

        public int getType() {
            return type;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setStart_station_point(String start_station_point) {
            this.start_station_point = start_station_point;
        }

        public void setStation_name(String station_name) {
            this.station_name = station_name;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Car summary held in car_info; it implements Serializable like the station beans.
     */
    public static class CarInfoBean implements Serializable {

        private String car_brand;
        private String car_icon;
        /**
         * car_id is an int but car_number is text; neither is checked against or derived from the
         * other.
         */
        private int car_id;
        private String car_img;
        private String car_name;
        private String car_number;
        /**
         * car_present_energy, car_present_mileage and car_seat_num default to 0 and take any int,
         * including negatives.
         */
        private int car_present_energy;
        private int car_present_mileage;
        private int car_seat_num;

        /**
         * Returns null if setCar_brand was never called, as do the other String getters here.
         */
        public String getCar_brand() {
            return car_brand;
        }

        public String getCar_icon() {
            return car_icon;
        }

        public int getCar_id() {
            return car_id;
        }

        public String getCar_img() {
            return car_img;
        }

        public String getCar_name() {
            return car_name;
        }

        public String getCar_number() {
            return car_number;
        }

        public int getCar_present_energy() {
            return car_present_energy;
        }

        public int getCar_present_mileage() {
            return car_present_mileage;
        }

        public int getCar_seat_num() {
            return car_seat_num;
        }

        public void setCar_brand(String car_brand) {
            this.car_brand = car_brand;
        }

        public void setCar_icon(String car_icon) {
            this.car_icon = car_icon;
        }

        public void setCar_id(int car_id) {
            this.car_id = car_id;
        }

        public void setCar_img(String car_img) {
            this.car_img = car_img;
        }

        public void setCar_name(String car_name) {
            this.car_name = car_name;
        }

        public void setCar_number(String car_number) {
            this.car_number = car_number;
        }

        public void setCar_present_energy(int car_present_energy) {
            this.car_present_energy = car_present_energy;
        }

        public void setCar_present_mileage(int car_present_mileage) {
            this.car_present_mileage = car_present_mileage;
        }

        /**
         * Last setter of the class; like the others, it overwrites the field with no validation.
         */
        public void setCar_seat_num(int car_seat_num) {
            this.car_seat_num = car_seat_num;
        }
    }
}
