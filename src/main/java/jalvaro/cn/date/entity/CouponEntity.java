/*
 * Groups coupons into three lists named unused, used and cannot, each holding CouponBean items.
 * creatCBVo builds a CouponBean from an OrderCanUseCoupon.CanUseBean. CouponBean is a static
 * nested class, so it can be created without an outer CouponEntity.
 */
package jalvaro.cn.date.entity;

import java.util.List;

public class CouponEntity {


    /**
     * Each list stays null until its setter runs, and nothing here stops the same coupon from
     * appearing in more than one list.
     */
    private List<CouponBean> unused;
    private List<CouponBean> used;
    private List<CouponBean> cannot;

    /**
     * Copies nine fields from bean into a new CouponBean by writing its private fields directly,
     * which Java allows because CouponBean is nested in this class. time is not copied and stays
     * 0. A null bean throws NullPointerException.
     */
    public static CouponBean creatCBVo(OrderCanUseCoupon.CanUseBean bean){
        CouponBean couponBean = new CouponEntity.CouponBean();
        couponBean.id = bean.getId();
        couponBean.name = bean.getName();
        couponBean.mail = bean.getMail();
        couponBean.money = bean.getMoney();
        couponBean.type = bean.getType();
        couponBean.status = bean.getStatus();
        couponBean.start_time = bean.getStart_time();
        couponBean.end_time = bean.getEnd_time();
        couponBean.order_min_money = bean.getOrder_min_money();
        return couponBean;
    }

    public List<CouponBean> getCannot() {
        return cannot;
    }

    public List<CouponBean> getUnused() {
        return unused;
    }

    public List<CouponBean> getUsed() {
        return used;
    }

    public void setCannot(List<CouponBean> cannot) {
        this.cannot = cannot;
    }

    public void setUnused(List<CouponBean> unused) {
        this.unused = unused;
    }

    public void setUsed(List<CouponBean> used) {
        this.used = used;
    }

    public static class CouponBean {

        private int id;
        private String name;
        private int mail;
        /**
         * money and order_min_money are ints, so only whole amounts fit.
         */
        private int money;
        private int type;
        private int status;
        private long start_time;
        private long end_time;
        private int order_min_money;
        /**
         * time has a getter and setter but is not filled by creatCBVo.
         */
        private int time;

        public long getEnd_time() {
            return end_time;
        }

        public int getId() {
            return id;
        }

        public int getMail() {
            return mail;
        }

        public int getMoney() {
            return money;
        }

        public String getName() {
            return name;
        }

        public int getOrder_min_money() {
            return order_min_money;
        }

        public long getStart_time() {
            return start_time;
        }

        public int getStatus() {
            return status;
        }

        public int getTime() {
            return time;
        }

        public int getType() {
            return type;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMail(int mail) {
            this.mail = mail;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrder_min_money(int order_min_money) {
            this.order_min_money = order_min_money;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public void setType(int type) {
            this.type = type;
        }

    }
}
