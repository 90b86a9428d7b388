package jalvaro.cn.utils;

/**
 * 防止重复点击
 */
public class FastClickUtils {

    /** 两次有效点击的最小间隔（毫秒） */
    public static final int MIN_CLICK_DELAY_TIME = 1000;

    private static long lastClickTime;

    private FastClickUtils() {
    }

    /**
     * True when the click is allowed: at least {@link #MIN_CLICK_DELAY_TIME} ms have passed since
     * the last allowed click. Only allowed clicks restart the interval.
     */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
