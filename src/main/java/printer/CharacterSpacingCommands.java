/*
 * Appends a character-spacing command for a requested characters-per-inch value. Only writeSpacing
 * emits bytes; the other variants append zero-length arrays or nothing.
 */
package printer;

import android.util.SparseArray;

import java.util.List;

class CharacterSpacingCommands {


    static void writeSpacingZero(List<byte[]> buffer, int charactersPerInch) {

        charactersPerInch = charactersPerInch < 0 ? 0 : charactersPerInch;

        byte[] msg = new byte[]{};

        buffer.add(msg);
    }

    static void writeSpacingClamp(List<byte[]> buffer, int charactersPerInch) {

        charactersPerInch = charactersPerInch < 0 ? 0 : charactersPerInch;
        byte[] msg = new byte[]{};

        buffer.add(msg);
    }

    static void writeSpacing(List<byte[]> buffer, int charactersPerInch) {

        // The value is put into a bucket, not mapped exactly. Anything above 24 reads the 32
        // entry, and everything else, including 0 or negatives, reads the 24 entry. For example,
        // 30 gives 0x31 and 10 gives 0x30.
        byte charMode = new SparseArray<Byte>() {
            {
                append(24, (byte) 0x30);
                append(32, (byte) 0x31);
            }

        }.get(charactersPerInch > 24 ? 32 : 24);

        byte[] msg = new byte[3];

        msg[0] = 0x1b;
        msg[1] = 0x7a;
        msg[2] = charMode;

        buffer.add(msg);
    }

    static void writeSpacingAlt(List<byte[]> buffer, int charactersPerInch) {

        charactersPerInch = charactersPerInch < 0 ? 0 : charactersPerInch;
        byte[] msg = new byte[]{};

        buffer.add(msg);
    }

    static void writeSpacingNone(List<byte[]> buffer, int charactersPerInch) {

        // do nothing

    }
}
