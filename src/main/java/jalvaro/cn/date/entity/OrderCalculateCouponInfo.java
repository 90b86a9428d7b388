/*
 * Three cent amounts returned together for an order priced with a coupon. The class only carries
 * them and does not check how they relate.
 */
package jalvaro.cn.date.entity;

import java.io.Serializable;

/**
 * An order's cost with a coupon applied (calculateOrder). All values are in cents.
 */
public class OrderCalculateCouponInfo implements Serializable {

    /**
     * Longs, so large cent totals can't overflow as an int could; for example, 12345 shows as
     * 123.45 yuan.
     */
    private long total_money;
    private long discount_money;
    private long pay_money;

    public long getTotal_money() {
        return total_money;
    }

    public void setTotal_money(long total_money) {
        this.total_money = total_money;
    }

    public long getDiscount_money() {
        return discount_money;
    }

    public void setDiscount_money(long discount_money) {
        this.discount_money = discount_money;
    }

    public long getPay_money() {
        return pay_money;
    }

    public void setPay_money(long pay_money) {
        this.pay_money = pay_money;
    }
}
