/*
 * Holds the money amounts of a driving cost as seven int fields, with getters, setters and a
 * toString that lists each one.
 */
package jalvaro.cn.date.entity;

/**
 * Describe 行车费用
 */

public class CostEntity {

    /**
     * All amounts are int, so they hold whole numbers only and default to 0 when unset.
     */
    private int use_time_money;
    private int use_maileage_money;
    private int wait_time_money;
    /**
     * total_money is stored as given; nothing here checks it against the sum of the other amounts.
     */
    private int total_money;
    private int initiate_money;
    /**
     * is_insurance is an int flag, not a boolean, and this class does not tie it to
     * insurance_money.
     */
    private int is_insurance;
    private int insurance_money;

    public int getInitiate_money() {
        return initiate_money;
    }

    public int getInsurance_money() {
        return insurance_money;
    }

    public int getIs_insurance() {
        return is_insurance;
    }

    public int getTotal_money() {
        return total_money;
    }

    public int getUse_maileage_money() {
        return use_maileage_money;
    }

    public int getUse_time_money() {
        return use_time_money;
    }

    public int getWait_time_money() {
        return wait_time_money;
    }

    public void setInitiate_money(int initiate_money) {
        this.initiate_money = initiate_money;
    }

    public void setInsurance_money(int insurance_money) {
        this.insurance_money = insurance_money;
    }

    public void setIs_insurance(int is_insurance) {
        this.is_insurance = is_insurance;
    }

    public void setTotal_money(int total_money) {
        this.total_money = total_money;
    }

    public void setUse_maileage_money(int use_maileage_money) {
        this.use_maileage_money = use_maileage_money;
    }

    public void setUse_time_money(int use_time_money) {
        this.use_time_money = use_time_money;
    }

    public void setWait_time_money(int wait_time_money) {
        this.wait_time_money = wait_time_money;
    }

    @Override
    public String toString() {
        // Prints all seven fields in declaration order, each as name=value.
        return "CostEntity{" +
                "use_time_money=" + use_time_money +
                ", use_maileage_money=" + use_maileage_money +
                ", wait_time_money=" + wait_time_money +
                ", total_money=" + total_money +
                ", initiate_money=" + initiate_money +
                ", is_insurance=" + is_insurance +
                ", insurance_money=" + insurance_money +
                '}';
    }
}
