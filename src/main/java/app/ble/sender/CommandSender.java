/*
 * Sends a FrameData over one BLE characteristic by splitting its bytes into packets and writing
 * them one at a time from a single Handler. send queues the packets and arms an overall timeout.
 * After each write, the callback calls scheduleNext, which chains the next packet, a delayed
 * full-frame resend, the end-of-send callback or a data timeout. Either timeout clears every queue
 * and reports to SendListener.
 */
package app.ble.sender;

import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;
import android.os.Message;

import app.ble.core.callback.data.BleDataCallback;
import app.ble.core.exception.BleException;
import app.ble.listener.SendListener;
import app.ble.core.util.BleLog;
import app.ble.core.util.ByteUtils2;
import app.ble.core.util.HexUtils;
import app.bluetooth.ViseBluetooth;
import app.vehicle.status.FrameData;

import java.util.concurrent.LinkedBlockingQueue;

public class CommandSender {
    private static volatile CommandSender instance;
    private BluetoothGattCharacteristic characteristic;
    private SendListener listener;
    /**
     * Packets still to be written. send does not clear this queue, so packets left from an earlier
     * frame go out ahead of the new ones.
     */
    private LinkedBlockingQueue<byte[]> pendingPackets = new LinkedBlockingQueue<>();
    /**
     * Holds at most the latest frame's bytes, because send clears it first. Resends re-split its
     * head, and emptying it stops further resends and makes MSG_DATA_TIMEOUT do nothing.
     */
    private LinkedBlockingQueue<byte[]> sendQueue = new LinkedBlockingQueue<>();
    /**
     * Message codes. For each one, arg1 carries the remaining resend count and obj carries the
     * FrameData.
     */
    private int MSG_SEND = 1;
    private int MSG_RESEND = 2;
    private int MSG_TIMEOUT = 3;
    private int MSG_DATA_TIMEOUT = 4;
    private final int resendDelay = 1000;
    private final int sendDelay = 100;
    private Handler handler;


    public static CommandSender getInstance() {
        if (instance == null) {
            synchronized (CommandSender.class) {
                if (instance == null) {
                    instance = new CommandSender();
                }
            }
        }
        return instance;
    }

    /**
     * Drops all queued packets and every pending Handler message, including timeouts and scheduled
     * sends.
     */
    public void clearQueues() {
        if (!pendingPackets.isEmpty()) {
            pendingPackets.clear();
        }
        if (!sendQueue.isEmpty()) {
            sendQueue.clear();
        }
        handler.removeCallbacksAndMessages(null);
    }

