/*
 * Carries only the new order's id, an int that reads 0 until a value is set.
 */
package jalvaro.cn.date.entity;

import java.io.Serializable;

/**
 * The weekly-rental order created by previewWeeklyOrder.
 */
public class SurePlaceOrderEntity implements Serializable {

    private int order_id;

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }
}
