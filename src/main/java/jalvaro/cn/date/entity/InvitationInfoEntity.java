package jalvaro.cn.date.entity;

import java.io.Serializable;

/**
 * The reward shown on the invitation screen (shareMoney), in yuan.
 */
public class InvitationInfoEntity implements Serializable {

    private int money;

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }
}
