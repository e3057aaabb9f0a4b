/*
 * Runs the same commands against every PrinterModel the factory offers and checks that models
 * differ where their variants do. The first test only counts how often the printed text appears;
 * the second compares whole outputs, including the empty output some models give for commands they
 * do not support.
 */
package printer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static printer.PrinterCommandsTest.bytes;

import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import printer.PrinterCommands.Alignment;
import printer.PrinterCommands.BarcodeMode;
import printer.PrinterCommands.BarcodeType;
import printer.PrinterCommands.CharacterSize;
import printer.PrinterCommands.CutType;
import printer.PrinterCommands.FontType;
import printer.PrinterCommands.PrinterSwitch;
import printer.PrinterFactory.PrinterModel;

@RunWith(RobolectricTestRunner.class)
public class PrintersTest {

    @Test
    public void everyModelBuildsAShortDocument() {
        byte[] text = "TOTAL 9.99".getBytes();
        for (PrinterModel model : PrinterModel.values()) {
            PrinterCommands p = PrinterFactory.createPrinter(model);
            p.resetState();
            p.writeDoubleStrike(text);
            p.setUnderline(true);
            p.writeAligned(text, Alignment.Center);
            p.setTabPositions(new int[]{8, 16});
            p.writeImage("{BABC".getBytes(), BarcodeType.Code128, BarcodeMode.Mode2, 40, true);
            p.printBarcodeDefault(PrinterSwitch.No1);
            p.cutPaper(CutType.PartialCut);

            // ISO_8859_1 maps each byte to exactly one char, so searching the string searches the
            // raw bytes.
            String out = new String(p.toByteArray(), StandardCharsets.ISO_8859_1);
            // The text is written twice, so split with limit -1 must give three pieces; that limit
            // keeps a trailing empty piece when the text ends the output, and any command that
            // echoed the text would raise the count.
            assertEquals(model.name(), 2, out.split("TOTAL 9.99", -1).length - 1);
        }
    }

    /**
     * Each call builds a fresh printer, so outputs of separate runs never mix.
     */
    private static byte[] run(PrinterModel model, Consumer<PrinterCommands> commands) {
        PrinterCommands p = PrinterFactory.createPrinter(model);
        commands.accept(p);
        return p.toByteArray();
    }

    @Test
    public void modelsDifferAsTheirVariants() {
        Consumer<PrinterCommands> cut = p -> p.cutPaper(CutType.FullCut);
        // StarPRNT and EscPos both put 0x0a before their cut bytes, while EscPosMobile writes
        // nothing for a cut.
        assertArrayEquals(bytes(0x0a, 0x1b, 0x64, 0x30), run(PrinterModel.StarPRNT, cut));
        assertArrayEquals(bytes(0x0a, 0x1d, 0x56, 0x30, 0), run(PrinterModel.EscPos, cut));
        assertArrayEquals(bytes(), run(PrinterModel.EscPosMobile, cut));

        Consumer<PrinterCommands> size = p -> p.setTextSize(CharacterSize.DoubleHeight, 3);
        // StarPRNT sends the EscPos bytes with an extra leading 0x1b, StarDotImpact uses a
        // different command, and StarGraphic writes nothing.
        assertArrayEquals(bytes(0x1b, 0x1c, 0x70, 3, 0x32), run(PrinterModel.StarPRNT, size));
        assertArrayEquals(bytes(0x1c, 0x70, 3, 0x32), run(PrinterModel.EscPos, size));
        assertArrayEquals(bytes(0x1b, 0x66, 2, 0x0a), run(PrinterModel.StarDotImpact, size));
        assertArrayEquals(bytes(), run(PrinterModel.StarGraphic, size));

        Consumer<PrinterCommands> font = p -> p.setFontType(FontType.B);
        assertArrayEquals(bytes(0x1b, 0x1e, 0x46, 1), run(PrinterModel.None, font));
        assertArrayEquals(bytes(0x1b, 0x4d, 1), run(PrinterModel.EscPos, font));
        assertArrayEquals(bytes(0x1b, 0x50), run(PrinterModel.StarDotImpact, font));

        Consumer<PrinterCommands> pulse = p -> p.printBarcodeDefault(PrinterSwitch.No2);
        // On EscPos, printBarcodeDefault(No2) writes a fixed sequence ending in 100, 100; on
        // EscPosMobile it writes nothing.
        assertArrayEquals(bytes(0x1b, 0x70, 0x31, 100, 100), run(PrinterModel.EscPos, pulse));
        assertArrayEquals(bytes(), run(PrinterModel.EscPosMobile, pulse));

        Consumer<PrinterCommands> underlineBold = p -> {
            p.setUnderline(true);
            p.setBold(true);
        };
        // EscPos writes two underline commands before bold, where EscPosMobile writes one.
        assertArrayEquals(bytes(0x1b, 0x2d, 0x32, 0x1c, 0x2d, 0x32, 0x1b, 0x45, 1), run(PrinterModel.EscPos, underlineBold));
        assertArrayEquals(bytes(0x1b, 0x2d, 0x32, 0x1b, 0x45, 1), run(PrinterModel.EscPosMobile, underlineBold));
        assertArrayEquals(bytes(), run(PrinterModel.StarGraphic, underlineBold));

        Consumer<PrinterCommands> tabs = p -> p.setTabPositions(new int[]{9, 3});
        // StarDotImpact writes nothing for tab positions, even unsorted ones.
        assertArrayEquals(bytes(), run(PrinterModel.StarDotImpact, tabs));

        Consumer<PrinterCommands> direction = p -> p.setAlignment(4);
        // Here only StarDotImpact writes anything for setAlignment with an int argument; EscPos
        // writes nothing.
        assertArrayEquals(bytes(0x1b, 0x49, 4), run(PrinterModel.StarDotImpact, direction));
        assertArrayEquals(bytes(), run(PrinterModel.EscPos, direction));
    }
}
