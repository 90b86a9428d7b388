/*
 * A list of violation rows of one status. list is null until set, so callers should treat null and
 * an empty list alike as no rows.
 */
package jalvaro.cn.date.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The user's traffic violations of one status (violateList).
 */
public class ViolationListEntity implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One violation row; money_fee is in cents.
     */
    public static class ListBean implements Serializable {

        /**
         * This id is a String, while other entities use int ids, so pass it on as text rather than
         * parsing it.
         */
        private String id;
        private String violate_code;
        /**
         * A long whose time unit this class does not fix; check it before formatting as a date.
         */
        private long violate_time;
        /**
         * plate_number, brand_name and car_model_name hold per row what ViolateDetailEntity nests
         * in CarInfoBean, under different names (car_number, car_brand, car_name).
         */
        private String plate_number;
        private String brand_name;
        private String car_model_name;
        /**
         * A String, unlike the int type fields of other entities, so it is not a numeric code.
         */
        private String type;
        private int deduct_marks;
        /**
         * A money_fee of 15000 formats as 150.00 yuan. Using a long keeps large cent sums from
         * overflowing.
         */
        private long money_fee;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getViolate_code() {
            return violate_code;
        }

        public void setViolate_code(String violate_code) {
            this.violate_code = violate_code;
        }

        public long getViolate_time() {
            return violate_time;
        }

        public void setViolate_time(long violate_time) {
            this.violate_time = violate_time;
        }

        public String getPlate_number() {
            return plate_number;
        }

        public void setPlate_number(String plate_number) {
            this.plate_number = plate_number;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getCar_model_name() {
            return car_model_name;
        }

        public void setCar_model_name(String car_model_name) {
            this.car_model_name = car_model_name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getDeduct_marks() {
            return deduct_marks;
        }

        public void setDeduct_marks(int deduct_marks) {
            this.deduct_marks = deduct_marks;
        }

        public long getMoney_fee() {
            return money_fee;
        }

        public void setMoney_fee(long money_fee) {
            this.money_fee = money_fee;
        }
    }
}
