/*
 * Holds one value, safe_money, as a string, so callers must parse it before calculating with it.
 */
package jalvaro.cn.date.entity;

/**
 * @decide 车险的参数
 */

public class InsureEntity {

    private String safe_money;

    public String getSafe_money() {
        return safe_money;
    }

    public void setSafe_money(String safe_money) {
        this.safe_money = safe_money;
    }
}
