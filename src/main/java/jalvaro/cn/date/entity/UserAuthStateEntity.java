/*
 * Holds a user's authorization state as three nested beans of identical shape, each pairing an
 * is_auth int with a can int, plus one boolean. The beans are separate types, so a CreditBean
 * can't stand in for a MoneyBean or CapitalBean even though their fields match. Each nested
 * reference is null until set, so calling getCredit().getCan() before setCredit throws a
 * NullPointerException.
 */
package jalvaro.cn.date.entity;

public class UserAuthStateEntity {

    private CreditBean credit;
    private MoneyBean money;
    private CapitalBean capital;
    /**
     * The getter for this boolean uses the is prefix, isHas_viloate, and it reads false until set.
     */
    private boolean has_viloate;

    public CreditBean getCredit() {
        return credit;
    }

    public MoneyBean getMoney() {
        return money;
    }

    public CapitalBean getCapital() {
        return capital;
    }

    public boolean isHas_viloate() {
        return has_viloate;
    }

    public void setCredit(CreditBean credit) {
        this.credit = credit;
    }

    public void setMoney(MoneyBean money) {
        this.money = money;
    }

    public void setCapital(CapitalBean capital) {
        this.capital = capital;
    }

    public void setHas_viloate(boolean has_viloate) {
        this.has_viloate = has_viloate;
    }

    public static class CreditBean {

        /**
         * Both ints default to 0 and accept any value; nothing ties can to is_auth.
         */
        private int is_auth;
        private int can;

        public int getIs_auth() {
            return is_auth;
        }

        public int getCan() {
            return can;
        }

        public void setIs_auth(int is_auth) {
            this.is_auth = is_auth;
        }

        public void setCan(int can) {
            this.can = can;
        }
    }

    public static class MoneyBean {

        private int is_auth;
        private int can;

        public int getIs_auth() {
            return is_auth;
        }

        public int getCan() {
            return can;
        }

        public void setIs_auth(int is_auth) {
            this.is_auth = is_auth;
        }

        public void setCan(int can) {
            this.can = can;
        }
    }

    public static class CapitalBean {

        private int is_auth;
        private int can;

        public int getIs_auth() {
            return is_auth;
        }

        public int getCan() {
            return can;
        }

        public void setIs_auth(int is_auth) {
            this.is_auth = is_auth;
        }

        public void setCan(int can) {
            this.can = can;
        }
    }
}