    private CommandSender() {
        // Handler() binds to the Looper of the thread that first calls getInstance, so every send,
        // resend and timeout runs on that thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == MSG_SEND) {
                    sendPacket(msg.arg1, (FrameData) msg.obj);
                } else if (msg.what == MSG_RESEND) {
                    if (!sendQueue.isEmpty()) {
                        if (sendQueue.peek() == null) {
                            return;
                        }
                        // Logs which resend this is. With count 3 the args run 2, 1, 0, logging 1,
                        // 2, 3.
                        BleLog.print("send", "重发：" + (((FrameData) msg.obj).getResult().getCount() - msg.arg1));
                        enqueuePackets(sendQueue.peek(), msg.arg1, (FrameData) msg.obj);
                    }
                } else if (msg.what == MSG_TIMEOUT) {
                    clearQueues();
                    if (listener != null) {
                        //指令超时，清空队列
                        listener.onTimeOut((FrameData) msg.obj, 1);
                    }
                } else if (msg.what == MSG_DATA_TIMEOUT) {
                    // The timeout is reported only while a resend frame is still stored. Frames
                    // sent with count 0, or sent before cancelSend, never raise a data timeout.
                    if (!sendQueue.isEmpty()) {
                        BleLog.print("dataCompleteInfoQueue_size", sendQueue.size() + "");
                        clearQueues();
                        if (listener != null) {
                            //数据超时，清空队列
                            listener.onTimeOut((FrameData) msg.obj, 2);
                        }
                    }
                }
            }
        };
    }

    /**
     * Writes exactly one packet, and the next step is chosen only in the write callback. Success
     * and failure advance alike, and the failed packet is not retried.
     */
    private void sendPacket(final int resendCount, final FrameData frameData) {
        if (pendingPackets != null && !pendingPackets.isEmpty()) {
            if (pendingPackets.peek() == null) {
                return;
            }
            BleLog.print("开始发送数据");
            ViseBluetooth.getInstance().write(characteristic, pendingPackets.poll(), new BleDataCallback() {
                @Override
                public void onFailure(BleException exception) {
                    BleLog.print("Send onFail!");
                    scheduleNext(resendCount, frameData);
                }

                @Override
                public void onSuccess(byte[] data) {
                    BleLog.print("Send onSuccess!-----" + HexUtils.toHexString(data));
                    scheduleNext(resendCount, frameData);
                }
            });

        }
    }

    public void setCharacteristic(BluetoothGattCharacteristic characteristic) {
        if (characteristic == null) throw (new RuntimeException("参数不能为null"));
        this.characteristic = characteristic;
    }

    public void setListener(SendListener listener) {
        if (listener == null) throw (new RuntimeException("参数不能为null"));
        this.listener = listener;
    }


    /**
     * The overall timeout of getValue ms is armed only when getCount is nonzero. The data is split
     * either way and sent count extra times, so count 3 gives four transmissions unless cancelSend
     * or a timeout empties sendQueue first.
     */
    public synchronized void send(FrameData frameData) {
        sendQueue.clear();
        if (frameData.getResult().getCount() != 0) {
            BleLog.print("设置发送数据超时时间：" + frameData.getResult().getValue());
            handler.sendMessageDelayed(obtainMessage(MSG_TIMEOUT, 0, frameData), frameData.getResult().getValue());
            sendQueue.offer(frameData.getData());
        }
        enqueuePackets(frameData.getData(), frameData.getResult().getCount(), frameData);
    }

    public void cancelTimeouts() {
        handler.removeMessages(MSG_TIMEOUT);
        handler.removeMessages(MSG_DATA_TIMEOUT);
    }

    private void enqueuePackets(byte[] data, int resendCount, FrameData frameData) {
        //1、把数据分包成N份
        pendingPackets.addAll(ByteUtils2.toList(data));
        //2、通过Handler分批发出去
        handler.sendMessageDelayed(obtainMessage(MSG_SEND, resendCount, frameData), sendDelay);
    }

    private Message obtainMessage(int what, int arg1, FrameData frameData) {
        Message msg = Message.obtain();
        msg.what = what;
        msg.arg1 = arg1;
        msg.obj = frameData;
        return msg;
    }

    /**
     * Chooses the step after each write. If packets remain, the next MSG_SEND comes in 100 ms. If
     * the frame is done with resends left, MSG_RESEND follows with one fewer after 1000 ms.
     * Otherwise onNormalCmdSendEnd is called if the frame is valid, or else the sender waits 5 s
     * for MSG_DATA_TIMEOUT.
     */
    private void scheduleNext(int index, FrameData frameData) {
        if (pendingPackets.peek() != null) {
            handler.sendMessageDelayed(obtainMessage(MSG_SEND, index, frameData), sendDelay);
        } else if (index > 0) {
            handler.sendMessageDelayed(obtainMessage(MSG_RESEND, index - 1, frameData), resendDelay);
        } else if (frameData.isValid()) {
            if (listener != null) {
                listener.onNormalCmdSendEnd();
            }
        } else {
            handler.sendMessageDelayed(obtainMessage(MSG_DATA_TIMEOUT, index, frameData), 5000);// 5s
        }
    }

    /**
     * Stops further resends and the data timeout. MSG_TIMEOUT and already queued packets are left,
     * and those packets still go out.
     */
    public void cancelSend() {
        if (!sendQueue.isEmpty()) {
            sendQueue.clear();
        }
        handler.removeMessages(MSG_RESEND);
        handler.removeMessages(MSG_DATA_TIMEOUT);
    }

}
