/*
 * Holds a single int count, open_num, which is 0 until it is set.
 */
package jalvaro.cn.date.entity;

/**
 * Describe：
 * 开关锁成功实体
 */

public class LockResaultEntity {
    private int open_num;

    public int getOpen_num() {
        return open_num;
    }

    public void setOpen_num(int open_num) {
        this.open_num = open_num;
    }
}
