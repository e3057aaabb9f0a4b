/*
 * Appends an underline on/off command. writeUnderline and writeUnderlineThick each send one
 * three-byte command and differ only in the on value (0x32 or 0x31). writeUnderlineBoth sends that
 * command followed by a second one with a different first byte. writeNoUnderline appends nothing.
 */
package printer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class UnderlineCommands {
    static void writeUnderlineBoth(List<byte[]> buffer, boolean mode) {

        // Off maps to 0x30 and on to 0x32. Both commands read from this one map, so their flag
        // bytes always agree.
        Map<Boolean, Byte> codeMapper = new HashMap<Boolean, Byte>() {
            {
                put(false, (byte) 0x30);
                put(true, (byte) 0x32);

            }
        };
        byte[] msg = new byte[3];
        msg[0] = 0x1b;
        msg[1] = 0x2d;
        msg[2] = codeMapper.get(mode);

        buffer.add(msg);

        byte[] msg2 = new byte[3];
        msg2[0] = 0x1c;
        msg2[1] = 0x2d;
        msg2[2] = codeMapper.get(mode);

        buffer.add(msg2);
    }

    static void writeUnderline(List<byte[]> buffer, boolean mode) {

        byte[] msg = new byte[]{0x1b, 0x2d, new HashMap<Boolean, Byte>() {
            {
                put(false, (byte) 0x30);
                put(true, (byte) 0x32);

            }
        }.get(mode)};

        buffer.add(msg);

    }

    static void writeUnderlineThick(List<byte[]> buffer, boolean mode) {

        byte[] msg = new byte[]{0x1b, 0x2d, new HashMap<Boolean, Byte>() {
            {
                put(false, (byte) 0x30);
                put(true, (byte) 0x31);

            }
        }.get(mode)};

        buffer.add(msg);

    }

    static void writeNoUnderline(List<byte[]> buffer, boolean mode) {
        /// do nothing, ignore
    }
}
