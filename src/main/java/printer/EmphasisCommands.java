/*
 * Appends a bold on/off command. writeEmphasis sends three bytes with the flag as 1 or 0 at the
 * end. writeEmphasisAlt sends two bytes, where the flag picks the second byte (0x45 on, 0x46 off).
 * writeNoEmphasis appends nothing.
 */
package printer;

import java.util.HashMap;
import java.util.List;

class EmphasisCommands {
    static void writeEmphasis(List<byte[]> buffer, boolean mode) {

        byte[] msg = new byte[]{0x1b, 0x45, new HashMap<Boolean, Byte>() {
            {
                put(false, (byte) 0);
                put(true, (byte) 1);

            }
        }.get(mode)};

        buffer.add(msg);

    }

    static void writeEmphasisAlt(List<byte[]> buffer, boolean mode) {

        byte[] msg = new byte[]{0x1b, new HashMap<Boolean, Byte>() {
            {
                put(false, (byte) 0x46);
                put(true, (byte) 0x45);

            }
        }.get(mode)};

        buffer.add(msg);

    }

    static void writeNoEmphasis(List<byte[]> buffer, boolean mode) {
        /// do nothing, ignore
    }
}
