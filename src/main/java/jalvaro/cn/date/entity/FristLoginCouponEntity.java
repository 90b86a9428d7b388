/*
 * A total plus a list of per-kind coupon entries. The list stays null until set, so any caller
 * that iterates it must check for null first.
 */
package jalvaro.cn.date.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The new-user coupon bundle (allDiscount). Money values are in cents.
 */
public class FristLoginCouponEntity implements Serializable {

    /**
     * An int of cents holds up to Integer.MAX_VALUE cents, about 21 million yuan; for example,
     * 5000 means 50.00 yuan.
     */
    private int money;
    private List<ListBean> list;

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One coupon kind of the bundle; only type 1 is shown.
     */
    public static class ListBean implements Serializable {

        private int type;
        /**
         * A per-kind value in cents, so 1000 displays as 10.00 yuan once it is divided by 100.
         */
        private int discounts_money;
        private int num;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getDiscounts_money() {
            return discounts_money;
        }

        public void setDiscounts_money(int discounts_money) {
            this.discounts_money = discounts_money;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
