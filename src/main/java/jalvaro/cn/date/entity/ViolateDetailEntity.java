/*
 * One violation's record, with a nested CarInfoBean for the car. The times and the fee are longs,
 * and the status is an int code. The class only holds values, so callers must convert the fee from
 * cents and the times into readable dates.
 */
package jalvaro.cn.date.entity;

import java.io.Serializable;

/**
 * One traffic violation in detail (violateInfo). status: 0 untreated, 1 treated, 2 delayed;
 * money_fee is in cents.
 */
public class ViolateDetailEntity implements Serializable {

    /**
     * Codes outside 0 to 2 have no meaning stated here, so a switch on this field should keep a
     * default branch.
     */
    private int status;
    /**
     * Null until set, so read getCar_info() into a local and check it before reading the plate or
     * model.
     */
    private CarInfoBean car_info;
    /**
     * violate_time and dispose_time are longs whose unit this class does not fix. Seconds and
     * milliseconds differ by a factor of 1000, so check which one is used before formatting.
     */
    private long violate_time;
    private String address;
    private String type;
    /**
     * A money_fee of 20000 formats as 200.00 yuan: divide by 100 and keep the remainder as two
     * decimal digits.
     */
    private long money_fee;
    /**
     * An int count of points, which reads 0 when none are taken or no value was set.
     */
    private int deduct_marks;
    private long dispose_time;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public CarInfoBean getCar_info() {
        return car_info;
    }

    public void setCar_info(CarInfoBean car_info) {
        this.car_info = car_info;
    }

    public long getViolate_time() {
        return violate_time;
    }

    public void setViolate_time(long violate_time) {
        this.violate_time = violate_time;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getMoney_fee() {
        return money_fee;
    }

    public void setMoney_fee(long money_fee) {
        this.money_fee = money_fee;
    }

    public int getDeduct_marks() {
        return deduct_marks;
    }

    public void setDeduct_marks(int deduct_marks) {
        this.deduct_marks = deduct_marks;
    }

    public long getDispose_time() {
        return dispose_time;
    }

    public void setDispose_time(long dispose_time) {
        this.dispose_time = dispose_time;
    }

    /**
     * The car the violation was recorded on.
     */
    public static class CarInfoBean implements Serializable {

        private String car_number;
        private String car_brand;
        private String car_name;

        public String getCar_number() {
            return car_number;
        }

        public void setCar_number(String car_number) {
            this.car_number = car_number;
        }

        public String getCar_brand() {
            return car_brand;
        }

        public void setCar_brand(String car_brand) {
            this.car_brand = car_brand;
        }

        public String getCar_name() {
            return car_name;
        }

        public void setCar_name(String car_name) {
            this.car_name = car_name;
        }
    }
}
