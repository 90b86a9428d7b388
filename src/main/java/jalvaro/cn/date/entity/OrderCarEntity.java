/*
 * Wraps one MoneyDataBean of amounts and a day count, each held as a String and returned
 * unchanged. money_data is null until it is set.
 */
package jalvaro.cn.date.entity;

public class OrderCarEntity {

    private MoneyDataBean money_data;

    public MoneyDataBean getMoney_data() {
        return money_data;
    }

    public void setMoney_data(MoneyDataBean money_data) {
        this.money_data = money_data;
    }

    public static class MoneyDataBean {

        /**
         * The amounts are Strings, so any arithmetic on car_money, safe_money, discount_money or
         * real_money needs parsing first. real_money is not computed from the others here, and
         * days is a String as well.
         */
        private String car_money;
        private String days;
        private String discount_money;
        private String real_money;
        private String safe_money;

        public String getCar_money() {
            return car_money;
        }

        public String getDays() {
            return days;
        }

        public String getDiscount_money() {
            return discount_money;
        }

        public String getReal_money() {
            return real_money;
        }

        public String getSafe_money() {
            return safe_money;
        }

        public void setCar_money(String car_money) {
            this.car_money = car_money;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public void setDiscount_money(String discount_money) {
            this.discount_money = discount_money;
        }

        public void setReal_money(String real_money) {
            this.real_money = real_money;
        }

        public void setSafe_money(String safe_money) {
            this.safe_money = safe_money;
        }
    }
}
