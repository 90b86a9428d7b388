/*
 * Describes one car with its identity, look, live position, energy and mileage readings, seat
 * count and a nested PriceConfigEntity, all reached through getters and setters. It implements
 * Serializable, so instances can be written with Java serialization. toString builds a one-line
 * text from most of the fields.
 */
package jalvaro.cn.date.entity;

import java.io.Serializable;

/**
 * @Describe 汽车实体
 */
public class CarEntity implements Serializable {

    /**
     * isSelected is public and has no accessors, so it is read and written directly; toString
     * leaves it out.
     */
    public int isSelected;
    private int id;
    private String icon;
    private String img;
    private String brand;
    private String name;
    private String color;
    private int car_present_time;
    /**
     * Longitude and latitude are stored as strings, so callers must parse them before any
     * arithmetic. A null value makes Double.parseDouble throw NullPointerException, and
     * non-numeric text makes it throw NumberFormatException.
     */
    private String car_present_longitude;
    private String car_present_latitude;
    /**
     * Energy and mileage are ints, so only whole numbers can be held.
     */
    private int car_present_energy;
    private int car_present_mileage;
    private int model_id;
    private String plate_number;
    private int seat_num;
    private int out_of_range;

    /**
     * price_conf is not transient, so for Java serialization of a CarEntity to succeed, a non-null
     * price_conf must itself be serializable.
     */
    private PriceConfigEntity price_conf;


    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public String getBrand() {
        return brand;
    }

    public String getColor() {
        return color;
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

    public int getModel_id() {
        return model_id;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public int getSeat_num() {
        return seat_num;
    }

    public String getImg() {
        return img;
    }

    public int getOut_of_range() {
        return out_of_range;
    }

    public PriceConfigEntity getPrice_conf() {
        return price_conf;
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

    public void setColor(String color) {
        this.color = color;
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

    public void setPrice_conf(PriceConfigEntity price_conf) {
        this.price_conf = price_conf;
    }

    public void setSeat_num(int seat_num) {
        this.seat_num = seat_num;
    }

    @Override
    public String toString() {
        // The text covers id, name, icon, img, brand, the five car_present fields, plate_number
        // and seat_num. It leaves out color, model_id, out_of_range, price_conf and isSelected.
        return "CarEntity{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", icon='" + icon + '\'' +
                ", img='" + img + '\'' +
                ", brand='" + brand + '\'' +
                ", car_present_time=" + car_present_time +
                ", car_present_longitude='" + car_present_longitude + '\'' +
                ", car_present_latitude='" + car_present_latitude + '\'' +
                ", car_present_energy=" + car_present_energy +
                ", plate_number='" + plate_number + '\'' +
                ", seat_num=" + seat_num +
                ", car_present_mileage='" + car_present_mileage + '\'' +
                '}';
    }

}
