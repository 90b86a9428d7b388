package app.ble.sender;

import app.ble.core.command.CommandResult;
import app.vehicle.status.Credentials;
import app.vehicle.status.FrameData;

import java.nio.charset.StandardCharsets;

/**
 * Builds the frames sent to the car box. Frame layout, the same both ways (integers big-endian):
 * <pre>
 * offset  size  field
 * 0       1     0x7E start flag
 * 1       1     type: 1 GPS, 2 STATE, 3 CAR INFO, 4 CONTROL (the ControlCommand type numbers)
 * 2       1     sequence: ParseManager.getSequence() on control frames, 0 on queries; a reply
 *               carries its request's
 * 3       4     phone time, seconds since 1970 (a control frame older than 10 min is refused, 0x04)
 * 7       1     body length N
 * 8       N     body
 * 8+N     1     check: XOR of bytes 0 .. 7+N
 * </pre>
 * Request bodies: CONTROL is ASCII "cmd,idc,pwd" (cmd = BleCommand code, pwd = the decrypted BLE
 * key); GPS, STATE and CAR INFO are empty.<br>
 * Reply bodies: CONTROL is ASCII "cmd,status", status 500 = done (e.g. "B01,500", as the server
 * socket's "C01,500"), which BleBaseActivity's notify handler looks for. GPS: result byte (0 = ok),
 * then gps time (4, s), longitude (4), latitude (4), speed (2, 0.1 km/h), direction (1), altitude
 * (2), bind state (1), satellites (1), read by GpsBean.parseGps(.., frame, 9). STATE: result byte,
 * 0x00, then cmd id (4), item count, items (id, length, bytes), read by
 * CarStatusBean.parseCarStatus(.., frame, 8). CAR INFO: result byte, 0x00, then battery (2),
 * range (3), total mileage (5), rpm (3), speed (3) fields and cmd id (4), read by
 * MileRangeBean.parseMileRange(.., frame, 8).<br>
 * CommandSender writes a frame in 20-byte packets; the box joins them by the length byte.
 */
public class CommandFactory {
    public static final byte FLAG = 0x7E;
    public static final int TYPE_GPS = 1;
    public static final int TYPE_STATE = 2;
    public static final int TYPE_CAR = 3;
    public static final int TYPE_CONTROL = 4;
    private static volatile CommandFactory instance;

    public static CommandFactory getInstance() {
        if (instance == null) {
            synchronized (CommandFactory.class) {
                if (instance == null) {
                    instance = new CommandFactory();
                }
            }
        }
        return instance;
    }

    /**
     * @param baseCmd  the BleCommand code
     * @param idc      the box's id
     * @param ctrlCmd  the decrypted BLE key of the order
     * @param sequence the frame's sequence number
     */
    public FrameData createControlCmd(String baseCmd, String idc, String ctrlCmd, int sequence) {
        byte[] body = (baseCmd + "," + idc + "," + ctrlCmd).getBytes(StandardCharsets.UTF_8);
        return new FrameData(build(TYPE_CONTROL, sequence, body), new Credentials(idc, ctrlCmd),
                CommandResult.MSG_CONTROL, ctrlCmd, baseCmd);
    }

    public FrameData createGpsCmd() {
        return new FrameData(build(TYPE_GPS, 0, new byte[0]), null, CommandResult.MSG_GPS, null, null);
    }

    public FrameData createStateCmd() {
        return new FrameData(build(TYPE_STATE, 0, new byte[0]), null, CommandResult.MSG_STATE, null, null);
    }

    public FrameData createCarInfoCmd() {
        return new FrameData(build(TYPE_CAR, 0, new byte[0]), null, CommandResult.MSG_CAR, null, null);
    }

    private byte[] build(int type, int sequence, byte[] body) {
        if (body.length > 255) throw new IllegalArgumentException("frame body over 255 bytes");
        byte[] frame = new byte[body.length + 9];
        int time = (int) (System.currentTimeMillis() / 1000);
        frame[0] = FLAG;
        frame[1] = (byte) type;
        frame[2] = (byte) sequence;
        frame[3] = (byte) (time >> 24);
        frame[4] = (byte) (time >> 16);
        frame[5] = (byte) (time >> 8);
        frame[6] = (byte) time;
        frame[7] = (byte) body.length;
        System.arraycopy(body, 0, frame, 8, body.length);
        byte check = 0;
        for (int i = 0; i < frame.length - 1; i++) {
            check ^= frame[i];
        }
        frame[frame.length - 1] = check;
        return frame;
    }
}
