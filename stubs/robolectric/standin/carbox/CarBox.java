/*
 * Stand-in for the car's Bluetooth LE box (a device in each car that opens, locks and finds the car
 * and reports its position, body state and battery), which can't be had here. Built on
 * Robolectric's Bluetooth shadows: it advertises under the order's idc to the LE scans the app
 * starts, accepts the GATT link, joins the 20-byte packets the app writes into frames, checks
 * their XOR and answers each one by notification, in the frame layout of
 * app.ble.sender.CommandFactory. Control frames get "cmd,status" (500 = done unless a test sets
 * another status); queries get a GPS fix, body state and battery/mileage as the app's parsers
 * read them.
 */
package standin.carbox;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/** One box: create it in a Robolectric test, then idle the main looper to let it work. */
public class CarBox {
    public static final UUID SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final int ADVERTISE_MS = 500, PACKET = 20;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final BluetoothAdapter adapter;
    private final BluetoothDevice device;
    private final byte[] scanRecord;
    private final List<String> commands = new ArrayList<>();
    private String controlStatus = "500";
    private boolean locked = true, powerOn;
    /** The live link: its GATT, the app's callback, its notify characteristic, unjoined bytes. */
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private BluetoothGattCharacteristic notify;
    private boolean notifying;
    private byte[] pending = new byte[0];

    private final Runnable advertiser = new Runnable() {
        @Override
        public void run() {
            advertise();
            handler.postDelayed(this, ADVERTISE_MS);
        }
    };

