/*
 * Runs under Robolectric, with a CarBox peer named IDC. The first test resets the ViseBluetooth
 * and CommandSender singletons, scans for a device by that name, connects, and sends an open-door
 * control frame through CommandSender. Its notify handler cancels resends and timeouts when a
 * reply holds "500". The test then checks that the box received exactly one command, that one
 * reply arrived, and that no timeout fired. The other two tests call ParseManager and
 * GpsBean.parseGpsTime directly on hand-built bytes.
 */
package app.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Looper;

import app.ble.core.callback.ConnectCallback;
import app.ble.core.callback.data.BleDataCallback;
import app.ble.core.callback.scan.DeviceScanCallback;
import app.ble.core.command.BleCommand;
import app.ble.core.exception.BleException;
import app.ble.listener.SendListener;
import app.ble.sender.CommandFactory;
import app.ble.sender.CommandSender;
import app.ble.sender.ParseManager;
import app.bluetooth.ViseBluetooth;
import app.vehicle.status.FrameData;
import app.vehicle.status.GpsBean;

import com.vise.baseble.model.BluetoothLeDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.carbox.CarBox;

/** The app's BLE unlock path (as BleBaseActivity runs it) against the car box stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CarBoxControlTest {
    /**
     * IDC is both the name the box is found by during the scan and a field of the control command.
     */
    private static final String IDC = "1A2B3C4D5E6F";
    private static final String KEY = "8A3F92C1";

    @Test
    public void openDoorOverBleIsConfirmedByTheBox() {
        Application context = RuntimeEnvironment.getApplication();
        // Switches on the shadow Bluetooth adapter before ViseBluetooth.init and the scan use it.
        shadowOf(((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
        CarBox box = new CarBox("C8:FD:19:2A:3B:4C", IDC);
        List<String> replies = new ArrayList<>();
        List<Integer> timeouts = new ArrayList<>();
        // One-element array so the anonymous ConnectCallback can set a flag that the test reads
        // after idling.
        boolean[] connected = new boolean[1];

        // The app's BLE singletons outlive a test in this JVM: start from fresh ones, as a new process does.
        for (Class<?> single : new Class<?>[]{ViseBluetooth.class, CommandSender.class}) {
            try {
                java.lang.reflect.Field instance = single.getDeclaredField("instance");
                instance.setAccessible(true);
                instance.set(null, null);
            } catch (ReflectiveOperationException e) {
                // A singleton without an "instance" field fails the test here rather than running
                // on stale state.
                throw new AssertionError(e);
            }
        }
        ViseBluetooth ble = ViseBluetooth.getInstance();
        ble.init(context, true);
        CommandSender.getInstance().setListener(new SendListener() {
            @Override
            public void onNormalCmdSendEnd() {
            }

            @Override
            public void onTimeOut(FrameData frameData, int type) {
                // Records every command timeout; the test ends by requiring this list to be empty.
                timeouts.add(type);
            }
        });
        ConnectCallback onLink = new ConnectCallback() {
            @Override
            public void onConnectSuccess(BluetoothGatt gatt, int mtu, int delay) {
                connected[0] = true;
            }

            @Override
            public void onConnectFailure(BleException exception) {
            }

            @Override
            public void onConnectTimeout() {
            }

            @Override
            public void onDisconnect() {
            }

            @Override
            public void onDisconnectByService() {
            }

            @Override
            public void onUnDiscoveredService() {
            }
        };
        // As BleBaseActivity's notify handler: a "500" reply ends the command's resends and timeout.
        BleDataCallback onNotify = new BleDataCallback() {
            @Override
            public void onFailure(BleException exception) {
            }

            @Override
            public void onSuccess(byte[] data) {
                String msg = new String(data);
                replies.add(msg);
                if (msg.contains("500")) {
                    CommandSender.getInstance().cancelSend();
                    CommandSender.getInstance().cancelTimeouts();
                }
            }
        };
        DeviceScanCallback scan = new DeviceScanCallback() {
            @Override
            public void onDeviceFound(BluetoothLeDevice found) {
                if (IDC.equals(found.getName())) {
                    ble.stopPeriodScan(this);
                    // Stops the periodic scan before connecting, so a later scan round does not
                    // find the box again and start a second connect.
                    ble.connect(found, onLink, onNotify);
                }
            }

            @Override
            public void scanTimeout() {
            }
        };
        // The scan timeout is 15 s, but only 2 s of looper time pass before the asserts, so the
        // scan, the connection and its callback must all finish within that time.
        ble.setScanTimeout2(15000).startPeriodScan(scan);
        idle(2);
        assertTrue(connected[0]);
        assertTrue(ble.isConnected());

        FrameData open = CommandFactory.getInstance().createControlCmd(BleCommand.CONTROL_OPEN_DOOR.getCmd(), IDC, KEY,
                ParseManager.getInstance().getSequence());
        CommandSender.getInstance().send(open);
        // Fifteen simulated seconds give any scheduled resend or timeout time to fire unless the
        // "500" reply has cancelled it.
        idle(15);

        // A single-element list means no resend reached the box in the 15 s, so the command was
        // sent once.
        assertEquals(Collections.singletonList("B01," + IDC + "," + KEY), box.commands());
        assertEquals(1, replies.size());
        assertTrue(replies.get(0).contains("B01,500"));
        assertTrue("the app timed out", timeouts.isEmpty());
    }

    @Test
    public void aControlReplyWithAnUnreadableStatusIsSkippedAndLaterRepliesStillArrive() {
        ParseManager parser = ParseManager.getInstance();
        // ParseManager is a singleton, so its state is reset before the test feeds it new frames.
        parser.reset();
        byte[] unreadable = CommandFactory.getInstance().createControlCmd("B01", "ZZ", "x", 0).getData();
        byte[] done = CommandFactory.getInstance().createControlCmd("B01", "500", "x", 1).getData();
        // A reply whose status field cannot be read yields an empty list instead of an exception.
        assertTrue(parser.parse(unreadable).isEmpty());
        // The next frame still parses, so the unreadable one did not leave the parser stuck.
        assertEquals("0", parser.parse(done).get(0).getControlResultCode());
    }

    @Test
    public void aGpsRecordOfThisDecadeKeepsItsTime() {
        byte[] date = {26, 12, 17, 8, 30, 0};
        assertTrue(GpsBean.parseGpsTime(date, 0) > 0);
        // A first byte of 26 gives a positive time; a first byte of 13 is rejected with -1.
        assertEquals(-1, GpsBean.parseGpsTime(new byte[]{13, 12, 17, 8, 30, 0}, 0));
    }

    private static void idle(int seconds) {
        // Moves the main looper's clock forward and runs every task posted to it that falls due in
        // that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
