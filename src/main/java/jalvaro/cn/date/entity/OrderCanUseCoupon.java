/*
 * Holds a count and two coupon lists, can_use and must, whose elements share the same ten fields
 * but belong to separate nested types. Every member only stores and returns values: nothing
 * filters coupons, checks order_min_money or relates count to the lists. Unset lists read as null
 * and unset ints as 0.
 */
package jalvaro.cn.date.entity;

import java.util.List;

public class OrderCanUseCoupon {

    /**
     * count is set independently of the lists. For example, can_use with 2 entries and must with 1
     * can sit beside a count of 0, because no method sums their sizes.
     */
    private int count;
    /**
     * The list setters keep the caller's reference, so the stored lists are shared with the
     * caller, not copied.
     */
    private List<CanUseBean> can_use;
    private List<MustBean> must;

    public List<CanUseBean> getCan_use() {
        return can_use;
    }

    public int getCount() {
        return count;
    }

    public List<MustBean> getMust() {
        return must;
    }

    public void setCan_use(List<CanUseBean> can_use) {
        this.can_use = can_use;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setMust(List<MustBean> must) {
        this.must = must;
    }

    /**
     * One coupon: money, order_min_money, start_time and end_time as ints, plus type, status and
     * time codes that are left uninterpreted.
     */
    public static class CanUseBean {

        private int end_time;
        private int id;
        private int mail;
        private int money;
        private String name;
        /**
         * order_min_money is only stored. It is never compared with an order total here, so a
         * coupon in can_use is kept whatever this value is.
         */
        private int order_min_money;
        private int start_time;
        private int status;
        private int time;
        private int type;

        public int getEnd_time() {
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

        public int getStart_time() {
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

        public void setEnd_time(int end_time) {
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

        public void setStart_time(int start_time) {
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

    /**
     * Has the same fields and accessors as CanUseBean but is a distinct class, so moving an
     * element from must to can_use means building a new CanUseBean and copying each field.
     */
    public static class MustBean {

        private int end_time;
        private int id;
        private int mail;
        private int money;
        private String name;
        private int order_min_money;
        /**
         * start_time and end_time are ints with no ordering check; a start later than the end is
         * stored as given.
         */
        private int start_time;
        private int status;
        private int time;
        private int type;

        public int getEnd_time() {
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

        public int getStart_time() {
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

        public void setEnd_time(int end_time) {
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

        public void setStart_time(int start_time) {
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
