/*
 * Keeps a single app-wide manager for Bluetooth Low Energy. After init stores the application
 * context and adapter, connect closes the existing GattConnections, opens a new one and tracks it
 * in connections, while write and disconnectLast act on the newest entry. Connection events reach
 * connectionListener, which sets the shared state field and either schedules a retry through
 * retryHandler or reports to the caller's ConnectCallback. Notifications pass through
 * notifyCallback to the BleDataCallback given to the latest connect call. init must run before
 * connect, because the listener, the notify callback and the context are created only there.
 */
package app.bluetooth;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.ble.core.callback.data.BleNotifyCallback;
import app.ble.core.callback.BleDevice;
import app.ble.core.callback.ConnectCallback;
import app.ble.core.callback.data.BleDataCallback;
import app.ble.core.exception.BleException;
import app.ble.core.callback.scan.PeriodScanCallback;
import app.ble.sender.GattConnection;
import app.ble.core.state.ConnectState;
import app.ble.core.util.BleLog;
import app.ble.core.util.BleUtils;

import com.vise.baseble.model.BluetoothLeDevice;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

public class ViseBluetooth {
    private final static String TAG = "b";
    private static ViseBluetooth instance;
    private Context context;
    /**
     * Updated by scanning, by each connection event and by setState; isConnected is true only
     * while it holds CONNECT_SUCCESS.
     */
    private ConnectState state = ConnectState.DISCONNECT;//连接状态
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothManager bluetoothManager;
    /**
     * Milliseconds handed to a period scan callback by startPeriodScan; 15 * 1000 gives 15000 ms,
     * and setScanTimeout2 changes it.
     */
    private int scanTimeout = 15 * 1000;

    private LinkedBlockingQueue<byte[]> writeQueue = new LinkedBlockingQueue<>();
    private ConnectCallback connectCallback;
    private BleDevice connectionListener;
    private BleNotifyCallback notifyCallback;
    private BleDataCallback receiveCallback;//接收回调
    /**
     * Attempts still allowed: a fresh connect sets it to 3 and each attempt takes one, so if every
     * attempt fails the count runs 2, 1, 0 and the third failure reaches the caller. The value -1,
     * set by disconnectLast or when Bluetooth is off, also stops retries, because every handler
     * retries only while the count is positive.
     */
    private volatile int retryCount = 3;//重试次数
    /**
     * Holds the GattConnections in the order they were created; the last element is the one that
     * write and disconnectLast use.
     */
    private volatile List<GattConnection> connections = new ArrayList<>();

