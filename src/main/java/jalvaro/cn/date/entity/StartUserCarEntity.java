/*
 * Carries one int status, which reads 0 until set.
 */
package jalvaro.cn.date.entity;

public class StartUserCarEntity {

    int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
