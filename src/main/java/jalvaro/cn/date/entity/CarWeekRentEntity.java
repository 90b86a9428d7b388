/*
 * Wraps the offered car in a nested CarBean, so callers read car fields through getCar() and must
 * handle a null car until setCar is called. The snake_case getter and setter names are the bean
 * property names that a JSON mapper sees, so renaming one changes which key it binds to.
 */
package jalvaro.cn.date.entity;

import java.io.Serializable;

/**
 * The car offered for a weekly rental (getWeeklyCar).
 */
public class CarWeekRentEntity implements Serializable {

    private CarBean car;

    public CarBean getCar() {
        return car;
    }

    public void setCar(CarBean car) {
        this.car = car;
    }

    /**
     * The offered car.
     */
    public static class CarBean implements Serializable {

        /**
         * car_id and seat_num are ints that read 0 when unset, and the text fields read null, so a
         * missing car detail shows up as a default rather than an error.
         */
        private int car_id;
        private String plate_number;
        private String brand;
        private String name;
        private int seat_num;
        private String img;

        public int getCar_id() {
            return car_id;
        }

        public void setCar_id(int car_id) {
            this.car_id = car_id;
        }

        public String getPlate_number() {
            return plate_number;
        }

        public void setPlate_number(String plate_number) {
            this.plate_number = plate_number;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSeat_num() {
            return seat_num;
        }

        public void setSeat_num(int seat_num) {
            this.seat_num = seat_num;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
