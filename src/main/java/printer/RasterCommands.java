/*
 * Turns a RasterImage into one array appended to the buffer. The two writers share buildRaster and
 * differ only in their three command bytes: 1b 1d 53 for writeRaster and 1d 76 30 for
 * writeRasterAlt.
 */
package printer;

import java.util.List;

class RasterCommands {
    static void writeRaster(List<byte[]> buffer, RasterImage image, int mode, boolean highDensity, boolean disableSpooling) {

        buffer.add(buildRaster(new byte[]{0x1b, 0x1d, 0x53}, image, mode, highDensity, disableSpooling));

    }

    static void writeRasterAlt(List<byte[]> buffer, RasterImage image, int mode, boolean highDensity, boolean disableSpooling) {

        buffer.add(buildRaster(new byte[]{0x1d, 0x76, 0x30}, image, mode, highDensity, disableSpooling));

    }

    /**
     * Command bytes, mode, density (1 high), spooling (1 off), bytes a row and row count (low byte
     * first), then the rows.
     */
    private static byte[] buildRaster(byte[] command, RasterImage image, int mode, boolean highDensity, boolean disableSpooling) {

        // Mode is clamped to 0..255, and the two flags become 0 or 1 bytes.
        mode = mode < 0 ? 0 : mode;
        mode = mode > 255 ? 255 : mode;

        // Rounds the width up to whole bytes, so 16 dots take 2 bytes and 17 take 3. This must
        // match the row length RasterImage allocates, or the copy below fails.
        int bytesPerRow = (image.width + 7) / 8;

        // A 3-byte command, 7 header bytes and the rows: a 16 by 4 image gives 3 + 7 + 2 × 4 = 18
        // bytes.
        byte[] msg = new byte[command.length + 7 + bytesPerRow * image.height];
        System.arraycopy(command, 0, msg, 0, command.length);

        int k = command.length;
        msg[k++] = (byte) mode;
        msg[k++] = (byte) (highDensity ? 1 : 0);
        msg[k++] = (byte) (disableSpooling ? 1 : 0);
        // Splits counts low byte first, so 300 is sent as 44, 1.
        msg[k++] = (byte) (bytesPerRow % 256);
        msg[k++] = (byte) (bytesPerRow / 256);
        msg[k++] = (byte) (image.height % 256);
        msg[k++] = (byte) (image.height / 256);

        for (byte[] row : image.rows) {
            // Copies bytesPerRow bytes from each row into consecutive slots after the header.
            System.arraycopy(row, 0, msg, k, bytesPerRow);
            k += bytesPerRow;
        }

        return msg;
    }
}
