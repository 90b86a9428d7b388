package app.ble.listener;

import app.vehicle.status.FrameData;

/**
 * 正常和流程发送监听器
 */
public interface SendListener {
    /**
     * Called only after all packets and resends are done and the frame is valid.
     */
    void onNormalCmdSendEnd();
    /**
     * 正常指令及数据超时超时 (准确来说应该是数据传输失败)
     *
     * @param type 1 发送指令超时， 2 发送数据超时
     */
    void onTimeOut(FrameData frameData, int type);
}
