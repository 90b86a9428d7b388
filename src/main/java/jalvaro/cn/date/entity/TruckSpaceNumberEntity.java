package jalvaro.cn.date.entity;

import java.io.Serializable;

/**
 * The free parking spaces at a station (getStationSurplus).
 */
public class TruckSpaceNumberEntity implements Serializable {

    private int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
