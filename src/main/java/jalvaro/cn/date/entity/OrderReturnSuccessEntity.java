/*
 * Holds four int codes (order id, order status, order type and pay type) with plain accessors;
 * each reads 0 until set. Unlike OrderEntity it does not implement Serializable, so it cannot go
 * through Java serialization as it stands.
 */
package jalvaro.cn.date.entity;

/**
 * 还车成功后返回数据
 */

public class OrderReturnSuccessEntity {

    private int order_id;
    private int order_status;
    private int order_type;
    private int pay_type;

    public int getOrder_id() {
        return order_id;
    }

    public int getOrder_status() {
        return order_status;
    }

    public int getOrder_type() {
        return order_type;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }
}
