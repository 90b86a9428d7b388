/*
 * Holds one station's id, name, address and two location strings, with getters and setters. It is
 * Serializable, and because its fields are an int and strings, Java serialization needs nothing
 * extra.
 */
package jalvaro.cn.date.entity;

import java.io.Serializable;

/**
 * @decide 获取网点信息
 */

public class GetPointEntity implements Serializable{

    private int id;
    private String station_name;
    private String address;
    /**
     * point_list and entrance_point are raw strings, so callers must parse any structure inside
     * them.
     */
    private String point_list;
    private String entrance_point;

    public String getAddress() {
        return address;
    }

    public String getEntrance_point() {
        return entrance_point;
    }

    public int getId() {
        return id;
    }

    public String getPoint_list() {
        return point_list;
    }

    public String getStation_name() {
        return station_name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setEntrance_point(String entrance_point) {
        this.entrance_point = entrance_point;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPoint_list(String point_list) {
        this.point_list = point_list;
    }

    public void setStation_name(String station_name) {
        this.station_name = station_name;
    }
}
