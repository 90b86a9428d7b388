/*
 * Holds price configuration as one default ConfigEntity plus two lists of ConfigEntity. Each entry
 * names a car model and a time frame given as start and end strings, and holds its unit prices as
 * ints. Nothing here selects among the entries or checks that their time frames do not overlap.
 * Every type here implements Serializable, so the whole object serializes only if the List objects
 * assigned are serializable too.
 */
package jalvaro.cn.date.entity;

import java.io.Serializable;
import java.util.List;

public class PriceConfigEntity implements Serializable{

    /**
     * Null until set, and independent of both lists.
     */
    private ConfigEntity default_conf;
    /**
     * Both list getters return the stored list object itself, so changes made by a caller alter
     * this configuration.
     */
    private List<ConfigEntity> empty_conf;
    private List<ConfigEntity> set_conf_list;

    public static class ConfigEntity implements Serializable {

        private int car_insurance;
        private int car_model_id;
        /**
         * Kept as raw Strings; no parsing or ordering check happens here, so any comparison of
         * time frames is left to the caller.
         */
        private String end_time_frame;
        private int id;
        /**
         * An int flag rather than a boolean; nothing here limits how many entries have it set.
         */
        private int is_current;
        /**
         * Prices here are ints while OrderEntity stores money as longs. Moving a value into
         * OrderEntity only widens it, but casting a long back to int can truncate.
         */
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

        public int getIs_current() {
            return is_current;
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

        public void setIs_current(int is_current) {
            this.is_current = is_current;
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

    public ConfigEntity getDefault_conf() {
        return default_conf;
    }

    public List<ConfigEntity> getEmpty_conf() {
        return empty_conf;
    }

    public List<ConfigEntity> getSet_conf_list() {
        return set_conf_list;
    }

    public void setDefault_conf(ConfigEntity default_conf) {
        this.default_conf = default_conf;
    }

    public void setEmpty_conf(List<ConfigEntity> empty_conf) {
        this.empty_conf = empty_conf;
    }

    public void setSet_conf_list(List<ConfigEntity> set_conf_list) {
        this.set_conf_list = set_conf_list;
    }
}
