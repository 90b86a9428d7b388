/*
 * Wraps a single order_id.
 */
package jalvaro.cn.date.entity;

public class ReserveEntity {

    /**
     * Package-private, so classes in this package can read or write it without going through the
     * accessors.
     */
    int order_id;

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }
}
