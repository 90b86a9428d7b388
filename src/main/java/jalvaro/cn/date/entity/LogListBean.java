/*
 * Stores one log row through LitePal by extending LitePalSupport. Each row holds a time, a status,
 * a code, an order type and the car information as text.
 */
package jalvaro.cn.date.entity;

import org.litepal.crud.LitePalSupport;

public class LogListBean extends LitePalSupport {


    /**
     * LitePal uses a field named id as the row's primary key and assigns it when the row is saved.
     */
    private long id;
    private long time;
    private int status;
    private int code;
    private int order_type;
    /**
     * car_info is a single string, so any structured car data must be flattened to text before it
     * is stored.
     */
    private String car_info;


    public String getCar_info() {
        return car_info;
    }

    public int getCode() {
        return code;
    }

    public long getId() {
        return id;
    }

    public int getOrder_type() {
        return order_type;
    }

    public int getStatus() {
        return status;
    }

    public long getTime() {
        return time;
    }

    public void setCar_info(String car_info) {
        this.car_info = car_info;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        // Prints all six fields, with car_info in single quotes.
        return "LogListBean{" +
                "id=" + id +
                ", time=" + time +
                ", status=" + status +
                ", code=" + code +
                ", order_type=" + order_type +
                ", car_info='" + car_info + '\'' +
                '}';
    }
}
