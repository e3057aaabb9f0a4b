/*
 * Appends 1b 6c n, with n clamped to 0..255 so the cast to byte never wraps.
 */
package printer;

import java.util.List;

class MarginCommands {
    static void writeMarginLeft(List<byte[]> buffer, int margin) {

        margin = margin < 0 ? 0 : margin;
        margin = margin > 255 ? 255 : margin;

        byte[] msg = new byte[]{0x1b, 0x6c, (byte) margin};

        buffer.add(msg);

    }
}
