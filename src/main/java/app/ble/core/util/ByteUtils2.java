package app.ble.core.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Splitting of frames into BLE writes, and hex of scan records.
 */
public final class ByteUtils2 {
    /** Payload of one write with the default ATT MTU of 23. */
    public static final int PACKET_SIZE = 20;

    private ByteUtils2() {
    }

    /** Upper-case hex, as the device ids (idc) the server gives are matched against it. */
    public static String toHexString(byte[] data) {
        return HexUtils.toHexString(data);
    }

    /** The data cut into packets of {@link #PACKET_SIZE} bytes, the last one shorter. */
    public static List<byte[]> toList(byte[] data) {
        List<byte[]> packets = new ArrayList<>();
        for (int i = 0; i < data.length; i += PACKET_SIZE) {
            packets.add(Arrays.copyOfRange(data, i, Math.min(data.length, i + PACKET_SIZE)));
        }
        return packets;
    }
}
