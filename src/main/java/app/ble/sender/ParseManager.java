package app.ble.sender;

import app.ble.core.util.HexUtils;
import app.vehicle.status.ControlCommand;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Sequence numbering of control frames to the car box (byte 2 of a frame, see
 * {@link CommandFactory}); the box echoes the number in its reply. Numbers run 1..255, then wrap;
 * 0 is left for queries. Also joins the box's notified packets into reply frames (same layout).
 * {@link #reset()} starts the count again and drops a partly received frame.
 */
public class ParseManager {
    private static volatile ParseManager instance;
    private int sequence;
    private byte[] pending = new byte[0];

    public static ParseManager getInstance() {
        if (instance == null) {
            synchronized (ParseManager.class) {
                if (instance == null) {
                    instance = new ParseManager();
                }
            }
        }
        return instance;
    }

    /** The number for the next control frame. */
    public synchronized int getSequence() {
        sequence = sequence % 255 + 1;
        return sequence;
    }

    public synchronized void reset() {
        sequence = 0;
        pending = new byte[0];
    }

    /**
     * Adds a notified packet and returns the reply frames it completes, each as a ControlCommand:
     * its type (1 GPS, 2 STATE, 3 CAR INFO, 4 CONTROL), the whole frame in hex as data (the
     * parsers read from the frame's start) and a result code: for a control reply "cmd,status"
     * the cmd and 0 when the status is 500 (done), else the status as the box's hex failure code
     * (06 = key refused, 1B = door open ...); for a query the reply's result byte. A frame whose
     * check fails is skipped.
     */
    public synchronized List<ControlCommand> parse(byte[] packet) {
        byte[] buf = Arrays.copyOf(pending, pending.length + packet.length);
        System.arraycopy(packet, 0, buf, pending.length, packet.length);
        List<ControlCommand> commands = new ArrayList<>();
        int start = 0;
        while (true) {
            while (start < buf.length && buf[start] != CommandFactory.FLAG) start++;
            if (buf.length - start < 8 || buf.length - start < 9 + (buf[start + 7] & 0xff)) break;
            int length = buf[start + 7] & 0xff, end = start + 9 + length;
            byte check = 0;
            for (int i = start; i < end - 1; i++) check ^= buf[i];
            if (check != buf[end - 1]) {
                start++;
                continue;
            }
            ControlCommand command = new ControlCommand();
            command.setType(buf[start + 1]);
            command.setTime(System.currentTimeMillis());
            command.setData(HexUtils.toHexString(Arrays.copyOfRange(buf, start, end)));
            if (command.getType() == CommandFactory.TYPE_CONTROL) {
                String[] reply = new String(buf, start + 8, length, StandardCharsets.US_ASCII).split(",");
                if (reply.length < 2) {
                    start = end;
                    continue;
                }
                command.setControlCmd(reply[0]);
                try {
                    command.setControlResultCode("500".equals(reply[1]) ? "0" : String.valueOf(Integer.parseInt(reply[1], 16)));
                } catch (NumberFormatException e) {
                    start = end;
                    continue;
                }
            } else {
                command.setControlResultCode(String.valueOf(length > 0 ? buf[start + 8] : 0));
            }
            commands.add(command);
            start = end;
        }
        pending = Arrays.copyOfRange(buf, start, buf.length);
        return commands;
    }
}
