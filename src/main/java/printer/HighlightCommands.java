/*
 * Appends 1b 1e 68 followed by Invalid 0x30, Valid 0x31 or ValidWithDetection 0x32. A null or
 * unmapped mode unboxes null and throws a NullPointerException.
 */
package printer;

import printer.PrinterCommands.ValidationResult;

import java.util.HashMap;
import java.util.List;

class HighlightCommands {
    static void writeHighlight(List<byte[]> buffer, ValidationResult mode) {

        byte[] msg = new byte[]{0x1b, 0x1e, 0x68, new HashMap<ValidationResult, Byte>() {
            {
                put(ValidationResult.Invalid, (byte) 0x30);
                put(ValidationResult.Valid, (byte) 0x31);
                put(ValidationResult.ValidWithDetection, (byte) 0x32);

            }
        }.get(mode)};

        buffer.add(msg);

    }
}
