/*
 * Appends one alignment command: three fixed bytes, then Left 0, Center 1 or Right 2 from a lookup
 * table built on each call.
 */
package printer;

import printer.PrinterCommands.Alignment;

import java.util.HashMap;
import java.util.List;

class AlignmentCommands {
    static void writeAlignment(List<byte[]> buffer, Alignment alignment) {

        // A null or unmapped alignment makes the lookup return null, and unboxing it into the byte
        // array throws a NullPointerException.
        byte[] msg = new byte[]{0x1b, 0x1d, 0x61, new HashMap<Alignment, Byte>() {
            {
                put(Alignment.Left, (byte) 0);
                put(Alignment.Center, (byte) 1);
                put(Alignment.Right, (byte) 2);

            }
        }.get(alignment)};

        buffer.add(msg);

    }
}
