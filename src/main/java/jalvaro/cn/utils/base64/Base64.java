/*
 * Encodes three bytes at a time into four alphabet characters, and decodes by shifting 6-bit
 * values into a 24-bit buffer, using a reverse lookup table built once in the static block.
 */
package jalvaro.cn.utils.base64;

/**
 * 标准 Base64（RFC 4648 字母表，'=' 补齐）编解码。编码结果不换行；解码时忽略换行、空格等
 * 字母表以外的字符，遇到 '=' 结束。
 */
public class Base64 {

    private static final char[] ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
    private static final int[] INDEX = new int[128];

    static {
        // Filling with -1 first makes every ASCII character outside the alphabet read as invalid,
        // so decode skips it.
        java.util.Arrays.fill(INDEX, -1);
        for (int i = 0; i < ALPHABET.length; i++) {
            INDEX[ALPHABET[i]] = i;
        }
    }

    private Base64() {
    }

    /** Encodes the bytes as one line of Base64. */
    public static String encode(byte[] data) {
        StringBuilder sb = new StringBuilder((data.length + 2) / 3 * 4);
        for (int i = 0; i < data.length; i += 3) {
            int b0 = data[i] & 0xff;
            int b1 = i + 1 < data.length ? data[i + 1] & 0xff : 0;
            int b2 = i + 2 < data.length ? data[i + 2] & 0xff : 0;
            sb.append(ALPHABET[b0 >> 2]);
            sb.append(ALPHABET[((b0 & 0x03) << 4) | (b1 >> 4)]);
            // With one byte left, e.g. 'M' (0x4D), the output is TQ==: two data characters, then
            // two '='.
            sb.append(i + 1 < data.length ? ALPHABET[((b1 & 0x0f) << 2) | (b2 >> 6)] : '=');
            sb.append(i + 2 < data.length ? ALPHABET[b2 & 0x3f] : '=');
        }
        return sb.toString();
    }

    /** Decodes Base64 text; characters outside the alphabet are skipped and '=' ends the data. */
    public static byte[] decode(String text) {
        // Upper bound of three bytes per four characters plus room for a trailing group; the
        // result is trimmed to n bytes at the end.
        byte[] out = new byte[text.length() * 3 / 4 + 3];
        int n = 0;
        int bits = 0;
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '=') {
                break;
            }
            int v = c < 128 ? INDEX[c] : -1;
            if (v < 0) {
                continue;
            }
            bits = (bits << 6) | v;
            if (++count == 4) {
                out[n++] = (byte) (bits >> 16);
                out[n++] = (byte) (bits >> 8);
                out[n++] = (byte) bits;
                bits = 0;
                count = 0;
            }
        }
        // Two leftover characters hold 12 bits, whose top 8 make one byte; three hold 18 bits and
        // make two. A single leftover character is too short for a byte and is dropped.
        if (count == 2) {
            out[n++] = (byte) (bits >> 4);
        } else if (count == 3) {
            out[n++] = (byte) (bits >> 10);
            out[n++] = (byte) (bits >> 2);
        }
        byte[] result = new byte[n];
        System.arraycopy(out, 0, result, 0, n);
        return result;
    }
}
