/*
 * Checks the exact bytes each PrinterCommands call appends for the StarPRNTL and StarLine printers
 * from PrinterFactory, comparing toByteArray with sequences built by bytes(). Output follows call
 * order, so each expected array lists commands in the order the test issues them, and clamped
 * arguments appear as the values really emitted.
 */
package printer;

import static org.junit.Assert.assertArrayEquals;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import printer.PrinterCommands.Alignment;
import printer.PrinterCommands.BarcodeMode;
import printer.PrinterCommands.BarcodeType;
import printer.PrinterCommands.CharacterSize;
import printer.PrinterCommands.CodePage;
import printer.PrinterCommands.InternationalCharset;
import printer.PrinterCommands.PrinterSwitch;
import printer.PrinterCommands.ValidationResult;
import printer.PrinterFactory.PrinterModel;

@RunWith(RobolectricTestRunner.class)
public class PrinterCommandsTest {

    private static final byte[] TEXT = {'h', 'i'};

    /** The given values as bytes, an array argument standing for its own bytes. */
    static byte[] bytes(Object... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Object part : parts) {
            if (part instanceof byte[]) {
                out.writeBytes((byte[]) part);
            } else {
                // write keeps only the low 8 bits, so 255 becomes the single byte 0xff; a part
                // that is neither a byte[] nor an Integer fails the cast.
                out.write((Integer) part);
            }
        }
        return out.toByteArray();
    }

    private static PrinterCommands printer(PrinterModel model) {
        return PrinterFactory.createPrinter(model);
    }

    @Test
    public void decoratedWritesGiveCommandTextAndReset() {
        PrinterCommands p = printer(PrinterModel.StarPRNTL);
        p.writeAligned(TEXT, Alignment.Center);
        p.writeDoubleStrike(TEXT);
        p.writeUnderlined(TEXT);
        p.writeEmphasized(TEXT);
        p.writeAtPosition(TEXT, 3, 2);
        p.writeWithCode(TEXT, 24);

        // Each decorated write puts TEXT between a command that turns a setting on and one that
        // sets it back; writeAtPosition restores its two values to 1, 1, and writeWithCode writes
        // no closing command.
        assertArrayEquals(bytes(
                0x1b, 0x1d, 0x61, 1, TEXT, 0x1b, 0x1d, 0x61, 0,
                0x1b, 0x45, TEXT, 0x1b, 0x46,
                0x1b, 0x2d, 0x31, TEXT, 0x1b, 0x2d, 0x30,
                0x1d, 0x42, 1, TEXT, 0x1d, 0x42, 0,
                0x1b, 0x1d, 0x41, 3, 2, TEXT, 0x1b, 0x1d, 0x41, 1, 1,
                0x1b, 0x1d, 0x33, 24, TEXT), p.toByteArray());
    }

    @Test
    public void formattingCommandsCarryTheirArgument() {
        PrinterCommands p = printer(PrinterModel.StarPRNTL);
        p.setCharacterSet(CodePage.CP437);
        p.setCharacterSet(CodePage.UTF8);
        p.setCharacterSize(3);
        p.setCharacterSize(9);
        p.setLineSpacing(300);
        p.setMarginLeft(-5);
        p.setPrintMode(InternationalCharset.Legal);
        p.setHighlight(ValidationResult.ValidWithDetection);
        p.setAlignment(Alignment.Right);
        p.endDocument();
        // Out-of-range arguments come out clamped: character size 9 becomes 5 for both values,
        // line spacing 300 becomes 255 and margin -5 becomes 0; UTF8 is sent as 41.
        assertArrayEquals(bytes(
                0x1b, 0x1d, 0x74, 0, 0x1b, 0x1d, 0x74, 41,
                0x1b, 0x69, 3, 3, 0x1b, 0x69, 5, 5,
                0x1b, 0x1d, 0x33, 255,
                0x1b, 0x6c, 0,
                0x1b, 0x1d, 0x52, 64,
                0x1b, 0x1e, 0x68, 0x32,
                0x1b, 0x1d, 0x61, 2,
                0x0c), p.toByteArray());

        PrinterCommands line = printer(PrinterModel.StarLine);
        line.setLineSpacing(-1);
        line.setPrintMode(InternationalCharset.Korea);
        line.setInverted(true);
        line.endDocument();
        // StarLine has its own encodings: spacing -1 becomes 0, Korea is sent as 13, and
        // endDocument writes six bytes where StarPRNTL writes one.
        assertArrayEquals(bytes(
                0x1b, 0x33, 0,
                0x1b, 0x52, 13,
                0x1b, 0x34,
                0x1b, 0x1d, 0x03, 0x04, 0, 0), line.toByteArray());
    }

    @Test
    public void existingRulesHold() {
        PrinterCommands p = printer(PrinterModel.StarPRNTL);
        int[] tabs = new int[20];
        for (int i = 0; i < tabs.length; i++) {
            tabs[i] = 40 - i * 2;
        }
        // The last entry repeats the first, so the array holds 19 distinct values from 4 to 40,
        // not in order.
        tabs[19] = 40;
        p.setTabPositions(tabs);
        ((AbstractPrinter) p).sendPulse(PrinterSwitch.No1, 5000);
        ((AbstractPrinter) p).sendPulse(PrinterSwitch.No2, 3);
        p.setTextSize(CharacterSize.DoubleWidth, 42);
        p.setTextSize(CharacterSize.DoubleHeight, 300);
        p.setCharacterSpacing(24);
        p.setCharacterSpacing(25);
        p.appendBytes(null);

        // The tab values come out sorted ascending and cut to the lowest 16, from 4 to 34. Pulse
        // time 5000 is clamped to 127 in both bytes, and 3 becomes 1. appendBytes(null) adds
        // nothing, so the output ends with the spacing commands.
        assertArrayEquals(bytes(
                4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28, 30, 32, 34,
                0x1b, 0x07, 127, 127, 0x07,
                0x1b, 0x07, 1, 1, 0x1a,
                0x1b, 0x1d, 0x28, 0x4c, 6, 0, 0x30, 0x45, 0x34, 0x32, 2, 1,
                0x1b, 0x1d, 0x28, 0x4c, 6, 0, 0x30, 0x45, 0x21, 0x5c, 1, 2,
                0x1b, 0x7a, 0x30, 0x1b, 0x7a, 0x31), p.toByteArray());

        List<byte[]> buffer = new ArrayList<>();
        // writeSpaceCode is static and appends one array to the given list; 24 is sent as the
        // digit characters '2' and '4', followed by a 0 byte.
        PrintDirectionCommands.writeSpaceCode(buffer, 24);
        assertArrayEquals(bytes(0x1b, 0x2a, 0x72, 0x59, 0x32, 0x34, 0), buffer.get(0));
    }

    @Test
    public void barcodeHeaderCarriesSymbologyTextFlagModeAndHeight() {
        PrinterCommands line = printer(PrinterModel.StarLine);
        line.writeImage(TEXT, BarcodeType.Code39, BarcodeMode.Mode2, 300, true);
        line.writeImage(TEXT, BarcodeType.NW7, BarcodeMode.ExtMode1, 0, false);
        // Height 300 is sent as 255 and height 0 as 1, and each StarLine barcode ends with TEXT
        // and then a closing byte.
        assertArrayEquals(bytes(
                0x1b, 0x62, 0x34, 0x32, 0x32, 255, TEXT, 0x1e,
                0x1b, 0x62, 0x38, 0x31, 0x41, 1, TEXT, 0x1e), line.toByteArray());

        PrinterCommands p = printer(PrinterModel.StarPRNTL);
        p.writeImageWithMode(TEXT, BarcodeType.JAN13, BarcodeMode.Mode9, 80, true, 10);
        // On StarPRNTL, writeImageWithMode first writes a command carrying its last argument, 10,
        // and then the barcode with height 80, TEXT and a 0 terminator.
        assertArrayEquals(bytes(
                0x1b, 0x1d, 0x33, 10,
                0x1d, 0x6b, 0x33, 0x32, 0x39, 80, TEXT, 0), p.toByteArray());
    }
}
