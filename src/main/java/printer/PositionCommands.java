/*
 * Appends 1b 1d 41, then column, then row, each clamped on its own to 0..255; for example (300,
 * -1) becomes 255, 0.
 */
package printer;

import java.util.List;

class PositionCommands {
    static void writePosition(List<byte[]> buffer, int column, int row) {

        column = column < 0 ? 0 : column;
        column = column > 255 ? 255 : column;
        row = row < 0 ? 0 : row;
        row = row > 255 ? 255 : row;

        byte[] msg = new byte[]{0x1b, 0x1d, 0x41, (byte) column, (byte) row};

        buffer.add(msg);

    }
}
