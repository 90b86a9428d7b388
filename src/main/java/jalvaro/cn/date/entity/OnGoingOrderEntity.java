/*
 * Groups three parts of one order snapshot: a CalculateBean of money amounts, an OrderBean of
 * identity and status codes, and a car value of type CarEntity. Alongside them it declares
 * CarBean, whose price_conf holds a PriceConfBean, which in turn holds one DefaultConfBean and
 * lists of EmptyConfBean and SetConfListBean entries. Every type is a passive holder: setters
 * store their arguments as given and getters return them, with no derived values and no checks.
 * Unset objects and lists read as null and unset numbers as 0, so callers walking the nesting must
 * handle null at each level.
 */
package jalvaro.cn.date.entity;

import java.util.List;

public class OnGoingOrderEntity {

    /**
     * Holds the amount breakdown. It stays null until setCalculate runs, so
     * getCalculate().getTotal_money() throws NullPointerException on an entity that was never
     * filled.
     */
    private CalculateBean calculate;
    /**
     * Declared as CarEntity; the CarBean nested in this class is a different type, so a value of
     * one cannot be assigned to the other.
     */
    private CarEntity car;
    /**
     * Holds the order's id, serial string and status codes; like calculate, it starts out null.
     */
    private OrderBean order;

    public CalculateBean getCalculate() {
        return calculate;
    }

