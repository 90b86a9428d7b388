package app.ble.core.util;

import app.vehicle.util.ByteUtils;

/**
 * Hex text of BLE data, as {@link ByteUtils} writes it (upper case, no separators).
 */
public final class HexUtils {
    private HexUtils() {
    }

    public static String toHexString(byte[] data) {
        return data == null ? null : ByteUtils.toHexString(data, 0, data.length);
    }

    public static byte[] decode(String hex) {
        return hex == null ? null : ByteUtils.hexToBytes(hex);
    }
}
