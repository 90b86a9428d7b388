/*
 * Wraps one int, can_pack, which reads 0 until set.
 */
package jalvaro.cn.date.entity;

public class PointParksEntity {

    private int can_pack;

    public int getCan_pack() {
        return can_pack;
    }

    public void setCan_pack(int can_pack) {
        this.can_pack = can_pack;
    }
}