    /** Registers the box as a LE device with this address and name (the order's idc) and starts advertising. */
    public CarBox(String address, String idc) {
        Context context = RuntimeEnvironment.getApplication();
        adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(idc);
        shadowOf(device).setType(BluetoothDevice.DEVICE_TYPE_LE);
        shadowOf(device).setGattConnectionInterceptor(this::accept);
        // Advertisement: flags, complete local name, and the idc as manufacturer data when it is hex.
        ByteArrayOutputStream ad = new ByteArrayOutputStream();
        ad.write(2); ad.write(0x01); ad.write(0x06);
        byte[] name = idc.getBytes(StandardCharsets.US_ASCII);
        ad.write(name.length + 1); ad.write(0x09); ad.write(name, 0, name.length);
        if (idc.matches("([0-9A-Fa-f]{2})+")) {
            byte[] id = new byte[idc.length() / 2];
            for (int i = 0; i < id.length; i++) id[i] = (byte) Integer.parseInt(idc.substring(2 * i, 2 * i + 2), 16);
            ad.write(id.length + 3); ad.write(0xFF); ad.write(0xFF); ad.write(0xFF); ad.write(id, 0, id.length);
        }
        scanRecord = ad.toByteArray();
        handler.post(advertiser);
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    /** Status the box answers control frames with ("500" = done); null: it stays silent. */
    public void setControlStatus(String status) {
        controlStatus = status;
    }

    /** Frames received, in order: control bodies ("B01,idc,pwd"), or "GPS", "STATE", "CAR INFO". */
    public List<String> commands() {
        return commands;
    }

    /** Sends one advertisement to the LE scans running now (none while a link is up). */
    public void advertise() {
        if (linkUp()) return;
        for (BluetoothAdapter.LeScanCallback scan : new ArrayList<>(shadowOf(adapter).getLeScanCallbacks())) {
            scan.onLeScan(device, -60, scanRecord.clone());
        }
    }

    /** The box goes out of reach: no more advertising, and a live link drops. */
    public void stop() {
        handler.removeCallbacks(advertiser);
        if (linkUp()) shadowOf(gatt).notifyDisconnection(device.getAddress());
    }

    private boolean linkUp() {
        return gatt != null && shadowOf(gatt).isConnected() && !shadowOf(gatt).isClosed();
    }

    /** A central called connectGatt: offer the service, watch the link, and accept it. */
    private void accept(BluetoothGatt g) {
        ShadowBluetoothGatt shadow = shadowOf(g);
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic note = new BluetoothGattCharacteristic(NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        note.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(note);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(note);
        gatt = g;
        app = shadow.getGattCallback();
        notify = note;
        notifying = false;
        pending = new byte[0];
        final BluetoothGattCallback central = app;
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                central.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                central.onServicesDiscovered(g, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
                if (g == gatt && CCCD.equals(d.getUuid())) {
                    notifying = Arrays.equals(d.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                }
                central.onDescriptorWrite(g, d, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                central.onCharacteristicWrite(g, c, status);
                if (g == gatt && WRITE.equals(c.getUuid()) && c.getValue() != null) received(c.getValue().clone());
            }
        });
        handler.post(() -> {
            if (!shadow.isClosed()) shadow.notifyConnection(device.getAddress());
        });
    }

    /** Joins packets into frames by the length byte; a frame with a bad check is dropped. */
    private void received(byte[] packet) {
        byte[] buf = Arrays.copyOf(pending, pending.length + packet.length);
        System.arraycopy(packet, 0, buf, pending.length, packet.length);
        int start = 0;
        while (true) {
            while (start < buf.length && buf[start] != 0x7E) start++;
            if (buf.length - start < 8 || buf.length - start < 9 + (buf[start + 7] & 0xff)) break;
            int end = start + 9 + (buf[start + 7] & 0xff);
            byte[] frame = Arrays.copyOfRange(buf, start, end);
            if (check(frame) == frame[frame.length - 1]) {
                answer(frame);
                start = end;
            } else {
                start++; // not a frame start after all: look for the next flag
            }
        }
        pending = Arrays.copyOfRange(buf, start, buf.length);
    }

    private void answer(byte[] frame) {
        int type = frame[1];
        String body = new String(frame, 8, frame[7] & 0xff, StandardCharsets.US_ASCII);
        byte[] reply;
        if (type == 4) {
            commands.add(body);
            String cmd = body.split(",")[0];
            if (controlStatus == null) return;
            if ("500".equals(controlStatus)) {
                if (cmd.startsWith("B0") && !"B06".equals(cmd)) locked = false;
                if (cmd.startsWith("B8")) locked = true;
                if ("B02".equals(cmd)) powerOn = true;
                if ("B82".equals(cmd)) powerOn = false;
            }
            reply = (cmd + "," + controlStatus).getBytes(StandardCharsets.US_ASCII);
        } else if (type == 1) {
            commands.add("GPS");
            int now = (int) (System.currentTimeMillis() / 1000);
            // result, time, longitude 113°56.4512', latitude 22°32.1530' (degrees, minutes,
            // hundredths, ten-thousandths), speed 0.1 km/h, direction, altitude, bind state, satellites
            reply = new byte[]{0, (byte) (now >> 24), (byte) (now >> 16), (byte) (now >> 8), (byte) now,
                    113, 56, 45, 12, 22, 32, 15, 30, 0, 0, 90, 0, 12, 1, 9};
        } else if (type == 2) {
            commands.add("STATE");
            // result, 0, cmd id, 3 items: lights (valid, off), doors (all valid and closed; boot,
            // engine and ignition valid), other (5th byte: lock and charge valid, not charging)
            int run = powerOn ? 0x22 : 0;
            reply = new byte[]{0, 0, 0, 0, 0, 2, 3, 1, 2, 0x10, 0, 2, 2, 0x55, (byte) (0x51 | run),
                    3, 5, 0, 0, 0, 0, (byte) (0x11 | (locked ? 0x20 : 0))};
        } else if (type == 3) {
            commands.add("CAR INFO");
            // result, 0, then status 0x01 + value: battery 78 %, range 215 km, total 12 345 km, rpm, speed; cmd id
            int rpm = powerOn ? 800 : 0;
            reply = new byte[]{0, 0, 1, 78, 1, 0, (byte) 215, 1, 0, 0, 0x30, 0x39, 1, (byte) (rpm >> 8), (byte) rpm,
                    1, 0, 0, 0, 0, 0, 3};
        } else {
            return;
        }
        notifyFrame(build(type, frame[2], reply));
    }

    /** Notifies the frame in packets of 20 bytes, each its own GATT event on the main looper. */
    private void notifyFrame(byte[] frame) {
        final BluetoothGatt g = gatt;
        final BluetoothGattCallback central = app;
        for (int i = 0; i < frame.length; i += PACKET) {
            final byte[] part = Arrays.copyOfRange(frame, i, Math.min(frame.length, i + PACKET));
            handler.post(() -> {
                if (g != gatt || !linkUp() || !notifying) return;
                notify.setValue(part);
                central.onCharacteristicChanged(g, notify, part.clone());
            });
        }
    }

    private static byte[] build(int type, byte sequence, byte[] body) {
        byte[] f = new byte[body.length + 9];
        int now = (int) (System.currentTimeMillis() / 1000);
        f[0] = 0x7E;
        f[1] = (byte) type;
        f[2] = sequence;
        f[3] = (byte) (now >> 24);
        f[4] = (byte) (now >> 16);
        f[5] = (byte) (now >> 8);
        f[6] = (byte) now;
        f[7] = (byte) body.length;
        System.arraycopy(body, 0, f, 8, body.length);
        f[f.length - 1] = check(f);
        return f;
    }

    /** XOR of all bytes but the last. */
    private static byte check(byte[] frame) {
        byte x = 0;
        for (int i = 0; i < frame.length - 1; i++) x ^= frame[i];
        return x;
    }
}
