/*
 * Turns the asynchronous Android GATT callbacks into a sequence of steps on the main looper: each
 * callback is posted to one Handler, and the step methods share the flags closed, ready and
 * disconnecting, so once the link is closed every later event is dropped. A caller makes one
 * GattConnection per link, calls connect(), waits for onConnectSuccess, then calls write() for one
 * packet at a time; a second write before the first completes is refused. The link ends through
 * disconnect() or close(), and close() never reopens it.
 */
package app.ble.sender;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.ble.core.callback.BleDevice;
import app.ble.core.callback.data.BleDataCallback;
import app.ble.core.callback.data.BleNotifyCallback;
import app.ble.core.exception.BleException;
import app.ble.core.exception.CharacteristicException;
import app.ble.core.exception.ConnectFailureException;
import app.ble.core.exception.DisconnectResult;
import app.ble.core.exception.GattStatusException;
import app.ble.core.exception.OperationAbortedException;

import java.util.UUID;

/**
 * One GATT link to the car box. Once the services are discovered it takes the first writable
 * characteristic and the first notifying one (outside the generic 0x1800/0x1801 services), gives
 * the writable one to {@link CommandSender}, turns notifications on through the 0x2902 descriptor,
 * and only then reports success. The link is given {@value #CONNECT_TIMEOUT} ms to get there, a
 * write {@value #WRITE_TIMEOUT} ms to complete. GATT callbacks are handled on the main thread,
 * where the listener hears them: a link ends in one of onConnectFailure, onConnectTimeout,
 * onUnDiscoverServices or onActive (none when {@link #close()} ends it), then onGattClosed.
 */
public class GattConnection {
    /**
     * Covers the whole way from connectGatt to notifications on; every ending path removes it, at
     * the latest close().
     */
    private static final int CONNECT_TIMEOUT = 10000;
    /**
     * Armed only once writeCharacteristic has accepted the packet; when it fires, failWrite gives
     * up the pending write.
     */
    private static final int WRITE_TIMEOUT = 3000;
    /** The default ATT MTU; packets are cut for it (ByteUtils2.PACKET_SIZE). */
    private static final int DEFAULT_MTU = 23;
    /**
     * The standard Client Characteristic Configuration descriptor, written to make the device
     * start notifying or indicating.
     */
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * This service and the next one are skipped so that their standard characteristics (e.g. the
     * indicating Service Changed in 0x1801) are not taken as the box's channel.
     */
    private static final UUID GAP_SERVICE = UUID.fromString("00001800-0000-1000-8000-00805f9b34fb");
    private static final UUID GATT_SERVICE = UUID.fromString("00001801-0000-1000-8000-00805f9b34fb");

    /**
     * Both GATT callbacks and timeouts run on this main-looper handler, so the state fields below
     * change on one thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final BleDevice listener;
    private final BleNotifyCallback notifyCallback;
    private BluetoothGatt gatt;
    /** Notifications are on and success was reported. */
    private boolean ready;
    /** disconnect() was asked for on a ready link. */
    private boolean disconnecting;
    /**
     * Set once by close() and never cleared; every step returns early once it is set, so a closed
     * connection cannot be reused.
     */
    private boolean closed;
    /**
     * Non-null while one write is pending; writeData is kept so onWritten can hand back the bytes
     * written.
     */
    private BleDataCallback writeCallback;
    private byte[] writeData;

    private final Runnable connectTimeout = new Runnable() {
        @Override
        public void run() {
            // Reported before close(), which posts onGattClosed, so the listener hears the timeout
            // first.
            listener.onConnectTimeout(gatt);
            close();
        }
    };

    private final Runnable writeTimeout = new Runnable() {
        @Override
        public void run() {
            // failWrite clears writeCallback, so a late onCharacteristicWrite is ignored by
            // onWritten.
            failWrite(new DisconnectResult("write timed out"));
        }
    };

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(final BluetoothGatt g, final int status, final int newState) {
            // GATT callbacks arrive on a binder thread; posting keeps them in arrival order and
            // off that thread.
            handler.post(() -> onStateChange(g, status, newState));
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt g, final int status) {
            handler.post(() -> onServices(g, status));
        }