    /**
     * Bound to the main looper, so retries scheduled from connection events run on the main thread
     * once their 1000 ms delay has passed.
     */
    private Handler retryHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Message 12 is the only one sent, and the connection listener sends it whenever a
                // retry is due.
                case 12:
                    if (!BleUtils.isBleEnabled(context)) {
                        // With Bluetooth off, retrying stops and the caller is told the connect failed.
                        retryCount = -1;
                        connectCallback.onConnectFailure(new BleException(null, null));
                    } else {
                        // Reuses the stored device and callbacks, and passes isReconnect so the
                        // retry counter is not reset to 3.
                        reconnect();
                    }
                    break;
            }
        }
    };

    private BluetoothLeDevice device;

    private ViseBluetooth() {
    }

    /**
     * Creates the shared instance lazily on the first call; later calls return the same object.
     */
    public static ViseBluetooth getInstance() {
        if (instance == null) {
            synchronized (ViseBluetooth.class) {
                if (instance == null) {
                    instance = new ViseBluetooth();
                }
            }
        }
        return instance;
    }

    /**
     * Turns GattConnection events into state changes, retries and calls on the current
     * connectCallback. Each failure-type handler retries while retryCount is positive and reports
     * to the caller only once it is not.
     */
    private void initConnectionListener() {
        connectionListener = new BleDevice() {

            @Override
            public void onActive(boolean isActive) {
                BleLog.log(TAG, "--------isActive:" + isActive);
                // A true flag is treated as a disconnect and is reported at once, with no retry.
                if (isActive) {
                    state=ConnectState.DISCONNECT;
                    connectCallback.onDisconnect();
                } else {
                    state = ConnectState.DISCONNECT;
                    // A false flag schedules a retry after 1000 ms while attempts remain;
                    // otherwise the caller gets a connect failure with an empty exception.
                    if (retryCount> 0) {
                        retryHandler.sendMessageDelayed(retryHandler.obtainMessage(12), 1000);
                    } else {
                        BleLog.log(TAG,"onDisconnect:"+isActive);
                        connectCallback.onConnectFailure(new BleException(null,null));
                    }
                }
            }

            @Override
            public void onUnDiscoverServices(BluetoothGatt gatt) {
                BleLog.log(TAG, "onUnDiscoverServices");
                // A failed service discovery is handled like a timeout, with the same state, the
                // same retry rule and the same onConnectTimeout report.
                state = ConnectState.CONNECT_TIMEOUT;
                if (retryCount> 0) {
                    retryHandler.sendMessageDelayed(retryHandler.obtainMessage(12), 1000);
                } else {
                    connectCallback.onConnectTimeout();
                }
            }

            @Override
            public void onGattClosed(BluetoothGatt gatt) {
                // Drops the closed gatt's entries so that the list size read by connect, write and
                // disconnectLast stays accurate.
                removeConnection(gatt);
            }

            @Override
            public void onConnectFailure(BleException exception) {
                BleLog.log(TAG, "onConnectFailure");
                state =ConnectState.CONNECT_FAILURE;
                if (retryCount >  0) {
                    retryHandler.sendMessageDelayed(retryHandler.obtainMessage(12), 1000);
                } else {
                    connectCallback.onConnectFailure(exception);
                }
            }

            @Override
            public void onConnectSuccess(BluetoothGatt gatt, int mtu, int status) {
                BleLog.log(TAG, "onConnectSuccess");
                // Success does not touch retryCount; only a connect with isReconnect false
                // restores it to 3.
                state =ConnectState.CONNECT_SUCCESS;
                connectCallback.onConnectSuccess(gatt, mtu, status);
            }

            @Override
            public void onConnectTimeout(BluetoothGatt gatt) {
                BleLog.log(TAG, "onConnectTimeout");
                state = ConnectState.CONNECT_TIMEOUT;
                if (retryCount > 0) {
                    retryHandler.sendMessageDelayed(retryHandler.obtainMessage(12), 1000);
                } else {
                    connectCallback.onConnectTimeout();
                }
            }

        };
    }

    private void initNotifyCallback() {
        // Relays data and errors to receiveCallback as it stands when they arrive, so a later
        // connect sends them to the new caller's callback.
        notifyCallback = new BleNotifyCallback() {
            @Override
            public void onFailure(BleException exception) {
                receiveCallback.onFailure(exception);
            }

            @Override
            public void onSuccess(byte[] value) {
                receiveCallback.onSuccess(value);
            }
        };
    }

    private void reconnect() {
        BleLog.log(TAG, "开始  重新 连接");
        connect(device, connectCallback, receiveCallback, true);
    }

    /**
     * Compares by identity and removes every matching entry, using the iterator's remove so the
     * list can change during the loop.
     */
    private void removeConnection(BluetoothGatt gatt) {
        Iterator<GattConnection> iterator = connections.iterator();
        while (iterator.hasNext()) {
            GattConnection connection = iterator.next();
            if (connection.getGatt() == gatt) {
                BleLog.log(TAG, "移除 BluetoothConnectionController");
                iterator.remove();
            }
        }
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return bluetoothAdapter;
    }

    public BluetoothManager getBluetoothManager() {
        return bluetoothManager;
    }

    public boolean isConnected() {
        BleLog.log(TAG,"state:"+state);
        return state==ConnectState.CONNECT_SUCCESS;
    }

    @TargetApi(18)
    public void init(Context context, boolean isDebug) {
        // Below API 18 nothing is set up, and context, adapter and listeners all stay null.
        if (Build.VERSION.SDK_INT < 18) return;
        // Only the first call takes effect; later calls keep the original context, adapter and
        // debug setting.
        if (this.context == null) {
            // Keeps the application context, which lives as long as the process, instead of the
            // context that was passed in.
            this.context = context.getApplicationContext();
            bluetoothManager = (BluetoothManager) this.context.getSystemService(Context.BLUETOOTH_SERVICE);
            bluetoothAdapter = bluetoothManager.getAdapter();
            BleLog.init(this.context, isDebug);
            initConnectionListener();
            initNotifyCallback();
        }
    }

    @TargetApi(18)
    public void stopLeScan(BluetoothAdapter.LeScanCallback callback) {
        if (Build.VERSION.SDK_INT < 18) return;
        if (bluetoothAdapter != null)
            bluetoothAdapter.stopLeScan(callback);
    }

    public void stopPeriodScan(PeriodScanCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("this PeriodScanCallback is Null!");
        }
        // The callback is pointed at this manager, marked as not scanning and cleared of pending
        // handler messages before scan runs, so stopping goes through the same scan method as
        // starting.
        callback.setViseBluetooth(this)
                .setScan(false)
                .removeHandlerMsg()
                .scan();
    }

    private GattConnection findConnection(BluetoothGatt gatt) {
        for (GattConnection connection : connections) {
            if (connection.getGatt() == gatt) {
                return connection;
            }
        }
        return null;
    }
    public void disconnect(){
        disconnectLast();
    }

    @TargetApi(18)
    public void startLeScan(BluetoothAdapter.LeScanCallback callback) {
        if (Build.VERSION.SDK_INT < 18) return;
        if (bluetoothAdapter != null) {
            bluetoothAdapter.startLeScan(callback);
            // The state becomes SCAN_PROCESS only when an adapter exists to start the scan.
            state = ConnectState.SCAN_PROCESS;
        }
    }

    public void startPeriodScan(PeriodScanCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("this PeriodScanCallback is Null!");
        }
        // Passes the current scanTimeout, so setScanTimeout2 has to be called before this for a
        // new value to apply.
        callback.setViseBluetooth(this)
                .setScan(true)
                .setScanTimeout(scanTimeout)
                .scan();
    }

    @TargetApi(18)
    public synchronized void connect(BluetoothLeDevice bluetoothLeDevice, ConnectCallback connectCallback, final BleDataCallback receiveCallback) {
        connect(bluetoothLeDevice, connectCallback, receiveCallback, false);
    }

    @TargetApi(18)
    public synchronized void connect(BluetoothLeDevice bluetoothLeDevice, ConnectCallback connectCallback, final BleDataCallback receiveCallback, boolean isReconnect) {
        if (Build.VERSION.SDK_INT < 18) {
            throw new RuntimeException("The version number can not be less than 18!");
        }
        if (bluetoothLeDevice == null) {
            throw new IllegalArgumentException("this BluetoothLeDevice is Null!");
        }
        this.device = bluetoothLeDevice;
        BluetoothDevice bluetoothDevice = bluetoothLeDevice.getDevice();
        // device has already been replaced before this check, so a throw here still leaves the new
        // device stored for a later reconnect.
        if (bluetoothDevice == null || connectCallback == null || receiveCallback == null) {
            throw new IllegalArgumentException("this BluetoothDevice or IConnectCallback or receiveCallback is Null!");
        }
        if (!isReconnect) {
            retryCount = 3;
        }
        this.connectCallback = connectCallback;
        this.receiveCallback = receiveCallback;
        if (retryCount >  0) {
            retryCount--;
            // Logs the attempt number: a fresh connect turns 3 into 2 and logs 3 - 2 = 1.
            BleLog.log(TAG, "当前第" + (3 - retryCount) + "次连接");
        }
        int size = connections.size();
        BleLog.log(TAG, "当前连接个数：" + size);
        // With six connections tracked, the call returns without connecting or notifying any
        // callback, after the retry counter has already been decremented.
        if (size == 6) return;//最多6个
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                // close is called on every earlier connection, but each leaves the list only when
                // its onGattClosed event arrives.
                connections.get(i).close();
            }
        }
        // Every connection gets the same listener and notify callback, so events from any of them
        // update the one state field and retry counter.
        GattConnection connection = new GattConnection(connectionListener, notifyCallback);
        connections.add(connection);
        connection.connect(context, bluetoothDevice);
    }

    public synchronized void disconnectLast() {
        // Setting -1 keeps the listener from scheduling retries, so any later failure event goes
        // straight to the caller.
        retryCount = -1;
        BleLog.log("clear :" + state);
        int size = connections.size();
        if (size > 0) {
            // Only the most recently added connection is disconnected; earlier ones are left as
            // they are.
            connections.get(size - 1).disconnect();
        }
    }

    @TargetApi(18)
    public boolean write(BluetoothGattCharacteristic gattCharacteristic, byte[] data, final BleDataCallback callback) {
        if (Build.VERSION.SDK_INT < 18) return false;
        // Writes go to the newest connection; if none is tracked, false is returned and the
        // callback is never called.
        int size = connections.size();
        if (size > 0) {
            return connections.get(size - 1).write(gattCharacteristic, data, callback);
        } else {
            return false;
        }
    }

    public ViseBluetooth setScanTimeout2(int scanTimeout) {
        this.scanTimeout = scanTimeout;
        return this;
    }
    /**
     * Overwrites the state with no check, which also changes what isConnected returns.
     */
    public void setState(ConnectState state) {
        this.state = state;
    }
}
