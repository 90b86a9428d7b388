/*
 * Base activity that sends vehicle commands over Bluetooth LE and turns the replies into a saved
 * log record. A request goes through sendBle, which is gated by canSendData: if the link is up the
 * frame goes straight to CommandSender, otherwise it is parked in unCompleteCmd while permissions
 * are checked, a period scan looks for the device matching idc, a connection is made, and
 * mSendDataRunnable sends the parked frame. Replies arrive in bleCallback, are split into
 * ControlCommand objects by ParseManager and routed by saveData into logCarInfoBean and
 * logListBean. groudCmd queues car info, state and GPS reads behind a control command, and
 * onNormalCmdSendEnd or onTimeOut sends them one at a time until the GPS reply saves the log.
 */
package jalvaro.cn.common.base;

import android.Manifest;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.LayoutRes;

import app.bluetooth.ViseBluetooth;
import app.ble.core.callback.ConnectCallback;
import app.ble.core.callback.data.BleDataCallback;
import app.ble.core.callback.scan.DeviceScanCallback;
import app.ble.core.command.BleCommand;
import app.ble.core.command.CommandResult;
import app.ble.core.exception.BleException;
import app.ble.listener.SendListener;
import app.vehicle.status.CarRequireStatus;
import app.vehicle.status.CarStatusBean;
import app.vehicle.status.ControlCommand;
import app.vehicle.status.FrameData;
import app.vehicle.status.GpsBean;
import app.vehicle.status.MileRangeBean;
import app.ble.sender.CommandFactory;
import app.ble.sender.CommandSender;
import app.ble.sender.ParseManager;
import app.ble.core.util.BleLog;
import app.ble.core.util.BleUtils;
import app.ble.core.util.ByteUtils2;
import app.ble.core.util.HexUtils;

import app.log.util.Logger;

import com.alibaba.fastjson.JSON;
import com.vise.baseble.model.BluetoothLeDevice;

import jalvaro.cn.R;
import jalvaro.cn.date.entity.LogCarInfoBean;
import jalvaro.cn.date.entity.LogListBean;

import java.util.concurrent.LinkedBlockingDeque;

import org.litepal.LitePal;
import org.litepal.tablemanager.Connector;

public abstract class BleBaseActivity extends LibBaseActivity implements SendListener {


    /**
     * Device identifier that the scan callback compares with a device name, or looks for inside
     * the hex form of the scan record.
     */
    public String idc = "";
    /**
     * Passed as the credentials argument of sendBle for every control command sent by groudCmd.
     */
    public String controlPwd = "";
    protected static final String TAG = BleBaseActivity.class.getSimpleName();
    /**
     * Passed to setScanTimeout2 before each period scan; when it runs out, scanTimeout unlocks
     * sending.
     */
    private int defaultScanTime = 15000;

     protected boolean isSupportBle; // 是否支持ble

    protected boolean isOpenBle;//是否开启ble

    /**
     * These two counters are not read or written anywhere in this class.
     */
    private int controlSuccess = 0;//控车控制成功计数
    private int controlFail = 0;//单次控车控制失败计数

    /**
     * Single in-flight flag: sendBle sets it to false, and it goes back to true on a finished
     * reply, a timeout, disconnect, connect failure or scan timeout. It is volatile because the
     * BLE callbacks may not run on the thread that sends.
     */
    private volatile boolean canSendData = true; //控车完成后解锁 在子逻辑中完成解锁

    /**
     * Timestamps of the last call to each of the three isDoubExecute guards; each guard owns one
     * of them.
     */
    public static long lastTime;
    public static long lastTime2;
    public static long lastTime3;

    /**
     * Returns true when the previous call was less than 1000 ms ago, and it always stores the
     * current time, even on a true result. Example: calls at 0, 500 and 1200 ms return false, true
     * and true, because the 1200 ms call is measured from the 500 ms call.
     */
    public static synchronized boolean isDoubExecute() {
        long now = System.currentTimeMillis();
        long timeD = now - lastTime;
        boolean b = timeD < 1000L;
        lastTime = System.currentTimeMillis();
        return b;
    }

    public static synchronized boolean isDoubExecute2() {
        long now = System.currentTimeMillis();
        long timeD = now - lastTime2;
        boolean b = timeD < 1000L;
        lastTime2 = System.currentTimeMillis();
        return b;
    }

    public static synchronized boolean isDoubExecute3() {
        long now = System.currentTimeMillis();
        long timeD = now - lastTime3;
        boolean b = timeD < 1000L;
        lastTime3 = System.currentTimeMillis();
        return b;
    }

    /**
     * Holds at most one frame in practice: sendBle clears it before offering the next frame. The
     * frame waits here while scanning and connecting, and mSendDataRunnable takes it out.
     */
    private LinkedBlockingDeque<FrameData> unCompleteCmd = new LinkedBlockingDeque<>();//控车控制未完成的帧，蓝牙连接完成之后取出发送

