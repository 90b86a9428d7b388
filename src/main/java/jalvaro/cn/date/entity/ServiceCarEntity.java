/*
 * Describes one car and its pricing as a tree of mutable beans: the outer class holds the car's
 * own fields and a PriceConfBean, which holds one DefaultConfBean and two lists of EmptyConfBean
 * and SetConfListBean. Every class only stores and returns what it is given, with no validation,
 * copying or derived values. Unset ints read 0 and unset references read null, so callers walking
 * down to a price must check each level. The same price field names appear as ints in two nested
 * classes and as Strings in the third.
 */
package jalvaro.cn.date.entity;

import java.util.List;

public class ServiceCarEntity {

    /**
     * brand, icon, img, name and plate_number stay null until their setters run.
     */
    private String brand;
    /**
     * car_present_energy, car_present_mileage and car_present_time are plain ints with no range
     * check; 0 is both the default and a valid stored value, so an unset car can't be told apart
     * from one reporting 0.
     */
    private int car_present_energy;
    /**
     * Coordinates are strings, not numbers: code that measures distance must parse them first, for
     * example Double.parseDouble("30.5") gives 30.5, and a null or non-numeric string makes that
     * call throw.
     */
    private String car_present_latitude;
    private String car_present_longitude;
    private int car_present_mileage;
    private int car_present_time;
    private String icon;
    /**
     * id and model_id are separate ints; nothing here links model_id to the car_model_id values
     * inside the price beans.
     */
    private int id;
    private String img;
    private int model_id;
    private String name;
    private String plate_number;
    /**
     * Single pricing root for the car; null until setPrice_conf is called.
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

    public String getPlate_number() {
        return plate_number;
    }

    /**
     * Returns the stored reference itself, so changes made through it show up in this car.
     */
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

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    /**
     * Stores the reference without copying; the same PriceConfBean may be shared by several cars
     * and edited through any of them.
     */
    public void setPrice_conf(PriceConfBean price_conf) {
        this.price_conf = price_conf;
    }

    public void setSeat_num(int seat_num) {
        this.seat_num = seat_num;
    }

    /**
     * Groups a car's price settings: one default entry and two lists. The lists are held as given,
     * so they may be null, empty or hold duplicates, and their order is whatever the list itself
     * keeps.
     */
    public static class PriceConfBean {

        private DefaultConfBean default_conf;
        /**
         * empty_conf uses the same int-typed shape as default_conf.
         */
        private List<EmptyConfBean> empty_conf;
        /**
         * set_conf_list entries carry the same field names, but every value is a String.
         */
        private List<SetConfListBean> set_conf_list;

        public DefaultConfBean getDefault_conf() {
            return default_conf;
        }

        /**
         * Returns the live list, not a copy; adding or removing entries through it changes this
         * bean.
         */
        public List<EmptyConfBean> getEmpty_conf() {
            return empty_conf;
        }

        public List<SetConfListBean> getSet_conf_list() {
            return set_conf_list;
        }

        public void setDefault_conf(DefaultConfBean default_conf) {
            this.default_conf = default_conf;
        }

        /**
         * Replaces the whole list reference; passing null clears it, and later edits to the
         * caller's list remain visible here.
         */
        public void setEmpty_conf(List<EmptyConfBean> empty_conf) {
            this.empty_conf = empty_conf;
        }

        public void setSet_conf_list(List<SetConfListBean> set_conf_list) {
            this.set_conf_list = set_conf_list;
        }

        /**
         * Default price entry with every numeric field as int. Its field set matches EmptyConfBean
         * exactly, but the two are distinct types and can't be assigned to each other.
         */
        public static class DefaultConfBean {

            private int car_insurance;
            private int car_model_id;
            /**
             * start_time_frame and end_time_frame are independent ints; nothing checks that the
             * start is below the end or that either lies in any range.
             */
            private int end_time_frame;
            private int id;
            /**
             * Prices here are whole ints, so arithmetic on them stays integral: 7 divided by 2 in
             * int math yields 3, and large products can overflow past Integer.MAX_VALUE.
             */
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
         * Same ten fields and accessors as DefaultConfBean, all ints but name; as the element type
         * of empty_conf, an entry read from that list behaves just like the default entry.
         */
        public static class EmptyConfBean {

            /**
             * Unset ints here also read 0, so an entry with no car_insurance looks the same as one
             * set to 0.
             */
            private int car_insurance;
            private int car_model_id;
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
         * Element type of set_conf_list: the same ten names as the other price beans, each held as
         * a String, so numeric use needs parsing, for example Integer.parseInt("15") gives 15,
         * while null, an empty string or "15.5" make parseInt throw NumberFormatException.
         */
        public static class SetConfListBean {

            /**
             * Unset fields are null rather than 0, unlike the int-typed beans.
             */
            private String car_insurance;
            private String car_model_id;
            private String end_time_frame;
            /**
             * id is a String here while the other price beans use int, so comparing them needs a
             * conversion, for example String.valueOf(3) equals "3".
             */
            private String id;
            private String mile_unit_price;
            private String name;
            private String start_price;
            private String start_time_frame;
            private String usetime_unit_price;
            private String waittime_unit_price;

            public String getCar_insurance() {
                return car_insurance;
            }

            public String getCar_model_id() {
                return car_model_id;
            }

            public String getEnd_time_frame() {
                return end_time_frame;
            }

            public String getId() {
                return id;
            }

            public String getMile_unit_price() {
                return mile_unit_price;
            }

            public String getName() {
                return name;
            }

            public String getStart_price() {
                return start_price;
            }

            public String getStart_time_frame() {
                return start_time_frame;
            }

            public String getUsetime_unit_price() {
                return usetime_unit_price;
            }

            public String getWaittime_unit_price() {
                return waittime_unit_price;
            }

            public void setCar_insurance(String car_insurance) {
                this.car_insurance = car_insurance;
            }

            public void setCar_model_id(String car_model_id) {
                this.car_model_id = car_model_id;
            }

            public void setEnd_time_frame(String end_time_frame) {
                this.end_time_frame = end_time_frame;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setMile_unit_price(String mile_unit_price) {
                this.mile_unit_price = mile_unit_price;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Accepts any text, including null or non-numeric values; errors only surface when a
             * caller parses it.
             */
            public void setStart_price(String start_price) {
                this.start_price = start_price;
            }

            public void setStart_time_frame(String start_time_frame) {
                this.start_time_frame = start_time_frame;
            }

            public void setUsetime_unit_price(String usetime_unit_price) {
                this.usetime_unit_price = usetime_unit_price;
            }

            public void setWaittime_unit_price(String waittime_unit_price) {
                this.waittime_unit_price = waittime_unit_price;
            }
        }
    }
}
