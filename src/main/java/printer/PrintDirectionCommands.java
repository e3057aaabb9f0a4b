/*
 * Appends a print-direction or space-code command built from an int. writeDirection and
 * writeSpaceCode clamp the value to 0..255 and emit nothing for 0. The other two variants append a
 * zero-length array.
 */
package printer;

import java.util.Arrays;
import java.util.List;

class PrintDirectionCommands {
    static void writeDirectionNone(List<byte[]> buffer, int mode) {


        mode = mode < 0 ? 0 : mode;

        byte[] msg = new byte[]{};

        buffer.add(msg);

    }

    static void writeDirectionEmpty(List<byte[]> buffer, int mode) {

        mode = mode < 0 ? 0 : mode;

        byte[] msg = new byte[]{};

        buffer.add(msg);

    }


    static void writeDirection(List<byte[]> buffer, int mode) {

        mode = mode < 0 ? 0 : mode;
        mode = mode > 255 ? 255 : mode;

        // 0, and any negative input once clamped, appends nothing at all. For example, 300 becomes
        // 255 and is sent as a single byte.
        if (mode != 0) {

            byte[] msg = new byte[3];
            msg[0] = 0x1b;
            msg[1] = 0x49;
            msg[2] = (byte) mode;

            buffer.add(msg);

        }
    }

    static void writeSpaceCode(List<byte[]> buffer, int mode) {

        mode = mode < 0 ? 0 : mode;
        mode = mode > 255 ? 255 : mode;

        if (mode != 0) {

            // Eight slots hold the four-byte prefix, up to three digits and a trailing 0. The
            // length keeps exactly one zero after the digits: 42 gives '4', '2', 0 (7 bytes), and
            // 7 gives '7', 0 (6 bytes).
            int length = 8;
            byte[] msg = new byte[]{0x1b, 0x2a, 0x72, 0x59, 0, 0, 0, 0};

            // the value is written as one to three ASCII digits
            if (mode >= 100) {
                msg[4] = (byte) ('0' + (mode / 100));
                msg[5] = (byte) ('0' + ((mode % 100) / 10));
                msg[6] = (byte) ('0' + (mode % 10));
            } else if (mode >= 10) {
                msg[4] = (byte) ('0' + (mode / 10));
                msg[5] = (byte) ('0' + (mode % 10));
                length = 7;
            } else {
                msg[4] = (byte) ('0' + mode);
                length = 6;
            }

            buffer.add(Arrays.copyOf(msg, length));

        }
    }
}
