/*
 * Declares four visibility callbacks that keep the first visible and first invisible events apart
 * from later repeats.
 */
package jalvaro.cn.common.m;

public interface UserVisibilityListener {
    void onFirstUserVisible();
    void onUserVisible();
    void onFirstUserInvisible();
    void onUserInvisible();
}
