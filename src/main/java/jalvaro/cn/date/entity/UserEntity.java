/*
 * The profile is split into four nested beans, reached through getVerf, getOrder, getWeekly and
 * getViolate. Each stays null until set, so every reader must check for null before reading a
 * flag. In CertificatBean some verification states are strings and others are ints. The same kind
 * of test is therefore written as a text equals in one case and a numeric compare in another.
 */
package jalvaro.cn.date.entity;

import java.io.Serializable;

/**
 * The user's profile (getUser): identity, verification flags, current orders and violations.
 */
public class UserEntity implements Serializable {

    private int id;
    private String nickname;
    private String headimgurl;
    private String phone;
    /**
     * A nested object that is null until set, so check getVerf() != null before reading any flag.
     */
    private CertificatBean verf;
    private MeOrderBean order;
    private WeeklyBean weekly;
    private ViolateBean violate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public CertificatBean getVerf() {
        return verf;
    }

    public void setVerf(CertificatBean verf) {
        this.verf = verf;
    }

    public MeOrderBean getOrder() {
        return order;
    }

    public void setOrder(MeOrderBean order) {
        this.order = order;
    }

    public WeeklyBean getWeekly() {
        return weekly;
    }

    public void setWeekly(WeeklyBean weekly) {
        this.weekly = weekly;
    }

    public ViolateBean getViolate() {
        return violate;
    }

    public void setViolate(ViolateBean violate) {
        this.violate = violate;
    }

    /**
     * Verification flags. is_really_name / is_really_driver: 0 none, 1 reviewing, 2 passed, 3 rejected;
     * is_pldege 1 means the deposit is paid; is_credit / is_capital 1 or 2 mean deposit-free;
     * is_new_driver 1 means a probationary driver.
     */
    public static class CertificatBean implements Serializable {

        /**
         * These three flags are Strings, so compare them as "2".equals(value). Comparing with the
         * int 2 using == will not compile, and == between strings tests identity, not content. For
         * example, "1".equals(is_pldege) means the deposit is paid.
         */
        private String is_really_name;
        private String is_really_driver;
        private String is_pldege;
        /**
         * These two flags are ints, and either one being 1 or 2 marks a deposit-free user. A test
         * such as is_credit == 1 || is_credit == 2 covers both values of one flag.
         */
        private int is_credit;
        private int is_capital;
        /**
         * Defaults to 0, which reads as not probationary when no value was set.
         */
        private int is_new_driver;

        public String getIs_really_name() {
            return is_really_name;
        }

        public void setIs_really_name(String is_really_name) {
            this.is_really_name = is_really_name;
        }

        public String getIs_really_driver() {
            return is_really_driver;
        }

        public void setIs_really_driver(String is_really_driver) {
            this.is_really_driver = is_really_driver;
        }

        public String getIs_pldege() {
            return is_pldege;
        }

        public void setIs_pldege(String is_pldege) {
            this.is_pldege = is_pldege;
        }

        public int getIs_credit() {
            return is_credit;
        }

        public void setIs_credit(int is_credit) {
            this.is_credit = is_credit;
        }

        public int getIs_capital() {
            return is_capital;
        }

        public void setIs_capital(int is_capital) {
            this.is_capital = is_capital;
        }

        public int getIs_new_driver() {
            return is_new_driver;
        }

        public void setIs_new_driver(int is_new_driver) {
            this.is_new_driver = is_new_driver;
        }
    }

    /**
     * The current order; order_id 0 means none, order_type 1 is hourly and 2 weekly.
     */
    public static class MeOrderBean implements Serializable {

        /**
         * Reads 0 both when there is no current order and when no value was set, so testing for 0
         * is the single check for no order.
         */
        private int order_id;
        private int order_status;
        private int pay_status;
        /**
         * Only 1 (hourly) and 2 (weekly) are named; any other value is neither kind.
         */
        private int order_type;

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public int getOrder_status() {
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public int getPay_status() {
            return pay_status;
        }

        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
        }

        public int getOrder_type() {
            return order_type;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }
    }

    /**
     * The current weekly-rental order.
     */
    public static class WeeklyBean implements Serializable {

        /**
         * A separate id from MeOrderBean.order_id, and the class does not keep the two in step.
         */
        private int order_id;

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }
    }

    /**
     * has != 0 means unprocessed violations; out_time 1 means overdue.
     */
    public static class ViolateBean implements Serializable {

        /**
         * Any nonzero value, not only 1, marks violations, so a negative value counts as well.
         */
        private int has;
        /**
         * Only 1 means overdue; 0 and every other value do not.
         */
        private int out_time;

        public int getHas() {
            return has;
        }

        public void setHas(int has) {
            this.has = has;
        }

        public int getOut_time() {
            return out_time;
        }

        public void setOut_time(int out_time) {
            this.out_time = out_time;
        }
    }
}
