/*
 * Checks the Code 128 bars a StarGraphic printer draws by reading its raster output back as
 * strings of '0' and '1' dots and comparing rows with module patterns. The helpers read the header
 * at fixed offsets: bytes 6 and 7 give bytes per row and bytes 8 and 9 the row count, both low
 * byte first, and dot rows start at byte 10.
 */
package printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import printer.PrinterCommands.BarcodeMode;
import printer.PrinterCommands.BarcodeType;
import printer.PrinterFactory.PrinterModel;

@RunWith(RobolectricTestRunner.class)
public class Code128Test {

    /**
     * The stop pattern is 13 modules long, where start, data and checksum symbols are 11 each, so
     * a one-character set B code has 3 * 11 + 13 = 46 modules.
     */
    private static final String STOP = "1100011101011";

    private static byte[] print(byte[] data, BarcodeMode mode, boolean readable) {
        PrinterCommands p = PrinterFactory.createPrinter(PrinterModel.StarGraphic);
        p.writeImage(data, BarcodeType.Code128, mode, 10, readable);
        return p.toByteArray();
    }

    private static int rowCount(byte[] raster) {
        // Low byte first: header bytes 10, 0 give 10 rows.
        return (raster[8] & 0xff) + 256 * (raster[9] & 0xff);
    }

    /** Row y of the raster as '0' and '1' dots. */
    private static String row(byte[] raster, int y) {
        int bytesPerRow = (raster[6] & 0xff) + 256 * (raster[7] & 0xff);
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < bytesPerRow; i++) {
            int b = raster[10 + y * bytesPerRow + i] & 0xff;
            // toBinaryString drops leading zeros, so 5 gives "101", which is padded to "     101"
            // and then to "00000101".
            dots.append(String.format("%8s", Integer.toBinaryString(b)).replace(' ', '0'));
        }
        return dots.toString();
    }

    private static String modules(String pattern, int width) {
        StringBuilder dots = new StringBuilder();
        for (char c : pattern.toCharArray()) {
            dots.append(String.valueOf(c).repeat(width));
        }
        // Rows hold whole bytes, so dots past the last module are 0: 46 modules at width 2 give 92
        // dots, padded to 96, which is 12 bytes per row.
        while (dots.length() % 8 != 0) {
            dots.append('0');
        }
        return dots.toString();
    }

    @Test
    public void setBStringGivesStartDataChecksumAndStopBars() {
        // START B 104, 'A' 33, checksum (104 + 33) % 103 = 34, STOP.
        String pattern = "11010010000" + "10100011000" + "10001011000" + STOP;
        byte[] raster = print("{BA".getBytes(), BarcodeMode.Mode1, false);

        assertEquals(10, rowCount(raster));
        assertEquals(modules(pattern, 2), row(raster, 0));
        // The bars fill every row of the requested height of 10, so the first and last rows match.
        assertEquals(modules(pattern, 2), row(raster, 9));
        // Mode6 draws each module one dot wide, so the same 46 modules pad to 48 dots.
        assertEquals(modules(pattern, 1), row(print("{BA".getBytes(), BarcodeMode.Mode6, false), 0));
    }

    @Test
    public void setCAndEscapesEncodeAsCode128Says() {
        // START C 105, 12, 34, checksum (105 + 12 + 2 * 34) % 103 = 82, STOP.
        byte[] setC = {'{', 'C', 12, 34};
        // In the input, '{' and a set letter pick the start code, "{1" stands for FNC1 and "{{"
        // for a literal '{'; Mode7 and Mode8 both draw one-dot modules.
        assertEquals(modules("11010011100" + "10110011100" + "10001011000" + "10010011110" + STOP, 1),
                row(print(setC, BarcodeMode.Mode7, false), 0));

        // START B 104, FNC1 102, '{' 91, checksum (104 + 102 + 2 * 91) % 103 = 79, STOP.
        assertEquals(modules("11010010000" + "11110101110" + "11110110110" + "10001111010" + STOP, 1),
                row(print("{B{1{{".getBytes(), BarcodeMode.Mode8, false), 0));
    }

    @Test
    public void malformedInputWritesNoRaster() {
        // Each input breaks one rule: no leading '{', an unknown set letter, a '{' with nothing
        // after it, and byte 200 outside set B.
        byte[][] malformed = {"AB".getBytes(), "{XAB".getBytes(), "{BA{".getBytes(), {'{', 'B', (byte) 200}};
        for (byte[] data : malformed) {
            // Even when readable text is asked for, a rejected input writes no header at all, so
            // the output is empty.
            assertEquals(0, print(data, BarcodeMode.Mode1, true).length);
        }
    }

    @Test
    public void readableCharactersOnlyWhenAsked() {
        byte[] readable = print("{B123".getBytes(), BarcodeMode.Mode2, true);
        // Readable text adds TEXT_HEIGHT rows below the 10 bar rows.
        assertEquals(10 + BarcodeGenerator.TEXT_HEIGHT, rowCount(readable));
        boolean text = false;
        for (int y = 10; y < rowCount(readable); y++) {
            text |= row(readable, y).contains("1");
        }
        assertTrue(text);
        assertEquals(10, rowCount(print("{B123".getBytes(), BarcodeMode.Mode2, false)));
    }
}
