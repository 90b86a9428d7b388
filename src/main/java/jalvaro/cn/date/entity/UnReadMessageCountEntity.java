/*
 * Carries one int count, which reads 0 until set, the same as when nothing is unread.
 */
package jalvaro.cn.date.entity;

import java.io.Serializable;

/**
 * The number of unread messages (message/getUnRead).
 */
public class UnReadMessageCountEntity implements Serializable {

    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
