/*
 * One page of orders, made of a page count plus the rows of that page. page and list are public as
 * well as having accessors, so code can bypass the setters, and both paths reach the same fields.
 */
package jalvaro.cn.date.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's orders. page is the total page count; the fragments read page and list
 * directly.
 */
public class OrderListEntity implements Serializable {

    /**
     * Holds the total number of pages, not the current index. A pager compares its own counter
     * against it to decide whether more pages remain.
     */
    public int page;
    /**
     * Null until set, so readers must check for null as well as for an empty list before showing
     * rows.
     */
    public List<ListBean> list;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One order row. order_type 1 is hourly and 2 weekly; show_money is in cents.
     */
    public static class ListBean implements Serializable {

        private int id;
        private int order_type;
        private int status;
        private int pay_status;
        private int has_video;
        private long reserve_time;
        /**
         * A show_money of 2590 displays as 25.90 yuan. Using a long keeps large sums from
         * overflowing.
         */
        private long show_money;
        /**
         * Both station names default to null, so a row built without them needs a fallback before
         * display.
         */
        private String start_station_name;
        private String end_station_name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getOrder_type() {
            return order_type;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getPay_status() {
            return pay_status;
        }

        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
        }

        public int getHas_video() {
            return has_video;
        }

        public void setHas_video(int has_video) {
            this.has_video = has_video;
        }

        public long getReserve_time() {
            return reserve_time;
        }

        public void setReserve_time(long reserve_time) {
            this.reserve_time = reserve_time;
        }

        public long getShow_money() {
            return show_money;
        }

        public void setShow_money(long show_money) {
            this.show_money = show_money;
        }

        public String getStart_station_name() {
            return start_station_name;
        }

        public void setStart_station_name(String start_station_name) {
            this.start_station_name = start_station_name;
        }

        public String getEnd_station_name() {
            return end_station_name;
        }

        public void setEnd_station_name(String end_station_name) {
            this.end_station_name = end_station_name;
        }
    }
}
