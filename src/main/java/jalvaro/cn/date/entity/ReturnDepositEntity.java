/*
 * Holds pay_type as a String, unlike the int pay_type in the order entities.
 */
package jalvaro.cn.date.entity;

public class ReturnDepositEntity {

    private String pay_type;

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }
}
