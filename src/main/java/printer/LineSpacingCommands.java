/*
 * Appends a line-spacing command with the value clamped to one byte: -4 becomes 0 and 300 becomes
 * 255. The Alt form only inserts 0x1d after 0x1b.
 */
package printer;

import java.util.List;

class LineSpacingCommands {
    static void writeLineSpacingAlt(List<byte[]> buffer, int lineSpacing) {

        lineSpacing = lineSpacing < 0 ? 0 : lineSpacing;
        lineSpacing = lineSpacing > 255 ? 255 : lineSpacing;

        byte[] msg = new byte[]{0x1b, 0x1d, 0x33, (byte) lineSpacing};

        buffer.add(msg);

    }

    static void writeLineSpacing(List<byte[]> buffer, int lineSpacing) {

        lineSpacing = lineSpacing < 0 ? 0 : lineSpacing;
        lineSpacing = lineSpacing > 255 ? 255 : lineSpacing;

        byte[] msg = new byte[]{0x1b, 0x33, (byte) lineSpacing};

        buffer.add(msg);

    }
}
