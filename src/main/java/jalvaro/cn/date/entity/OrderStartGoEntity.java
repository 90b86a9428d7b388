/*
 * Carries the data for starting an order: a time window, an order id, and the idc, password, sn
 * and invalid_time values. Those last four can be copied in from a BlePwdEntity through
 * transformBleEntity.
 */
package jalvaro.cn.date.entity;

import java.io.Serializable;

public class OrderStartGoEntity implements Serializable{

    private long end_time;
    private String idc;
    private long invalid_time;
    private int order_id;
    private String password;
    private String sn;
    private long start_time;

    /**
     * Copies only idc, invalid_time, password and sn; order_id, start_time and end_time stay 0 and
     * must be set afterwards if needed. A null argument throws NullPointerException at the first
     * getter call, and the returned object keeps no reference to the source.
     */
    public static OrderStartGoEntity transformBleEntity(BlePwdEntity blePwdEntity){
        OrderStartGoEntity orderStartGoEntity = new OrderStartGoEntity();
        orderStartGoEntity.setIdc(blePwdEntity.getIdc());
        orderStartGoEntity.setInvalid_time(blePwdEntity.getInvalid_time());
        orderStartGoEntity.setPassword(blePwdEntity.getPassword());
        orderStartGoEntity.setSn(blePwdEntity.getSn());
        return orderStartGoEntity;
    }

    public long getEnd_time() {
        return end_time;
    }

    public String getIdc() {
        return idc;
    }

    public long getInvalid_time() {
        return invalid_time;
    }

    public int getOrder_id() {
        return order_id;
    }

    public String getPassword() {
        return password;
    }

    public String getSn() {
        return sn;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public void setIdc(String idc) {
        this.idc = idc;
    }

    public void setInvalid_time(long invalid_time) {
        this.invalid_time = invalid_time;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }
}
