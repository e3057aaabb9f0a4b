/*
 * Builds barcode commands in two framings that share one layout. Each writer passes its own
 * command prefix and terminator to buildBarcode and appends the single array that comes back to
 * the caller's buffer. EscPosPrinter.writeImage uses writeBarcodeData.
 */
package printer;

import printer.PrinterCommands.BarcodeMode;
import printer.PrinterCommands.BarcodeType;

import java.util.HashMap;
import java.util.List;

class BarcodeCommands {
    /**
     * Frames the data with 1d 6b in front and 0x00 at the end.
     */
    static void writeBarcodeData(List<byte[]> buffer, byte[] data, BarcodeType type, BarcodeMode mode, int height, boolean readable) {

        buffer.add(buildBarcode(new byte[]{0x1d, 0x6b}, data, type, mode, height, readable, (byte) 0x00));

    }

    /**
     * Same layout as writeBarcodeData, but with 1b 62 in front and 0x1e at the end.
     */
    static void writeBarcode(List<byte[]> buffer, byte[] data, BarcodeType type, BarcodeMode mode, int height, boolean readable) {

        buffer.add(buildBarcode(new byte[]{0x1b, 0x62}, data, type, mode, height, readable, (byte) 0x1e));

    }

    /**
     * Command bytes, symbology, text flag, module mode and height, then the data and the
     * terminator.
     */
    private static byte[] buildBarcode(byte[] command, byte[] data, BarcodeType type, BarcodeMode mode, int height, boolean readable, byte terminator) {

        // Height must fit the single height byte, so it is clamped to 1..255: 0 becomes 1, 300
        // becomes 255 and 40 stays 40.
        height = height < 1 ? 1 : height;
        height = height > 255 ? 255 : height;

        // Four parameter bytes and one terminator byte surround the data. For a 2-byte command and
        // 6 data bytes that is 2 + 4 + 6 + 1 = 13 bytes.
        byte[] msg = new byte[command.length + 4 + data.length + 1];
        System.arraycopy(command, 0, msg, 0, command.length);

        int k = command.length;
        // Symbology codes run from 0x30 to 0x38 in table order. A null or unmapped type unboxes
        // null and throws a NullPointerException; the same holds for the two lookups below.
        msg[k++] = new HashMap<BarcodeType, Byte>() {
            {
                put(BarcodeType.UPCE, (byte) 0x30);
                put(BarcodeType.UPCA, (byte) 0x31);
                put(BarcodeType.JAN8, (byte) 0x32);
                put(BarcodeType.JAN13, (byte) 0x33);
                put(BarcodeType.Code39, (byte) 0x34);
                put(BarcodeType.ITF, (byte) 0x35);
                put(BarcodeType.Code128, (byte) 0x36);
                put(BarcodeType.Code93, (byte) 0x37);
                put(BarcodeType.NW7, (byte) 0x38);
            }
        }.get(type);
        // The text flag byte is 0x31 when readable is false and 0x32 when it is true.
        msg[k++] = new HashMap<Boolean, Byte>() {
            {
                put(false, (byte) 0x31);
                put(true, (byte) 0x32);
            }
        }.get(readable);
        // Mode1 to Mode9 map to the ASCII digits 0x31 to 0x39, and ExtMode1 to ExtMode9 map to
        // 0x41 to 0x49.
        msg[k++] = new HashMap<BarcodeMode, Byte>() {
            {
                put(BarcodeMode.Mode1, (byte) 0x31);
                put(BarcodeMode.Mode2, (byte) 0x32);
                put(BarcodeMode.Mode3, (byte) 0x33);
                put(BarcodeMode.Mode4, (byte) 0x34);
                put(BarcodeMode.Mode5, (byte) 0x35);
                put(BarcodeMode.Mode6, (byte) 0x36);
                put(BarcodeMode.Mode7, (byte) 0x37);
                put(BarcodeMode.Mode8, (byte) 0x38);
                put(BarcodeMode.Mode9, (byte) 0x39);
                put(BarcodeMode.ExtMode1, (byte) 0x41);
                put(BarcodeMode.ExtMode2, (byte) 0x42);
                put(BarcodeMode.ExtMode3, (byte) 0x43);
                put(BarcodeMode.ExtMode4, (byte) 0x44);
                put(BarcodeMode.ExtMode5, (byte) 0x45);
                put(BarcodeMode.ExtMode6, (byte) 0x46);
                put(BarcodeMode.ExtMode7, (byte) 0x47);
                put(BarcodeMode.ExtMode8, (byte) 0x48);
                put(BarcodeMode.ExtMode9, (byte) 0x49);
            }
        }.get(mode);
        msg[k++] = (byte) height;

        // The data is copied unchanged; no bytes in it are checked or escaped.
        System.arraycopy(data, 0, msg, k, data.length);
        msg[msg.length - 1] = terminator;

        return msg;
    }
}
