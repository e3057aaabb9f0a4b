/*
 * Has two inverse commands. writeInverted appends 1d 42 followed by 0 or 1. writeInverse appends
 * 1b followed by 0x34 for true or 0x35 for false, so there the flag picks the command byte itself.
 */
package printer;

import java.util.HashMap;
import java.util.List;

class InverseCommands {
    static void writeInverted(List<byte[]> buffer, boolean mode) {

        byte[] msg = new byte[]{0x1d, 0x42, new HashMap<Boolean, Byte>() {
            {
                put(false, (byte) 0);
                put(true, (byte) 1);

            }
        }.get(mode)};

        buffer.add(msg);

    }

    static void writeInverse(List<byte[]> buffer, boolean mode) {

        byte[] msg = new byte[]{0x1b, new HashMap<Boolean, Byte>() {
            {
                put(false, (byte) 0x35);
                put(true, (byte) 0x34);

            }
        }.get(mode)};

        buffer.add(msg);

    }
}
