/*
 * Runs one fixed call sequence on one printer: reset, a centred title, a double-strike line, a raw
 * line, a centred Code128 barcode, a centred bitmap logo, then a cut. Because the buffer keeps
 * call order, the hex dump shows in sequence the bytes the chosen model emits for each step.
 */
package examples;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import printer.PrinterCommands;
import printer.PrinterFactory;
import printer.PrinterFactory.PrinterModel;

/**
 * Builds a short receipt on the printer of the model named by -Dmodel (StarPRNT when unset) and
 * prints its bytes in hex. Run: mvn -q test -Dtest=PrinterExample -Dmodel=EscPos
 */
@RunWith(RobolectricTestRunner.class)
public class PrinterExample {

    @Test
    public void printReceipt() {
        // An unknown -Dmodel name makes valueOf throw IllegalArgumentException, which fails the
        // test.
        PrinterModel model = PrinterModel.valueOf(System.getProperty("model", "StarPRNT"));
        PrinterCommands printer = PrinterFactory.createPrinter(model);

        printer.resetState();
        printer.writeAligned("CORNER SHOP\n".getBytes(), PrinterCommands.Alignment.Center);
        printer.writeDoubleStrike("Coffee        2.50\n".getBytes());
        printer.sendRaw("Total         2.50\n".getBytes());
        // On StarGraphicPrinter, Code128 is drawn as a bitmap and sent as raster. Other models get
        // a barcode command.
        printer.writeImageAligned("{B0042".getBytes(), PrinterCommands.BarcodeType.Code128,
                PrinterCommands.BarcodeMode.Mode2, 40, true, PrinterCommands.Alignment.Center);

        Bitmap logo = Bitmap.createBitmap(16, 8, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.WHITE);
        // Draws a black block 8 dots wide (x 4 to 11) and 4 dots tall (y 2 to 5) on a white 16 by
        // 8 bitmap.
        for (int x = 4; x < 12; x++) {
            for (int y = 2; y < 6; y++) {
                logo.setPixel(x, y, Color.BLACK);
            }
        }
        // The target width of 16 equals the bitmap width and scaleHeight is false, so no scaling
        // happens.
        printer.printBitmap(logo, false, 16, false, PrinterCommands.Rotation.Normal, PrinterCommands.Alignment.Center);
        printer.cutPaper(PrinterCommands.CutType.PartialCutWithFeed);

        byte[] bytes = printer.toByteArray();
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Puts a line break after every 16th byte (i % 16 == 15) and a space after the others.
            // trim drops the last separator.
            hex.append(String.format(i % 16 == 15 ? "%02x%n" : "%02x ", bytes[i]));
        }
        System.out.println(model + ": " + bytes.length + " bytes");
        System.out.println(hex.toString().trim());
    }
}
