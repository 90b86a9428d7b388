package app.map.presenter;

/**
 * 等待状态
 */
public enum WaitStatus {
    /**
     * 免费等待
     */
    FREEWAITING,
    /**
     * 需付费等待
     */
    BILLWAITING
}