    public CarEntity getCar() {
        return car;
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setCalculate(CalculateBean calculate) {
        this.calculate = calculate;
    }

    public void setCar(CarEntity car) {
        this.car = car;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    /**
     * Money amounts for the order, each a separate long. The class does no arithmetic, so the
     * parts and the total are whatever the setters were given.
     */
    public static class CalculateBean {

        /**
         * All amounts are longs and so hold whole numbers only; fractional units would have to be
         * scaled by the caller.
         */
        private long initiate_money;
        private long insurance_money;
        /**
         * is_insurance is an int rather than a boolean, and its setter accepts any int value.
         */
        private int is_insurance;
        /**
         * total_money is stored on its own and is never recomputed from the other amounts.
         * Changing a part through its setter leaves the total as it was: raising use_time_money
         * from 300 to 500 keeps a total of 1000 at 1000.
         */
        private long total_money;
        private long use_maileage_money;
        private long use_time_money;
        private long wait_time_money;

        public long getInitiate_money() {
            return initiate_money;
        }

        public long getInsurance_money() {
            return insurance_money;
        }

        public int getIs_insurance() {
            return is_insurance;
        }

        public long getTotal_money() {
            return total_money;
        }

        public long getUse_maileage_money() {
            return use_maileage_money;
        }

        public long getUse_time_money() {
            return use_time_money;
        }

        public long getWait_time_money() {
            return wait_time_money;
        }

        public void setInitiate_money(long initiate_money) {
            this.initiate_money = initiate_money;
        }

        public void setInsurance_money(long insurance_money) {
            this.insurance_money = insurance_money;
        }

        public void setIs_insurance(int is_insurance) {
            this.is_insurance = is_insurance;
        }

        public void setTotal_money(long total_money) {
            this.total_money = total_money;
        }

        public void setUse_maileage_money(long use_maileage_money) {
            this.use_maileage_money = use_maileage_money;
        }

        public void setUse_time_money(long use_time_money) {
            this.use_time_money = use_time_money;
        }

        public void setWait_time_money(long wait_time_money) {
            this.wait_time_money = wait_time_money;
        }
    }

    /**
     * Identity and state of one order: a numeric id, a String sn, and two int codes for status and
     * pay status that this class never interprets.
     */
    public static class OrderBean {

        private int id;
        private int pay_status;
        /**
         * sn is a String kept separately from the int id; neither value is derived from the other
         * here.
         */
        private String sn;
        private int status;

        public int getId() {
            return id;
        }

        public int getPay_status() {
            return pay_status;
        }

        public String getSn() {
            return sn;
        }

        public int getStatus() {
            return status;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * Describes one car through its position, readings, display strings and a nested pricing
     * configuration; every value is stored exactly as set.
     */
    public static class CarBean {

        private String brand;
        private int car_present_energy;
        /**
         * Latitude and longitude are Strings, so any distance or map use needs the caller to parse
         * them. A null or non-numeric string is stored without any check.
         */
        private String car_present_latitude;
        private String car_present_longitude;
        /**
         * Mileage, energy and time readings are plain ints, with no unit conversion or range check
         * here.
         */
        private int car_present_mileage;
        private int car_present_time;
        private String icon;
        private int id;
        private String img;
        private int model_id;
        private String name;
        /**
         * out_of_range is an int code rather than a boolean, and its setter accepts any value.
         */
        private int out_of_range;
        private String plate_number;
        /**
         * The only nested object in CarBean. It is null until setPrice_conf runs, so price lookups
         * must check it first.
         */
        private PriceConfBean price_conf;
        private int seat_num;

        public String getBrand() {
            return brand;
        }

        public int getCar_present_energy() {
            return car_present_energy;
        }

        public String getCar_present_latitude() {
            return car_present_latitude;
        }

        public String getCar_present_longitude() {
            return car_present_longitude;
        }

        public int getCar_present_mileage() {
            return car_present_mileage;
        }

        public int getCar_present_time() {
            return car_present_time;
        }

        public String getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public int getModel_id() {
            return model_id;
        }

        public String getName() {
            return name;
        }

        public int getOut_of_range() {
            return out_of_range;
        }

        public String getPlate_number() {
            return plate_number;
        }

        public PriceConfBean getPrice_conf() {
            return price_conf;
        }

        public int getSeat_num() {
            return seat_num;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setCar_present_energy(int car_present_energy) {
            this.car_present_energy = car_present_energy;
        }

        public void setCar_present_latitude(String car_present_latitude) {
            this.car_present_latitude = car_present_latitude;
        }

        public void setCar_present_longitude(String car_present_longitude) {
            this.car_present_longitude = car_present_longitude;
        }

        public void setCar_present_mileage(int car_present_mileage) {
            this.car_present_mileage = car_present_mileage;
        }

        public void setCar_present_time(int car_present_time) {
            this.car_present_time = car_present_time;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setModel_id(int model_id) {
            this.model_id = model_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOut_of_range(int out_of_range) {
            this.out_of_range = out_of_range;
        }

        public void setPlate_number(String plate_number) {
            this.plate_number = plate_number;
        }

        public void setPrice_conf(PriceConfBean price_conf) {
            this.price_conf = price_conf;
        }

        public void setSeat_num(int seat_num) {
            this.seat_num = seat_num;
        }

        /**
         * Pricing rules for a car: one default_conf object plus two lists. No method here chooses
         * among them, so picking the rule that applies is left to whoever reads this object.
         */
        public static class PriceConfBean {

            private DefaultConfBean default_conf;
            /**
             * Both list setters store the passed reference itself, so the lists are shared with
             * the caller and may be null or empty.
             */
            private List<EmptyConfBean> empty_conf;
            private List<SetConfListBean> set_conf_list;

            public DefaultConfBean getDefault_conf() {
                return default_conf;
            }

            public List<EmptyConfBean> getEmpty_conf() {
                return empty_conf;
            }

            public List<SetConfListBean> getSet_conf_list() {
                return set_conf_list;
            }

            public void setDefault_conf(DefaultConfBean default_conf) {
                this.default_conf = default_conf;
            }

            public void setEmpty_conf(List<EmptyConfBean> empty_conf) {
                this.empty_conf = empty_conf;
            }

            public void setSet_conf_list(List<SetConfListBean> set_conf_list) {
                this.set_conf_list = set_conf_list;
            }

            /**
             * A single pricing rule: a start price, per-mile, use-time and wait-time unit prices
             * as ints, and a time frame given by two Strings.
             */
            public static class DefaultConfBean {

                private int car_insurance;
                private int car_model_id;
                /**
                 * The time frame fields are Strings here, while EmptyConfBean uses the same names
                 * for ints, so values cannot be copied between the two types without conversion.
                 */
                private String end_time_frame;
                private int id;
                private int mile_unit_price;
                private String name;
                private int start_price;
                private String start_time_frame;
                /**
                 * Unit prices are ints. No method multiplies them by distance or time, so any fare
                 * built from them is computed outside this class.
                 */
                private int usetime_unit_price;
                private int waittime_unit_price;

                public int getCar_insurance() {
                    return car_insurance;
                }

                public int getCar_model_id() {
                    return car_model_id;
                }

                public String getEnd_time_frame() {
                    return end_time_frame;
                }

                public int getId() {
                    return id;
                }

                public int getMile_unit_price() {
                    return mile_unit_price;
                }

                public String getName() {
                    return name;
                }

                public int getStart_price() {
                    return start_price;
                }

                public String getStart_time_frame() {
                    return start_time_frame;
                }

                public int getUsetime_unit_price() {
                    return usetime_unit_price;
                }

                public int getWaittime_unit_price() {
                    return waittime_unit_price;
                }

                public void setCar_insurance(int car_insurance) {
                    this.car_insurance = car_insurance;
                }

                public void setCar_model_id(int car_model_id) {
                    this.car_model_id = car_model_id;
                }

                public void setEnd_time_frame(String end_time_frame) {
                    this.end_time_frame = end_time_frame;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setMile_unit_price(int mile_unit_price) {
                    this.mile_unit_price = mile_unit_price;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setStart_price(int start_price) {
                    this.start_price = start_price;
                }

                public void setStart_time_frame(String start_time_frame) {
                    this.start_time_frame = start_time_frame;
                }

                public void setUsetime_unit_price(int usetime_unit_price) {
                    this.usetime_unit_price = usetime_unit_price;
                }

                public void setWaittime_unit_price(int waittime_unit_price) {
                    this.waittime_unit_price = waittime_unit_price;
                }
            }


            /**
             * Has the same field names as DefaultConfBean, but start_time_frame and end_time_frame
             * are ints. Because the types are distinct, an instance cannot be used where a
             * DefaultConfBean is expected.
             */
            public static class EmptyConfBean {

                private int car_insurance;
                private int car_model_id;
                /**
                 * An int time frame that defaults to 0 until setEnd_time_frame runs, so an unset
                 * frame cannot be told apart from an explicit 0.
                 */
                private int end_time_frame;
                private int id;
                private int mile_unit_price;
                private String name;
                private int start_price;
                private int start_time_frame;
                private int usetime_unit_price;
                private int waittime_unit_price;

                public int getCar_insurance() {
                    return car_insurance;
                }

                public int getCar_model_id() {
                    return car_model_id;
                }

                public int getEnd_time_frame() {
                    return end_time_frame;
                }

                public int getId() {
                    return id;
                }

                public int getMile_unit_price() {
                    return mile_unit_price;
                }

                public String getName() {
                    return name;
                }

                public int getStart_price() {
                    return start_price;
                }

                public int getStart_time_frame() {
                    return start_time_frame;
                }

                public int getUsetime_unit_price() {
                    return usetime_unit_price;
                }

                public int getWaittime_unit_price() {
                    return waittime_unit_price;
                }

                public void setCar_insurance(int car_insurance) {
                    this.car_insurance = car_insurance;
                }

                public void setCar_model_id(int car_model_id) {
                    this.car_model_id = car_model_id;
                }

                public void setEnd_time_frame(int end_time_frame) {
                    this.end_time_frame = end_time_frame;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setMile_unit_price(int mile_unit_price) {
                    this.mile_unit_price = mile_unit_price;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setStart_price(int start_price) {
                    this.start_price = start_price;
                }

                public void setStart_time_frame(int start_time_frame) {
                    this.start_time_frame = start_time_frame;
                }

                public void setUsetime_unit_price(int usetime_unit_price) {
                    this.usetime_unit_price = usetime_unit_price;
                }

                public void setWaittime_unit_price(int waittime_unit_price) {
                    this.waittime_unit_price = waittime_unit_price;
                }
            }


            /**
             * Has the same shape as DefaultConfBean field for field, String time frames included,
             * yet it is a separate type. Moving a rule between default_conf and set_conf_list
             * therefore means copying each field.
             */
            public static class SetConfListBean {

                private int car_insurance;
                private int car_model_id;
                /**
                 * Both time frame fields accept any String, including null; no format is checked
                 * or parsed here.
                 */
                private String end_time_frame;
                private int id;
                private int mile_unit_price;
                private String name;
                private int start_price;
                private String start_time_frame;
                private int usetime_unit_price;
                private int waittime_unit_price;

                public int getCar_insurance() {
                    return car_insurance;
                }

                public int getCar_model_id() {
                    return car_model_id;
                }

                public String getEnd_time_frame() {
                    return end_time_frame;
                }

                public int getId() {
                    return id;
                }

                public int getMile_unit_price() {
                    return mile_unit_price;
                }

                public String getName() {
                    return name;
                }

                public int getStart_price() {
                    return start_price;
                }

                public String getStart_time_frame() {
                    return start_time_frame;
                }

                public int getUsetime_unit_price() {
                    return usetime_unit_price;
                }

                public int getWaittime_unit_price() {
                    return waittime_unit_price;
                }

                public void setCar_insurance(int car_insurance) {
                    this.car_insurance = car_insurance;
                }

                public void setCar_model_id(int car_model_id) {
                    this.car_model_id = car_model_id;
                }

                public void setEnd_time_frame(String end_time_frame) {
                    this.end_time_frame = end_time_frame;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setMile_unit_price(int mile_unit_price) {
                    this.mile_unit_price = mile_unit_price;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setStart_price(int start_price) {
                    this.start_price = start_price;
                }

                public void setStart_time_frame(String start_time_frame) {
                    this.start_time_frame = start_time_frame;
                }

                public void setUsetime_unit_price(int usetime_unit_price) {
                    this.usetime_unit_price = usetime_unit_price;
                }

                public void setWaittime_unit_price(int waittime_unit_price) {
                    this.waittime_unit_price = waittime_unit_price;
                }
            }
        }
    }

}
