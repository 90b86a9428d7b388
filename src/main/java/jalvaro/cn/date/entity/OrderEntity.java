/*
 * Holds one rental order as a plain data object. Top-level fields carry money amounts, time
 * values, int status codes and comment text, and four static nested beans carry the car, the
 * pick-up station, the return station and the weekly-order figures. Nothing here computes or
 * checks anything: each getter returns its field as stored and each setter overwrites it. Totals
 * and their parts are therefore only as consistent as whatever code fills them in. The order and
 * all four nested beans implement Serializable, so the whole graph can go through Java
 * serialization if the List objects put into the list fields are serializable too.
 */
package jalvaro.cn.date.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Unset fields keep Java defaults: numeric and int-flag fields read as 0, while strings, lists and
 * the nested beans read as null. Callers must null-check car_info, pick_station, return_station
 * and week_order_info before reading through them. No serialVersionUID is declared, so the JVM
 * derives one from the class shape; adding, removing or retyping a field makes copies serialized
 * before the change fail to deserialize.
 */
public class OrderEntity implements Serializable {

    /**
     * Stored as given and never recalculated from starting_price, mileage_price, use_time_money,
     * wait_time_money, insurance_money or preferential_money. Code that changes one of those parts
     * must also update this total itself.
     */
    private long amount_money;              //总费用
    private int area_id;
    /**
     * Held in an int like bill_second. Nothing here checks that it is smaller than bill_second or
     * that it is positive.
     */
    private int before_bill_remind_second;      //还车提醒时间间隔
    /**
     * Held in an int, so the largest value it can take is 2,147,483,647 seconds, roughly 68 years.
     * Unlike the long time fields, it cannot take a millisecond-scale count of that size.
     */
    private int bill_second;                    //出租时间秒
    private CarInfoBean car_info;               //车辆信息
    /**
     * Like get_time, give_time, pay_time and reserve_time, this long is stored raw with no unit
     * conversion, and it reads 0 until set.
     */
    private long comment_time;
    private String device_sn;
    private int driver_id;
    private long get_time;
    private long give_time;
    /**
     * Numeric id kept separately from the textual order_code; nothing here keeps the two in step.
     */
    private int id;
    private String input_comment;           //备注
    private long insurance_money;               //保险金额
    /**
     * An int rather than a boolean, so any value, not only 0 or 1, can be stored. insurance_money
     * is set independently, so a 0 here does not force that amount to 0.
     */
    private int is_insurance;
    /**
     * An int flag like is_insurance; it is only stored and read back here.
     */
    private int is_setp;
    private long mileage_price;                 //里程费用
    private String order_code;              //订单号
    /**
     * Stored as given. No order_type value requires week_order_info to be set or causes it to be
     * cleared.
     */
    private int order_type;
    /**
     * pay_money, receivable_money and amount_money are three independent longs; none is derived
     * from another here.
     */
    private long pay_money;
    private int pay_status;
    private long pay_time;
    private int pay_type;
    /**
     * Stored only, like unpay_wait_time; neither affects wait_time_money.
     */
    private long pay_wait_time;
    private PickStationBean pick_station;       //取车网店
    private long preferential_money;        //优惠券/项目减免
    private long receivable_money;
    private long reserve_time;
    private ReturnStationBean return_station;   //还车网店
    private String select_comment;
    private String star_comment;
    private long starting_price;                //起步价
    /**
     * An int code with no range check; getStatus returns whatever was last set.
     */
    private int status;                         //状态
    private int total_mileage;                  //行驶里程
    private long unpay_wait_time;
    /**
     * A long held apart from use_time_money, which is not derived from it here.
     */
    private long use_time;                  //用车时间-小时
    private long use_time_money;                //时间费用
    /**
     * A separate int; it is not kept equal to the size of violate_id.
     */
    private int violate;
    /**
     * getViolate_id returns this same list object, so changes a caller makes to it show up in this
     * order. Nothing ties its length to violate_is_deal.
     */
    private List<Integer> violate_id;
    private List<Integer> violate_is_deal;
    private long wait_time_money;               //平台停车费
    private WeekOrderInfo week_order_info;      //周订单信息

