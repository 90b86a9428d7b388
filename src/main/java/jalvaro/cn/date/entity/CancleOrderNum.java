/*
 * Holds one count, cancel_num, read and written through its getter and setter; it is 0 until set.
 */
package jalvaro.cn.date.entity;

/**
 * Describe： 订单取消返回参数
 */

public class CancleOrderNum {
    private int cancel_num;

    public int getCancel_num() {
        return cancel_num;
    }

    public void setCancel_num(int cancel_num) {
        this.cancel_num = cancel_num;
    }
}
