/*
 * Robolectric tests of bitmap output. Each test gets a printer from PrinterFactory, writes a
 * bitmap, and compares toByteArray with the raster header from RasterCommands and the packed rows
 * from RasterImage. The shared 16 by 4 fixture makes the expected bits easy to derive.
 */
package printer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static printer.PrinterCommandsTest.bytes;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import printer.PrinterCommands.Alignment;
import printer.PrinterCommands.Rotation;
import printer.PrinterFactory.PrinterModel;

@RunWith(RobolectricTestRunner.class)
public class BitmapTest {

    /** 16 by 4 dots: black in the 4 left columns, transparent in the 4 right ones, white between. */
    private static Bitmap blockOnWhite() {
        Bitmap bitmap = Bitmap.createBitmap(16, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        // Only the 4 left columns end up black: RasterImage counts transparent as white, so the
        // right columns stay 0 bits.
        for (int y = 0; y < 4; y++) {
            for (int x = 0; x < 4; x++) {
                bitmap.setPixel(x, y, Color.BLACK);
                bitmap.setPixel(x + 12, y, Color.TRANSPARENT);
            }
        }
        return bitmap;
    }

    @Test
    public void printBitmapGivesAlignmentHeaderAndRows() {
        PrinterCommands p = PrinterFactory.createPrinter(PrinterModel.StarPRNTL);
        p.printBitmap(blockOnWhite(), false, 16, false, Rotation.Normal, Alignment.Center);

        // Expected: centre alignment, then a 1b 1d 53 header (mode 0, density 0, spooling 0, 2
        // bytes a row, 4 rows). Each row is f0 00 because the 4 black dots fill the high bits of
        // the first byte. The output ends with alignment set back to Left.
        assertArrayEquals(bytes(
                0x1b, 0x1d, 0x61, 1,
                0x1b, 0x1d, 0x53, 0, 0, 0, 2, 0, 4, 0,
                0xf0, 0, 0xf0, 0, 0xf0, 0, 0xf0, 0,
                0x1b, 0x1d, 0x61, 0), p.toByteArray());
    }

    @Test
    public void right90TurnsTheRows() {
        PrinterCommands p = PrinterFactory.createPrinter(PrinterModel.StarLine);
        // Right90 swaps the turned size to 4 wide by 16 tall. Height is not scaled, so there are
        // 16 one-byte rows. Since sx = ty, row y reads source column y, which makes rows 0 to 3 f0
        // and the rest 0.
        p.writeBitmap(blockOnWhite(), false, 4, false, Rotation.Right90);

        byte[] rows = new byte[16];
        Arrays.fill(rows, 0, 4, (byte) 0xf0);
        // The third header byte is 1 here, so this path sets disableSpooling.
        assertArrayEquals(bytes(0x1b, 0x1d, 0x53, 0, 0, 1, 1, 0, 16, 0, rows), p.toByteArray());
    }

    @Test
    public void ditheringDiffersFromThresholdOnMidGrey() {
        Bitmap grey = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // Mid grey gives luminance (128·299 + 128·587 + 128·114)/1000 = 128, and full alpha keeps
        // grey at 128. Since 128 is not below 128, the threshold makes every dot white.
        grey.eraseColor(Color.rgb(128, 128, 128));
        PrinterCommands threshold = PrinterFactory.createPrinter(PrinterModel.StarLine);
        threshold.writeBitmap(grey, false, 8, false, Rotation.Normal);
        PrinterCommands dithered = PrinterFactory.createPrinter(PrinterModel.StarLine);
        dithered.writeBitmap(grey, true, 8, false, Rotation.Normal);

        // Bytes 10 to 17 are the 8 one-byte rows after the 10-byte header.
        assertArrayEquals(new byte[8], Arrays.copyOfRange(threshold.toByteArray(), 10, 18));
        int black = 0;
        for (byte row : Arrays.copyOfRange(dithered.toByteArray(), 10, 18)) {
            black += Integer.bitCount(row & 0xff);
        }
        // Error diffusion should blacken about half of the 64 dots: 32, allowing a difference of
        // 8.
        assertEquals(32, black, 8);
    }

    @Test
    public void widthScaleAndModeShowInTheHeader() {
        PrinterCommands p = PrinterFactory.createPrinter(PrinterModel.EscPos);
        // With scaleHeight true, the height becomes 4 × 32 / 16 = 8 rows of 4 bytes. Source column
        // x/2 is sampled, so dots 0 to 7 are black, giving ff 00 00 00.
        p.writeBitmapMode(blockOnWhite(), false, 32, true, Rotation.Normal, 3);
        byte[] out = p.toByteArray();
        assertArrayEquals(bytes(0x1d, 0x76, 0x30, 3, 1, 1, 4, 0, 8, 0), Arrays.copyOf(out, 10));
        assertArrayEquals(bytes(0xff, 0, 0, 0), Arrays.copyOfRange(out, 10, 14));

        PrinterCommands kept = PrinterFactory.createPrinter(PrinterModel.EscPos);
        // With scaleHeight false, the 4 source rows are kept while the width is still 32 dots.
        // Here mode and density are 0 and spooling is 1.
        kept.writeBitmap(blockOnWhite(), false, 32, false, Rotation.Normal);
        assertArrayEquals(bytes(0x1d, 0x76, 0x30, 0, 0, 1, 4, 0, 4, 0), Arrays.copyOf(kept.toByteArray(), 10));
    }
}