    /**
     * A static nested class, so an instance holds no reference to an enclosing OrderEntity and can
     * be built on its own before being passed to setCar_info. All fields are stored as given with
     * no range checks.
     */
    public static class CarInfoBean implements Serializable {

        private String car_brand;           //车辆品牌
        private String car_icon;
        private int car_id;
        private String car_img;             //车辆图片
        /**
         * The same field name appears in PriceConfigEntity.ConfigEntity, but nothing here links a
         * car to a price entry.
         */
        private int car_model_id;
        private String car_name;            //车辆名称
        private String car_number;          //车牌号
        /**
         * This int and car_present_mileage are independent; neither is derived from the other
         * here.
         */
        private int car_present_energy;     //电量
        private int car_present_mileage;    //续航
        private int car_seat_num;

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

        public int getCar_model_id() {
            return car_model_id;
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

        public void setCar_model_id(int car_model_id) {
            this.car_model_id = car_model_id;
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

        public void setCar_seat_num(int car_seat_num) {
            this.car_seat_num = car_seat_num;
        }
    }

    /**
     * Has the same shape as ReturnStationBean except that the point field is start_station_point
     * rather than end_station_point. The two classes share no base type, so code handling both
     * stations must deal with each class separately.
     */
    public static class PickStationBean implements Serializable {

        private String address;                 //取车网店地址
        private int id;
        /**
         * Coordinates are kept as Strings, so any numeric use needs parsing by the caller.
         * Double.parseDouble throws on null or non-numeric text.
         */
        private String latitude;
        private String longitude;
        private String start_station_point;
        private String station_name;            //取车网店名称
        /**
         * An int code stored as given; nothing here checks its value.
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

    public static class ReturnStationBean implements Serializable {

        private String address;                 //还车网店地址
        private String end_station_point;
        private int id;
        /**
         * Strings, as in PickStationBean, with the same need for the caller to parse them.
         */
        private String latitude;
        private String longitude;
        private String station_name;            //还车网店名称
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
     * No field is computed from the others. For example, with days set to 3 and day_unit_money set
     * to 100, days_money still reads 0 until setDays_money is called. The same holds for km_money
     * against km and km_unit_price, and for minute_money against minute and minurte_unit_price.
     */
    public static class WeekOrderInfo implements Serializable {

        private long back_money;                //实差价
        /**
         * cycle and cycle_km are ints and cycle_money is a long; all three are independent stored
         * values.
         */
        private int cycle;
        private int cycle_km;
        private long cycle_money;
        private long day_unit_money;
        private int days;
        private long days_money;
        private int km;
        private long km_money;
        private long km_unit_price;
        private long lack_money;                //应差价
        /**
         * The accessors keep this spelling, getMinurte_unit_price and setMinurte_unit_price, so
         * callers must use them verbatim.
         */
        private long minurte_unit_price;
        private long minute;
        private long minute_money;
        /**
         * Nothing here checks that this is later than prepare_get_time; both read 0 until set.
         */
        private long prepare_back_time;         //预计还车时间
        private long prepare_get_time;          //预计取车时间
        private long prepare_money;
        /**
         * Separate from days; the two are not compared or synchronised here.
         */
        private int prepare_use_days;           //预计租期天数
        private long still_pay_insurance_money;
        private int type;

        public long getBack_money() {
            return back_money;
        }

        public int getCycle() {
            return cycle;
        }

        public int getCycle_km() {
            return cycle_km;
        }

        public long getCycle_money() {
            return cycle_money;
        }

        public long getDay_unit_money() {
            return day_unit_money;
        }

        public int getDays() {
            return days;
        }

        public long getDays_money() {
            return days_money;
        }

        public int getKm() {
            return km;
        }

        public long getKm_money() {
            return km_money;
        }

        public long getKm_unit_price() {
            return km_unit_price;
        }

        public long getLack_money() {
            return lack_money;
        }

        public long getMinurte_unit_price() {
            return minurte_unit_price;
        }

        public long getMinute() {
            return minute;
        }

        public long getMinute_money() {
            return minute_money;
        }

        public long getPrepare_back_time() {
            return prepare_back_time;
        }

        public long getPrepare_get_time() {
            return prepare_get_time;
        }

        public long getPrepare_money() {
            return prepare_money;
        }

        public int getPrepare_use_days() {
            return prepare_use_days;
        }

        public long getStill_pay_insurance_money() {
            return still_pay_insurance_money;
        }

        public int getType() {
            return type;
        }

        public void setBack_money(long back_money) {
            this.back_money = back_money;
        }

        public void setCycle(int cycle) {
            this.cycle = cycle;
        }

        public void setCycle_km(int cycle_km) {
            this.cycle_km = cycle_km;
        }

        public void setCycle_money(long cycle_money) {
            this.cycle_money = cycle_money;
        }

        public void setDay_unit_money(long day_unit_money) {
            this.day_unit_money = day_unit_money;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public void setDays_money(long days_money) {
            this.days_money = days_money;
        }

        public void setKm(int km) {
            this.km = km;
        }

        public void setKm_money(long km_money) {
            this.km_money = km_money;
        }

        public void setKm_unit_price(long km_unit_price) {
            this.km_unit_price = km_unit_price;
        }

        public void setLack_money(long lack_money) {
            this.lack_money = lack_money;
        }

        public void setMinurte_unit_price(long minurte_unit_price) {
            this.minurte_unit_price = minurte_unit_price;
        }

        public void setMinute(long minute) {
            this.minute = minute;
        }

        public void setMinute_money(long minute_money) {
            this.minute_money = minute_money;
        }

        public void setPrepare_back_time(long prepare_back_time) {
            this.prepare_back_time = prepare_back_time;
        }

        public void setPrepare_get_time(long prepare_get_time) {
            this.prepare_get_time = prepare_get_time;
        }

        public void setPrepare_money(long prepare_money) {
            this.prepare_money = prepare_money;
        }

        public void setPrepare_use_days(int prepare_use_days) {
            this.prepare_use_days = prepare_use_days;
        }

        public void setStill_pay_insurance_money(long still_pay_insurance_money) {
            this.still_pay_insurance_money = still_pay_insurance_money;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    public long getAmount_money() {
        return amount_money;
    }

    public int getArea_id() {
        return area_id;
    }

    public int getBefore_bill_remind_second() {
        return before_bill_remind_second;
    }

    public int getBill_second() {
        return bill_second;
    }

    /**
     * Returns the held bean itself, so setters called on the result change this order's car data.
     * Returns null until setCar_info has run.
     */
    public CarInfoBean getCar_info() {
        return car_info;
    }

    public long getComment_time() {
        return comment_time;
    }

    public String getDevice_sn() {
        return device_sn;
    }

    public int getDriver_id() {
        return driver_id;
    }

    public long getGet_time() {
        return get_time;
    }

    public long getGive_time() {
        return give_time;
    }

    public int getId() {
        return id;
    }

    public String getInput_comment() {
        return input_comment;
    }

    public long getInsurance_money() {
        return insurance_money;
    }

    public int getIs_insurance() {
        return is_insurance;
    }

    public int getIs_setp() {
        return is_setp;
    }

    public long getMileage_price() {
        return mileage_price;
    }

    public String getOrder_code() {
        return order_code;
    }

    public int getOrder_type() {
        return order_type;
    }

    public long getPay_money() {
        return pay_money;
    }

    public int getPay_status() {
        return pay_status;
    }

    public long getPay_time() {
        return pay_time;
    }

    public int getPay_type() {
        return pay_type;
    }

    public long getPay_wait_time() {
        return pay_wait_time;
    }

    /**
     * Null until setPick_station runs; the returned bean is the stored instance, not a copy.
     */
    public PickStationBean getPick_station() {
        return pick_station;
    }

    public long getPreferential_money() {
        return preferential_money;
    }

    public long getReceivable_money() {
        return receivable_money;
    }

    public long getReserve_time() {
        return reserve_time;
    }

    public ReturnStationBean getReturn_station() {
        return return_station;
    }

    public String getSelect_comment() {
        return select_comment;
    }

    public String getStar_comment() {
        return star_comment;
    }

    public long getStarting_price() {
        return starting_price;
    }

    public int getStatus() {
        return status;
    }

    public int getTotal_mileage() {
        return total_mileage;
    }

    public long getUnpay_wait_time() {
        return unpay_wait_time;
    }

    public long getUse_time() {
        return use_time;
    }

    public long getUse_time_money() {
        return use_time_money;
    }

    public int getViolate() {
        return violate;
    }

    public List<Integer> getViolate_id() {
        return violate_id;
    }

    public List<Integer> getViolate_is_deal() {
        return violate_is_deal;
    }

    public long getWait_time_money() {
        return wait_time_money;
    }

    /**
     * Null until setWeek_order_info runs, including on orders whose order_type suggests weekly
     * figures.
     */
    public WeekOrderInfo getWeek_order_info() {
        return week_order_info;
    }

    public void setAmount_money(long amount_money) {
        this.amount_money = amount_money;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    public void setBefore_bill_remind_second(int before_bill_remind_second) {
        this.before_bill_remind_second = before_bill_remind_second;
    }

    public void setBill_second(int bill_second) {
        this.bill_second = bill_second;
    }

    /**
     * Accepts null and stores the reference without copying. Later changes the caller makes to
     * that bean are visible through getCar_info.
     */
    public void setCar_info(CarInfoBean car_info) {
        this.car_info = car_info;
    }

    public void setComment_time(long comment_time) {
        this.comment_time = comment_time;
    }

    public void setDevice_sn(String device_sn) {
        this.device_sn = device_sn;
    }

    public void setDriver_id(int driver_id) {
        this.driver_id = driver_id;
    }

    public void setGet_time(long get_time) {
        this.get_time = get_time;
    }

    public void setGive_time(long give_time) {
        this.give_time = give_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInput_comment(String input_comment) {
        this.input_comment = input_comment;
    }

    public void setInsurance_money(long insurance_money) {
        this.insurance_money = insurance_money;
    }

    public void setIs_insurance(int is_insurance) {
        this.is_insurance = is_insurance;
    }

    public void setIs_setp(int is_setp) {
        this.is_setp = is_setp;
    }

    public void setMileage_price(long mileage_price) {
        this.mileage_price = mileage_price;
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public void setPay_money(long pay_money) {
        this.pay_money = pay_money;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public void setPay_time(long pay_time) {
        this.pay_time = pay_time;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public void setPay_wait_time(long pay_wait_time) {
        this.pay_wait_time = pay_wait_time;
    }

    public void setPick_station(PickStationBean pick_station) {
        this.pick_station = pick_station;
    }

    public void setPreferential_money(long preferential_money) {
        this.preferential_money = preferential_money;
    }

    public void setReceivable_money(long receivable_money) {
        this.receivable_money = receivable_money;
    }

    public void setReserve_time(long reserve_time) {
        this.reserve_time = reserve_time;
    }

    public void setReturn_station(ReturnStationBean return_station) {
        this.return_station = return_station;
    }

    public void setSelect_comment(String select_comment) {
        this.select_comment = select_comment;
    }

    public void setStar_comment(String star_comment) {
        this.star_comment = star_comment;
    }

    public void setStarting_price(long starting_price) {
        this.starting_price = starting_price;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal_mileage(int total_mileage) {
        this.total_mileage = total_mileage;
    }

    public void setUnpay_wait_time(long unpay_wait_time) {
        this.unpay_wait_time = unpay_wait_time;
    }

    public void setUse_time(long use_time) {
        this.use_time = use_time;
    }

    public void setUse_time_money(long use_time_money) {
        this.use_time_money = use_time_money;
    }

    public void setViolate(int violate) {
        this.violate = violate;
    }

    /**
     * Stores the caller's list without copying, so later edits the caller makes to it show through
     * getViolate_id. Null is accepted.
     */
    public void setViolate_id(List<Integer> violate_id) {
        this.violate_id = violate_id;
    }

    public void setViolate_is_deal(List<Integer> violate_is_deal) {
        this.violate_is_deal = violate_is_deal;
    }

    public void setWait_time_money(long wait_time_money) {
        this.wait_time_money = wait_time_money;
    }

    /**
     * Stores the reference as given; passing null clears the weekly figures for this order.
     */
    public void setWeek_order_info(WeekOrderInfo week_order_info) {
        this.week_order_info = week_order_info;
    }
}