    /**
     * Follow-up reads queued by groudCmd and taken in FIFO order (car info, state, then GPS), one
     * per finished or timed-out command.
     */
    private LinkedBlockingDeque<FrameData> unCompleteGroupCmd = new LinkedBlockingDeque<>();//控车查车组合控制未完成的帧

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDagger2();
        isSupportBle = BleUtils.isSupportBle(this);
        isOpenBle = BleUtils.isBleEnabled(this);
        CommandSender.getInstance().setListener(this);
        initPeriodScanCallBack();
        Connector.getDatabase();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
         if (!BleUtils.isBleEnabled(this)) {
             BleUtils.openBluetooth(this);
         }

        // Clears queued and parsed state and disconnects, then removes every pending handler task,
        // so a delayed send or a group step cannot run after the activity is gone.
        reSetBleManager();
        reSetParseManager();
        clearBle();
        restLog();
         mHandler.removeCallbacksAndMessages(null);

    }

    private void reSetBleManager() {
        CommandSender.getInstance().clearQueues();
    }

    private void reSetParseManager() {
        ParseManager.getInstance().reset();
    }


    private Handler mHandler = new Handler();
    /**
     * Runs after a connection is made: it sends the one parked frame, or only hides the loading
     * view when nothing is waiting.
     */
    private Runnable mSendDataRunnable = new Runnable() {
        @Override
        public void run() {
            if (!unCompleteCmd.isEmpty()) { //  如果帧不为空 执行指令发送
                Logger.d("unCompleteCmd.poll()___size:" + unCompleteCmd.size());
                startSend(unCompleteCmd.poll());
            } else { //如果帧为空  取消控车界面
                hideLoadingView();
            }
        }
    };


    private ConnectCallback connectCallback = new ConnectCallback() {

        // The parked frame is not sent right away. mSendDataRunnable is posted after the delay
        // that the connect layer supplies, so the GATT channel can finish setting up before data
        // is written. After that the subclass hook runs.
        @Override
        public void onConnectSuccess(BluetoothGatt gatt, int status, int delay) {
            Logger.d(TAG, "Connect Success!");

            //延时等待蓝牙通道建立成功后在发送数据
            mHandler.postDelayed(mSendDataRunnable, delay);
            BleBaseActivity.this.onConnectSuccess(gatt, status, delay);

        }

        @Override
        public void onDisconnect() {
            // A dropped link unlocks sending but keeps the group queue, unlike connect failure and
            // timeout, which also clear the pending follow-up reads.
            canSendData = true;
            hideLoadingView();
            BleLog.log("onDisconnect", "canSendData = true");
            BleBaseActivity.this.onDisconnect();
        }

        @Override
        public void onConnectFailure(BleException exception) {
            Logger.d(TAG, "Connect Failure!");
            // Pending follow-up reads are dropped because the command they were meant to follow
            // never went out.
            unCompleteGroupCmd.clear();
            canSendData = true;
            hideLoadingView();
            BleBaseActivity.this.onConnectFailure(exception);
        }

        @Override
        public void onDisconnectByService() {
            //通道断开
        }

        @Override
        public void onUnDiscoveredService() {
            //绑定service失败

        }

        @Override
        public void onConnectTimeout() {
            hideLoadingView();
            unCompleteGroupCmd.clear();
            canSendData = true;
            BleLog.log("onConnectTimeout", "canSendData = true");
            BleBaseActivity.this.onConnectTimeout();
        }
    };


    /**
     * Receives notification data from the device. A failure is only logged and does not unlock
     * sending.
     */
    private BleDataCallback bleCallback = new BleDataCallback() {
        @Override
        public void onFailure(BleException exception) {
            if (exception == null) {
                return;
            }
            BleLog.log(TAG, "notify fail:" + exception.getDescription());
        }

        @Override
        public void onSuccess(byte[] data) {
            // Raw reply bytes are read as text so the checks below can look for marker substrings.
            // When the text contains "500", a toast is chosen by the second substring, sending is
            // unlocked and the sender's retries and timeouts are cancelled.
            String msg = new String(data);
            if (msg.contains("500")) {
                if (msg.contains("B81")) {
                     toast("锁车成功");
                } else if (msg.contains("B01")) {
                     toast("开锁成功");
                } else if (msg.contains("B06")) {
                     toast("声音/灯光寻车成功，请注意周围车辆");
                }
                canSendData = true;
                CommandSender.getInstance().cancelSend();
                CommandSender.getInstance().cancelTimeouts();
                hideLoadingView();
            }
            // A whole reply answers its command: its result goes to the log, then the group's next command.
            for (ControlCommand command : ParseManager.getInstance().parse(data)) {
                CommandSender.getInstance().cancelSend();
                CommandSender.getInstance().cancelTimeouts();
                // Integer.parseInt throws if the result code is not a decimal integer. Each parsed
                // command cancels pending retries and then moves the group queue forward through
                // onNormalCmdSendEnd.
                saveData(command, command.getControlCmd(), Integer.parseInt(command.getControlResultCode()));
                onNormalCmdSendEnd();
            }
        }

    };


    /**
     * Moves the group sequence forward 100 ms after a reply. If a follow-up frame is queued,
     * canSendData is set back to true first so the sendBle guard accepts it. Example: after
     * openDoor the queue holds car, state and GPS, and three replies later it is empty and loading
     * is hidden.
     */
    @Override
    public void onNormalCmdSendEnd() {
        //只有正常命令走这一步
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!unCompleteGroupCmd.isEmpty()) {
                    FrameData frame = unCompleteGroupCmd.poll();
                    BleLog.print("开始发送组合指令:" + frame.getTag());
                    canSendData = true;
                    sendBle(frame);
                } else {
                    hideLoadingView();
                    canSendData = true;
                }
            }
        }, 100);
    }

    /**
     * Called by CommandSender when no reply arrived. A timed-out control command writes a failure
     * remark into the log record, and the group queue still moves forward so the state reads are
     * still tried.
     */
    @Override
    public void onTimeOut(FrameData frame, int type) {
        if (CommandResult.MSG_CONTROL == frame.getResult()) {
            int it = transCmdToCode(frame.getTag());
            remarkControlFailure(it + "指令操作超时,未接收到设备回复指令");
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!unCompleteGroupCmd.isEmpty()) {
                    FrameData frame = unCompleteGroupCmd.poll();
                    BleLog.print("开始发送其他组合指令:" + frame.getTag());
                    canSendData = true;
                    sendBle(frame);
                } else {
                    hideLoadingView();
                    canSendData = true;
                    Toast.makeText(getApplicationContext(), "指令发送超时，请稍后重试!", Toast.LENGTH_SHORT).show();
                }
            }
        }, 100);
        // For a control frame this toast is shown as well as the one above when the group queue is
        // already empty.
        if (frame.getResult() == CommandResult.MSG_CONTROL) {
            Toast.makeText(getApplicationContext(), "蓝牙指令发送超时，请稍后重试!", Toast.LENGTH_SHORT).show();
        }
        BleLog.log("onTimeOut", "canSendData = true,type = " + type);
    }

    /**
     * A touch on the window hides the soft keyboard while any view has focus, and returns the hide
     * result instead of passing the event to super.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
         if (getCurrentFocus() != null) {
             InputMethodManager inputMethodManager =
                     (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
             return inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                     0);
         }

        return super.onTouchEvent(event);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
    }

    public abstract void initDagger2();

    private DeviceScanCallback periodScanCallback;


    /**
     * The scan callback is only built on API 18 and above. Below that periodScanCallback stays
     * null.
     */
    private void initPeriodScanCallBack() {
        if (Build.VERSION.SDK_INT < 18)
            return;
        periodScanCallback = new DeviceScanCallback() {
            @Override

            public void onDeviceFound(BluetoothLeDevice bluetoothLeDevice) {

                // The device is matched in one of three ways: an unnamed device whose scan record
                // hex contains idc, a named device whose name equals idc, or a named device with a
                // different name whose scan record hex contains idc. Each match stops the scan
                // before the repeat-connect guard, so even a suppressed repeat ends scanning.
                if (bluetoothLeDevice != null) {
                    BleLog.print("-----------------------bluetoothLeDevice:" + bluetoothLeDevice.getName() + "ScanRecord:" + bluetoothLeDevice.getScanRecord().toString());
                    if (TextUtils.isEmpty(bluetoothLeDevice.getName())) {
                        if (bluetoothLeDevice.getScanRecord() != null && ByteUtils2.toHexString(bluetoothLeDevice.getScanRecord()).contains(idc)) {
                            BleLog.log(TAG, "BLE has found1");
                            stopScan();
                            // isDoubExecute3 drops a second match within 1000 ms of the last one.
                            // startConnect then applies its own separate 1000 ms guard through
                            // isDoubExecute.
                            if (isDoubExecute3()) {
                                BleLog.print("----------禁止重复连接1");
                                return;
                            }
                            mDevice = bluetoothLeDevice;
                            startConnect();
                        }
                    } else {
                        if (idc.equals(bluetoothLeDevice.getName())) {
                            BleLog.log(TAG, "BLE has found2");
                            stopScan();
                            if (isDoubExecute3()) {
                                BleLog.print("----------禁止重复连接2");
                                return;
                            }
                            mDevice = bluetoothLeDevice;
                            startConnect();

                        } else {
                            if (bluetoothLeDevice.getScanRecord() != null && ByteUtils2.toHexString(bluetoothLeDevice.getScanRecord()).contains(idc)) {
                                BleLog.log(TAG, "BLE has found3");
                                stopScan();
                                if (isDoubExecute3()) {
                                    BleLog.print("----------禁止重复连接3");
                                    return;
                                }
                                mDevice = bluetoothLeDevice;
                                startConnect();
                            } else {
                                BleLog.log(TAG, "----------blueDevice:" + (bluetoothLeDevice.getScanRecord() != null ? ByteUtils2.toHexString(bluetoothLeDevice.getScanRecord()) : null));
                            }
                        }
                    }
                } else {
                    BleLog.print("-----------------------bluetoothLeDevice:null");
                }

            }

            // A scan that finds nothing unlocks sending and hides loading, and the parked frame
            // stays in unCompleteCmd until the next sendBle clears it.
            @Override
            public void scanTimeout() {
                hideLoadingView();
                canSendData = true;
                BleLog.log("scanTimeout", "canSendData = true");
                BleBaseActivity.this.scanTimeout();
            }
        };
    }

    public void scanTimeout() {
        //重写
    }

    public void onConnectTimeout() {
        //重写
    }

    public void onDisconnect() {
        //重写
    }

    public void onConnectSuccess(BluetoothGatt gatt, int status, int delay) {
        //重写
    }

    /**
     * Default hook shows a toast. A subclass that overrides it without calling super loses that
     * toast.
     */
    public void onConnectFailure(BleException exception) {
        //重写
        toast("连接失败");
    }

    /**
     * Sends a control command and, when the sender is idle, first queues car info, state and GPS
     * reads behind it. When a command is already in flight, nothing is queued and sendBle rejects
     * the call with its busy toast.
     */
    public void groudCmd(String baseCmd) { //组合控车
        //先发送控车指令，查车、状态、GPS指令放入组合指令列表，在其后依次发送
        if (!canSendData) {
            sendBle(baseCmd, controlPwd, CommandResult.MSG_CONTROL);
            return;
        }
        // Follow-up frames carry empty tag and name, so sendBle rebuilds them later from just
        // their CommandResult type.
        FrameData carInfoCmd = initOrderCmd("", "", CommandResult.MSG_CAR);
        FrameData carStateCmd = initOrderCmd("", "", CommandResult.MSG_STATE);
        FrameData gpsCmdCmd = initOrderCmd("", "", CommandResult.MSG_GPS);
        if (carInfoCmd != null) {
            unCompleteGroupCmd.add(carInfoCmd);
        }
        if (carInfoCmd != null) {
            unCompleteGroupCmd.add(carStateCmd);
        }
        if (carInfoCmd != null) {
            unCompleteGroupCmd.add(gpsCmdCmd);
        }
        sendBle(baseCmd, controlPwd, CommandResult.MSG_CONTROL);
    }

    /**
     * Builds a new frame for one of four request types through CommandFactory, and returns null
     * for any other type. Only control frames carry the command, idc and the parser's current
     * sequence number.
     */
    private FrameData initOrderCmd(String baseCmd, String ctrlCmd, CommandResult type) {
        FrameData frame = null;
        if (type == CommandResult.MSG_CONTROL) {
            frame = CommandFactory.getInstance().createControlCmd(baseCmd, idc, ctrlCmd, ParseManager.getInstance().getSequence());
            return setOrderCmd(baseCmd, ctrlCmd, false, type, frame);
        } else if (type == CommandResult.MSG_GPS) {
            frame = CommandFactory.getInstance().createGpsCmd();
            return setOrderCmd(baseCmd, ctrlCmd, false, type, frame);
        } else if (type == CommandResult.MSG_STATE) {
            frame = CommandFactory.getInstance().createStateCmd();
            return setOrderCmd(baseCmd, ctrlCmd, false, type, frame);
        } else if (type == CommandResult.MSG_CAR) {
            frame = CommandFactory.getInstance().createCarInfoCmd();
            return setOrderCmd(baseCmd, ctrlCmd, false, type, frame);
        }
        return null;
    }

    /**
     * Makes a new FrameData from the fields of an existing one, so the parked frame is a separate
     * object from the one just built.
     */
    private FrameData generateOrderCmd(FrameData frameData) {
        FrameData order = new FrameData(frameData.getData(), frameData.getCredentials(), frameData.getResult(), frameData.getName(),
                frameData.getTag());
        return order;
    }


    /**
     * 开门
     */
    public void openDoor() {
        groudCmd(BleCommand.CONTROL_OPEN_DOOR.getCmd());
    }

    /**
     * 关门
     */
    public void closeDoor() {
        groudCmd(BleCommand.CONTROL_CLOSE_DOOR.getCmd());
    }

    public void hookingCar() {
        groudCmd(BleCommand.CONTROL_REMOTE_LOOK_FOR_CAR.getCmd());
    }

    public void closeDoorAndDisPower() {
        groudCmd(BleCommand.CONTROL_CLOSE_DOOR_OUTAGE.getCmd());

    }

    public void powerAndOpen() {
        groudCmd(BleCommand.CONTROL_OPEN_DOOR_POWER.getCmd());

    }

    public void readGPS() {
        sendBle(CommandResult.MSG_GPS);
    }

    public void readCarState() {
        sendBle(CommandResult.MSG_STATE);
    }

    public void devicePowerOn() {
        sendBle(CommandResult.MSG_CAR);
    }


    public void readCarInfo() {
        sendBle(CommandResult.MSG_CAR);
    }


    /**
     * The idc parameter hides the field of the same name. It is stored as the frame name, cmd
     * becomes the tag, and valid is set from isControl, which initOrderCmd always passes as false.
     */
    private FrameData setOrderCmd(String cmd, String idc, boolean isControl,
            CommandResult commandResult, FrameData frame) {
        frame.setResult(commandResult);
        frame.setName(idc);
        frame.setTag(cmd);
        frame.setValid(isControl);
        return frame;
    }

    /**
     * A queued frame is sent again as tag, name and type, so it goes through the full sendBle
     * path, including the busy check and the sender and parser resets.
     */
    private synchronized void sendBle(FrameData frame) {
        sendBle(frame.getTag(), frame.getName(), frame.getResult());
    }

    private void sendBle(CommandResult commandResult) {
        sendBle("", "", commandResult);
    }

    /**
     * Main send path. It refuses to run while canSendData is false, locks the flag, resets the
     * sender queues and parser, and builds the frame. The frame is then sent directly when
     * connected, or parked for the scan and connect flow.
     */
    private synchronized void sendBle(String baseCmd, String idc, CommandResult commandResult) {
        showLoadingView(true);
        if (!canSendData) {
            Toast.makeText(this, "正在处理上一条指令", Toast.LENGTH_SHORT).show();
            return;
        }
        // Locking here, before any Bluetooth work, means any second request stays rejected until a
        // callback sets the flag back to true.
        canSendData = false;
        FrameData orderCmd = null;
        BleLog.log(TAG, "sendBle:" + baseCmd);
        if (isSupportBle) {
            BleLog.log(TAG, "是否支持ble:" + isSupportBle);
            // Only the newest request is kept for sending after connection: any frame parked by an
            // earlier request is thrown away.
            if (!unCompleteCmd.isEmpty()) {
                unCompleteCmd.clear();
            }
            // These resets come before initOrderCmd, so a control frame reads its sequence number
            // from the parser after it has been reset.
            reSetBleManager();
            reSetParseManager();
            orderCmd = initOrderCmd(baseCmd, idc, commandResult);
        } else {
            hideLoadingView();
            Toast.makeText(this, "手机不支持蓝牙功能", Toast.LENGTH_SHORT).show();
            canSendData = true;
        }
        if (orderCmd != null) {
            // canSendData stays false while disconnected, and the scan or connection callbacks are
            // what unlock it later.
            if (!ViseBluetooth.getInstance().isConnected()) {//未连接时
                BleLog.log(TAG, "BLE未连接");
                hideLoadingView();
                unCompleteCmd.offer(generateOrderCmd(orderCmd));
                permissionCheck();
            } else {
                BleLog.log(TAG, "BLE已连接");
                startSend(orderCmd);
            }
        }
    }

    public void startUpLoadBleLogServer() {
        //重写
    }

    public void reGetBlePwd() {
        //重写
    }


    protected BluetoothLeDevice mDevice;

    private void startConnect() {
        if (isDoubExecute()) {
            BleLog.print("----------禁止重复连接0");
            return;
        }
        if (null != mDevice && !ViseBluetooth.getInstance().isConnected()) {
            BleLog.log(TAG, "开始连接");

            ViseBluetooth.getInstance().connect(mDevice, connectCallback,
                    bleCallback); // 连接设备
        }
    }


    /**
     * Asks for location and Bluetooth permissions, and starts scanBluetooth once they are granted.
     */
    protected void permissionCheck() {
        requestPermission(new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.BLUETOOTH,
                        Manifest.permission.BLUETOOTH_ADMIN,
                        Manifest.permission.ACCESS_COARSE_LOCATION},
                this::scanBluetooth, R.string.base_permission_loction_ble);
    }

    /**
     * 扫描周围是否有指定蓝牙
     */
    protected void scanBluetooth() {
        // A scan starts only when a frame is parked. When Bluetooth is off, sending is unlocked
        // and an enable request with code 1 is made, and onActivityResult then resumes the scan.
        if (isSupportBle) {
            if (BleUtils.isBleEnabled(this)) {
                if (!unCompleteCmd.isEmpty()) {
                    canSendData = false;
                    startScan();

                }
            } else {
                hideLoadingView();
                canSendData = true;
                BleUtils.enableBluetooth(this, 1);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request code 1 matches the enable request from scanBluetooth. If the user agrees and a
        // frame is still parked, scanning goes ahead.
        if (resultCode == RESULT_OK) { //AppCompatActivity.RESULT_OK
            switch (requestCode) {
                case 1: //请求开启蓝牙的结果
                    if (!unCompleteCmd.isEmpty()) { //如果帧不为空 开启蓝牙 扫描
                        startScan();
                    }
                    break;
            }
        } else if (requestCode == 1 && resultCode == RESULT_CANCELED) {

            toast("你必须开启蓝牙才能使用蓝牙功能");

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Scanning counts as busy, so canSendData is locked again. Only a scan timeout, a failed
     * connection or a successful send sequence sets it back to true.
     */
    private void startScan() {

        BleLog.log(TAG, "开始扫描");
        canSendData = false;
        showLoadingView(true);
        ViseBluetooth.getInstance().setScanTimeout2(defaultScanTime)
                .startPeriodScan(periodScanCallback);

    }

    private void stopScan() {
        BleLog.log(TAG, "停止扫描");
        ViseBluetooth.getInstance().stopPeriodScan(periodScanCallback);
    }

    /**
     * A control frame first opens a new log record keyed by its command. startSend reads the RSSI
     * of mDevice, so mDevice must already have been set by a scan match.
     */
    private void startSend(FrameData orderCmd) {
        if (orderCmd.getResult() == CommandResult.MSG_CONTROL) {//初始化控车记录
              initBleSendLog(orderCmd.getTag());
        }
         Logger.d("蓝牙连接强度mCurrentRssi：" + mDevice.getRssi() + "FirstRssi" + ":" + mDevice.getFirstRssi());
         CommandSender.getInstance().send(orderCmd);
    }


    /**
     * 停掉手机的蓝牙连接, 但是保留手机蓝牙权限和开启状态，只是单纯的停止连接
     */
    public void clearBle() {
        // Disconnects only the current link and leaves the adapter enabled.
        if (isSupportBle) { //如果支持蓝牙的话断开蓝牙连接
            ViseBluetooth.getInstance().disconnectLast();
        }
    }


    public boolean isActive() {

        return false;
    }

    /**
     * Maps a control result code to a user toast and a remark in the log record. Code 0 marks the
     * log entry successful and clears the remark. Code 0x06 shows no toast and calls the
     * reGetBlePwd hook, and any code not listed gets a generic message that includes the code.
     */
    private void parseControlResult(int command, String controlcmd) {
        if (command == 0) {
            if (BleCommand.CONTROL_CLOSE_DOOR.getCmd().equals(controlcmd)) {
                Toast.makeText(getApplicationContext(), "锁车成功", Toast.LENGTH_SHORT).show();
            } else if (BleCommand.CONTROL_CLOSE_DOOR_OUTAGE.getCmd().equals(controlcmd)) {
                Toast.makeText(getApplicationContext(), "关门+断电 成功", Toast.LENGTH_SHORT).show();
            } else if (BleCommand.CONTROL_OPEN_DOOR.getCmd().equals(controlcmd)) {
                Toast.makeText(getApplicationContext(), "开锁成功", Toast.LENGTH_SHORT).show();
            } else if (BleCommand.CONTROL_OPEN_DOOR_POWER.getCmd().equals(controlcmd)) {
                Toast.makeText(getApplicationContext(), "开门+上电 成功", Toast.LENGTH_SHORT).show();
            } else if (BleCommand.CONTROL_REMOTE_LOOK_FOR_CAR.getCmd().equals(controlcmd)) {
                Toast.makeText(getApplicationContext(), "声音/灯光寻车成功，请注意周围车辆", Toast.LENGTH_SHORT).show();
            }
            //如果控制成功
            if (logListBean != null) {
                logListBean.setStatus(1);
            }

            remarkControlFailure("");

        } else if (command == 0x00000001) { //总线忙，稍后在试
            Toast.makeText(getApplicationContext(), "设备正忙，请稍后在试!", Toast.LENGTH_SHORT).show();
            remarkControlFailure("设备正忙，请稍后在试!(resultCode:0x01 reason:总线忙)");
        } else if (command == 0x02) { // 不支持当前指令
            Toast.makeText(getApplicationContext(), "设备不支持当前指令，请联系客服!", Toast.LENGTH_SHORT).show();
            remarkControlFailure("设备不支持当前指令，请联系客服!(resultCode:0x02 reason:不支持)");
        } else if (command == 0x04) {// 收到控制时间超过有效期10分钟
            Toast.makeText(getApplicationContext(), "手机时间与设备时间不一致，请查看手机时间是否正确!",
                    Toast.LENGTH_SHORT).show();
            remarkControlFailure(
                    "手机时间与设备时间不一致，请查看手机时间是否正确!(resultCode:0x04 reason:收到控制时间超过有效期(10分钟))");
        } else if (command == 0x06) { //无效授权

            remarkControlFailure("无效授权(resultCode:0x06 reason:无效授权)");
            reGetBlePwd();
        } else if (command == 0x38) { // 控制失败，请关闭车灯和ACC
            Toast.makeText(getApplicationContext(), "车灯或ACC未关闭，请关闭后再试!",
                    Toast.LENGTH_SHORT).show();
            remarkControlFailure("控制失败，请关闭车灯和ACC!(resultCode:0x38 reason:)");
        } else if (command == 0x19) {//车辆未熄火，请熄火后再试
            Toast.makeText(getApplicationContext(), "车辆未熄火，请熄火后再试", Toast.LENGTH_SHORT)
                    .show();
            remarkControlFailure(
                    "车辆未熄火，请熄火后再试。(resultCode:0x19 reason:ON状态不执行（开门、锁门、寻车都有))");
        } else if (command == 0x1B) { //门或后备箱未关闭
            Toast.makeText(getApplicationContext(), "门或后备箱未关闭，请关闭后重试。",
                    Toast.LENGTH_SHORT).show();
            remarkControlFailure(
                    "控制失败，请检查车门或后备箱是否关好!(resultCode:0x1B reason:门未关(门未关导致锁门失败))");
        } else if (command == 0x1C) {//控制失败，请重试!
            Toast.makeText(getApplicationContext(), "控制失败，请重试!", Toast.LENGTH_SHORT).show();
            remarkControlFailure(
                    "控制失败，请重试!(resultCode:0x1C reason:动作执行前执行失败（开门、锁门、寻车都有，出现此问题基本))");
        } else if (command == 0x1D) {// 锁门失败，请稍后在试
            Toast.makeText(getApplicationContext(), "锁门失败,请稍后重试!", Toast.LENGTH_SHORT)
                    .show();
            remarkControlFailure(
                    "锁门失败!(resultCode:0x1D reason:中控锁未锁(未知原因导致锁门失败，可能线束问题))");

        } else if (command == 0x1E) {//控制失败，请重试!
            Toast.makeText(getApplicationContext(), "控制失败，请重试!", Toast.LENGTH_SHORT).show();

            remarkControlFailure(
                    "控制失败，请重试!(resultCode:0x1E reason:开锁后中控锁为锁状态 (开锁门不成功))");
        } else if (command == 0x1A) {//车辆已被原车接管
            Toast.makeText(getApplicationContext(), "车辆已被原车接管,请拨掉钥匙重试!",
                    Toast.LENGTH_SHORT).show();
            remarkControlFailure(
                    "车辆已被原车接管,请拨掉钥匙重试!(resultCode:0x1A reason:原车PKE操作退出执行(仅开门有))");
        } else if (command == 1000) {

            remarkControlFailure("总线忙!(resultCode:0x3E8 reason:6001中状态为0x02的时候,操作快命令堆叠)");
            Toast.makeText(getApplicationContext(), "总线忙,请稍后重试!", Toast.LENGTH_SHORT)
                    .show();
        } else {
            Toast.makeText(getApplicationContext(), "控制失败(代码:" + command + "),请重试!",
                    Toast.LENGTH_SHORT).show();
            remarkControlFailure("控制失败(代码:" + command + "),请重试!");
        }
    }


    /**
     * 将设备接收到的解析指令存入缓存数据
     *
     * @param controlCommand
     */
    private void saveData(ControlCommand controlCommand, String cmd, int resultCode) {
        // Routes a parsed reply by its type: 4 is a control result, 1 is GPS, 2 is vehicle status
        // and 3 is mileage and battery. Each decoded bean fills in the current log record.
        if (controlCommand.getType() == 4) {
            parseControlResult(resultCode, cmd);
        } else if (controlCommand.getType() == 1) {
            Logger.d("接收到gps信息");
            GpsBean parseGps = GpsBean.parseGps(controlCommand.getIdc(),
                    System.currentTimeMillis(), HexUtils.decode(controlCommand.getData()),
                    9);
            BleLog.print(parseGps.toString());
            reciverGps(parseGps);
        } else if (controlCommand.getType() == 2) {
            Logger.d("接收到状态信息");
            // Only the status parse is wrapped in try. A parse error is logged and the log record
            // keeps its previous state fields.
            try {
                CarStatusBean parseCarStatus = CarStatusBean.parseCarStatus(controlCommand.getIdc(),
                        System.currentTimeMillis(), HexUtils.decode(controlCommand.getData()),
                        8);

                if (parseCarStatus != null) {
                    BleLog.print(parseCarStatus.toString());
                    CarRequireStatus parsedCarRequireStatus = CarStatusBean.parseCarRequireStatus(
                            parseCarStatus.lightState, parseCarStatus.doorState,
                            parseCarStatus.otherState);
                    BleLog.print(parsedCarRequireStatus.toString());
                    reviverCarState(parsedCarRequireStatus);
                }
            } catch (Exception e) {
                Logger.d("状态信息解析失败");
                e.printStackTrace();
            }

        } else if (controlCommand.getType() == 3) {
            Logger.d("接收到车辆信息");
            MileRangeBean parseMileRange = MileRangeBean.parseMileRange(controlCommand.getIdc(),
                    System.currentTimeMillis(), HexUtils.decode(controlCommand.getData()),
                    8);
            BleLog.print(parseMileRange.toString());

            reciverCarInfo(parseMileRange);

        }
    }

    /**
     * Log record for the command in progress. initBleSendLog creates both beans, the reply
     * handlers fill them in, and reciverGps saves them and then sets them to null.
     */
    private LogCarInfoBean logCarInfoBean;
    private LogListBean logListBean;

    /**
     * Does nothing when no log record is open, for example for read-only requests that never went
     * through initBleSendLog.
     */
    public void remarkControlFailure(String remark) {
        if (logCarInfoBean != null) {
            logCarInfoBean.setRemark(remark);
        }
    }

    /**
     * The GPS reply completes the record because GPS is the last read in the group queue. Car info
     * and state have already been stored, so the bean is turned into JSON and saved with LitePal.
     */
    public void reciverGps(GpsBean parseGps) {
        //实时信息定位

        String car_info = "";
        if (logCarInfoBean != null) {
            logCarInfoBean.setLat(parseGps.latitude);
            logCarInfoBean.setLon(parseGps.longitude);
            car_info = JSON.toJSONString(logCarInfoBean);
        }
        if (logListBean != null) {
            logListBean.setCar_info(car_info);
            // Only a successful save starts the upload hook and clears the beans. After a failed
            // save the record stays open and a later GPS reply can try again.
            if (logListBean.save()) {
                Logger.d("数据库写入成功：" + String.valueOf(LitePal.findAll(LogListBean.class)));
                startUpLoadBleLogServer();
                restLog();
            } else {
                Logger.d("数据库写入失败");
            }
        }
    }

    private void restLog() {
        logListBean = null;
        logCarInfoBean = null;
    }


    /**
     * Copies battery, remaining range and total mileage into the open record, and is ignored when
     * no record is open.
     */
    private void reciverCarInfo(MileRangeBean parseMileRange) {

        if (logCarInfoBean != null) {
            logCarInfoBean.setElectricity(parseMileRange.remainBattery);
            logCarInfoBean.setMileage(parseMileRange.mileRange);
            logCarInfoBean.setTotalMileage(parseMileRange.totalMileage);
        }
    }


    /**
     * Copies engine, central lock, charge, light and power state into the open record, and is
     * ignored when no record is open.
     */
    private void reviverCarState(CarRequireStatus parsedCarRequireStatus) {

        if (logCarInfoBean != null) {
            logCarInfoBean.setEngineStatus(parsedCarRequireStatus.engine);
            logCarInfoBean.setCentralLckingStatus(parsedCarRequireStatus.centralLock);
            logCarInfoBean.setChargeStatus(parsedCarRequireStatus.chargeStatus);
            logCarInfoBean.setLightsStatus(parsedCarRequireStatus.dippedHeadlight);
            logCarInfoBean.setIsOnline(parsedCarRequireStatus.powerOn);
        }

    }


    /**
     * 控制命令转换为int 进行日志后台上传
     *
     * @param baseCmdCode
     */
    public int transCmdToCode(String baseCmdCode) {
        // Maps the door open, door close and find-car commands to log codes. Every other command,
        // including the combined door and power ones, maps to 0.
        Logger.d("原始cmd:" + baseCmdCode + " 转换成日志的格式");
        if (BleCommand.CONTROL_OPEN_DOOR.getCmd().equals(baseCmdCode)) {
            return 1018001;
        } else if (BleCommand.CONTROL_CLOSE_DOOR.getCmd().equals(baseCmdCode)) {
            return 1018002;
        } else if (BleCommand.CONTROL_REMOTE_LOOK_FOR_CAR.getCmd().equals(baseCmdCode)) {
            return 1018003;
        } else {
            return 0;
        }
    }

    /**
     * Opens a new log record with a time in seconds, for example 1700000000123 ms becomes
     * 1700000000, the mapped command code and order type 1, replacing any record left from an
     * earlier command.
     */
    private void initBleSendLog(String baseCmd) {
        logListBean = new LogListBean();
        logCarInfoBean = new LogCarInfoBean();
        logListBean.setTime(System.currentTimeMillis() / 1000);
        logListBean.setCode(transCmdToCode(baseCmd));
        logListBean.setOrder_type(1);
        Connector.getDatabase();
    }


}