        @Override
        public void onDescriptorWrite(final BluetoothGatt g, BluetoothGattDescriptor descriptor, final int status) {
            handler.post(() -> onNotifyEnabled(g, status));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, final int status) {
            handler.post(() -> onWritten(status));
        }

        /** Before API 33. */
        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            // The older callback only exposes the characteristic's shared value, which a later
            // notification may overwrite, so it is cloned before being posted through the
            // three-argument overload.
            byte[] value = characteristic.getValue();
            onCharacteristicChanged(g, characteristic, value == null ? new byte[0] : value.clone());
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic, final byte[] value) {
            handler.post(() -> {
                // Values are passed on even before ready, and dropped after close().
                if (!closed) notifyCallback.onSuccess(value);
            });
        }
    };

    public GattConnection(BleDevice listener, BleNotifyCallback notifyCallback) {
        this.listener = listener;
        this.notifyCallback = notifyCallback;
    }

    public BluetoothGatt getGatt() {
        return gatt;
    }

    public void connect(Context context, BluetoothDevice device) {
        // Armed before connectGatt so a null result is also covered; close() removes it again.
        handler.postDelayed(connectTimeout, CONNECT_TIMEOUT);
        // autoConnect false asks for a direct connection; on API 23 and up TRANSPORT_LE keeps a
        // dual-mode device on LE.
        gatt = Build.VERSION.SDK_INT >= 23
                ? device.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE)
                : device.connectGatt(context, false, gattCallback);
        if (gatt == null) {
            // Posted, and close() posts onGattClosed after it, so the listener hears
            // onConnectFailure, then onGattClosed.
            handler.post(() -> listener.onConnectFailure(new ConnectFailureException(BluetoothGatt.GATT_FAILURE)));
            close();
        }
    }

    private void onStateChange(BluetoothGatt g, int status, int newState) {
        if (closed) return;
        // The connect timeout keeps running during discovery and the notification setup.
        if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
            if (!g.discoverServices()) {
                listener.onUnDiscoverServices(g);
                close();
            }
        } else if (status != BluetoothGatt.GATT_SUCCESS || newState == BluetoothProfile.STATE_DISCONNECTED) {
            handler.removeCallbacks(connectTimeout);
            // A pending write fails before the listener hears about the link.
            failWrite(new DisconnectResult("link lost"));
            if (ready) {
                listener.onActive(disconnecting);
            } else {
                listener.onConnectFailure(new ConnectFailureException(status));
            }
            close();
        }
    }

    private void onServices(BluetoothGatt g, int status) {
        if (closed) return;
        BluetoothGattCharacteristic write = null;
        BluetoothGattCharacteristic notify = null;
        if (status == BluetoothGatt.GATT_SUCCESS) {
            for (BluetoothGattService service : g.getServices()) {
                if (GAP_SERVICE.equals(service.getUuid()) || GATT_SERVICE.equals(service.getUuid())) continue;
                for (BluetoothGattCharacteristic ch : service.getCharacteristics()) {
                    int p = ch.getProperties();
                    // First match wins, in the order getServices returns; one characteristic may
                    // serve as both write and notify.
                    if (write == null && (p & (BluetoothGattCharacteristic.PROPERTY_WRITE
                            | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) write = ch;
                    if (notify == null && (p & (BluetoothGattCharacteristic.PROPERTY_NOTIFY
                            | BluetoothGattCharacteristic.PROPERTY_INDICATE)) != 0) notify = ch;
                }
            }
        }
        if (write == null || notify == null) {
            handler.removeCallbacks(connectTimeout);
            listener.onUnDiscoverServices(g);
            close();
            return;
        }
        // Set before notifications are on; write() still refuses until ready.
        CommandSender.getInstance().setCharacteristic(write);
        // The local switch only routes notifications to this client; the descriptor write below
        // makes the device send them.
        boolean on = g.setCharacteristicNotification(notify, true);
        BluetoothGattDescriptor descriptor = notify.getDescriptor(CCCD);
        if (on && descriptor != null) {
            // Notify is taken over indicate when the characteristic has both.
            descriptor.setValue((notify.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0
                    ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
            // Success waits for onDescriptorWrite, which calls onNotifyEnabled.
            if (g.writeDescriptor(descriptor)) return; // onDescriptorWrite goes on
            on = false;
        }
        // Reached with failure when the local switch, the descriptor or its write failed; success
        // is still reported.
        onNotifyEnabled(g, on ? BluetoothGatt.GATT_SUCCESS : BluetoothGatt.GATT_FAILURE);
    }

    /** Notifications are on, or failed to be turned on: the link is usable for writes either way. */
    private void onNotifyEnabled(BluetoothGatt g, int status) {
        // The ready check keeps a repeated descriptor callback from reporting success twice.
        if (closed || ready) return;
        if (status != BluetoothGatt.GATT_SUCCESS) {
            notifyCallback.onFailure(new CharacteristicException("notification not enabled, status " + status));
        }
        handler.removeCallbacks(connectTimeout);
        ready = true;
        // No MTU exchange is asked for here, so the default is reported.
        listener.onConnectSuccess(g, DEFAULT_MTU, BluetoothGatt.GATT_SUCCESS);
    }

    /**
     * Writes one packet; the callback hears the bytes written, or why not. Returns false (after
     * failing the callback) when the write could not be started.
     */
    public boolean write(BluetoothGattCharacteristic characteristic, byte[] data, BleDataCallback callback) {
        // Checked in this order; the first failing condition names the error.
        String error = gatt == null || closed || !ready ? "not connected"
                : characteristic == null ? "no write characteristic"
                : writeCallback != null ? "a write is pending" : null;
        if (error == null) {
            writeCallback = callback;
            writeData = data;
            characteristic.setValue(data);
            if (gatt.writeCharacteristic(characteristic)) {
                handler.postDelayed(writeTimeout, WRITE_TIMEOUT);
                return true;
            }
            // Cleared so the refused packet does not block the next write as pending.
            writeCallback = null;
            error = "write refused";
        }
        // The failure is delivered right away, on the caller's thread, not posted.
        callback.onFailure(new OperationAbortedException(error));
        return false;
    }

    private void onWritten(int status) {
        // Null after a timeout or a failWrite, so a late completion is ignored.
        if (writeCallback == null) return;
        handler.removeCallbacks(writeTimeout);
        BleDataCallback callback = writeCallback;
        writeCallback = null;
        if (status == BluetoothGatt.GATT_SUCCESS) {
            callback.onSuccess(writeData);
        } else {
            callback.onFailure(new GattStatusException(status));
        }
    }

    private void failWrite(BleException exception) {
        if (writeCallback == null) return;
        handler.removeCallbacks(writeTimeout);
        BleDataCallback callback = writeCallback;
        writeCallback = null;
        callback.onFailure(exception);
    }

    /** Disconnects a ready link (reported as onActive(true)); a link still coming up is closed. */
    public void disconnect() {
        if (closed) return;
        if (ready) {
            // onActive(true) follows when the stack reports the disconnect through onStateChange,
            // which then closes.
            disconnecting = true;
            gatt.disconnect();
        } else {
            close();
        }
    }

    /** Closes the GATT client; no report follows but onGattClosed. */
    public void close() {
        if (closed) return;
        // Set first, so a callback re-entering close() from failWrite returns at once.
        closed = true;
        handler.removeCallbacks(connectTimeout);
        failWrite(new DisconnectResult("connection closed"));
        final BluetoothGatt g = gatt;
        if (g != null) g.close();
        // g is null when connectGatt returned null; the listener still hears onGattClosed.
        handler.post(() -> listener.onGattClosed(g));
    }
}
