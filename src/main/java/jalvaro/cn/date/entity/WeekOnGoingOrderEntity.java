/*
 * Pairs a car with one order's progress data as two mutable references, each null until set.
 * OrderBean keeps kilometre counts as int and every time-like value as long, and stores all of
 * them without checks. Nothing recomputes overflow figures from used ones; each field is only what
 * a caller last set.
 */
package jalvaro.cn.date.entity;

public class WeekOnGoingOrderEntity {

    private CarEntity car;
    private OrderBean order;

    public CarEntity getCar() {
        return car;
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setCar(CarEntity car) {
        this.car = car;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public static class OrderBean {

        private int id;
        private int overflow_km;
        /**
         * Time fields are long while kilometre fields are int, so copying a time into an int needs
         * an explicit cast, which drops high bits for values past Integer.MAX_VALUE.
         */
        private long    overflow_time;
        /**
         * pay_status and status are separate ints, each 0 until set.
         */
        private int pay_status;
        private long prepare_back_time;
        private String    sn; //订单编号
        private int status;   //订单状态
        private long to_prepare_use_time;
        /**
         * used_km and overflow_km are set independently; setting used_km does not change
         * overflow_km.
         */
        private int used_km;
        private long used_time;

        public int getId() {
            return id;
        }

        public int getOverflow_km() {
            return overflow_km;
        }

        public long getOverflow_time() {
            return overflow_time;
        }

        public int getPay_status() {
            return pay_status;
        }

        public long getPrepare_back_time() {
            return prepare_back_time;
        }

        public String getSn() {
            return sn;
        }

        public int getStatus() {
            return status;
        }

        public long getTo_prepare_use_time() {
            return to_prepare_use_time;
        }

        public int getUsed_km() {
            return used_km;
        }

        public long getUsed_time() {
            return used_time;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOverflow_km(int overflow_km) {
            this.overflow_km = overflow_km;
        }

        public void setOverflow_time(long overflow_time) {
            this.overflow_time = overflow_time;
        }

        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
        }

        public void setPrepare_back_time(long prepare_back_time) {
            this.prepare_back_time = prepare_back_time;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTo_prepare_use_time(long to_prepare_use_time) {
            this.to_prepare_use_time = to_prepare_use_time;
        }

        public void setUsed_km(int used_km) {
            this.used_km = used_km;
        }

        public void setUsed_time(long used_time) {
            this.used_time = used_time;
        }
    }
}
