package app.ble.core.util;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Checks and switches for the phone's Bluetooth adapter.
 */
public final class BleUtils {
    private BleUtils() {
    }

    private static BluetoothAdapter adapter(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    /** The phone has Bluetooth LE and an adapter. */
    public static boolean isSupportBle(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
                && adapter(context) != null;
    }

    /** The adapter is switched on. */
    public static boolean isBleEnabled(Context context) {
        BluetoothAdapter adapter = adapter(context);
        return adapter != null && adapter.isEnabled();
    }

    /** Switches the adapter on without asking the user. */
    public static void openBluetooth(Context context) {
        BluetoothAdapter adapter = adapter(context);
        if (adapter != null) adapter.enable();
    }

    /** Asks the user to switch Bluetooth on; the answer comes to onActivityResult(requestCode). */
    public static void enableBluetooth(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), requestCode);
    }
}
