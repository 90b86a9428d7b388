/*
 * Holds a password record for a device together with its expiry time, sn, idc and order id. It is
 * filled either through setters or by copying from an OrderStartGoEntity with transformBleEntity.
 */
package jalvaro.cn.date.entity;

/**
 * @decide 蓝牙密码实体
 */
public class BlePwdEntity {

    private String idc;
    private long invalid_time;
    private String password;
    private String sn;
    private int order_id;

    /**
     * Copies the five matching values of entity into a new instance, so later setter calls on
     * either object do not change the other. A null entity throws NullPointerException.
     */
    public static BlePwdEntity transformBleEntity(OrderStartGoEntity entity){
        BlePwdEntity blePwdEntity = new BlePwdEntity();
        blePwdEntity.setIdc(entity.getIdc());
        blePwdEntity.setInvalid_time(entity.getInvalid_time());
        blePwdEntity.setPassword(entity.getPassword());
        blePwdEntity.setSn(entity.getSn());
        blePwdEntity.setOrder_id(entity.getOrder_id());
        return blePwdEntity;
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
}
