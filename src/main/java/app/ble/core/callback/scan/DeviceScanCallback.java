package app.ble.core.callback.scan;

import android.bluetooth.BluetoothDevice;

import com.vise.baseble.model.BluetoothLeDevice;

/**
 * A period scan that hands every advertisement heard to {@link #onDeviceFound}, unfiltered: the
 * caller picks its device by name or scan record.
 */
public abstract class DeviceScanCallback extends PeriodScanCallback {
    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        onDeviceFound(new BluetoothLeDevice(device, rssi, scanRecord, System.currentTimeMillis()));
    }

    public abstract void onDeviceFound(BluetoothLeDevice bluetoothLeDevice);
}
