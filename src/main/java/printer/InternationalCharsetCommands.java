/*
 * Emits the international character set command in two forms that share one code table.
 * writeCharset appends the three bytes 1b 52 n, and writeCharsetAlt appends the four bytes 1b 1d
 * 52 n. EscPosPrinter.setPrintMode uses the three-byte form.
 */
package printer;

import printer.PrinterCommands.InternationalCharset;

import java.util.HashMap;
import java.util.List;

class InternationalCharsetCommands {
    static void writeCharsetAlt(List<byte[]> buffer, InternationalCharset charset) {

        byte[] msg = new byte[]{0x1b, 0x1d, 0x52, charsetCode(charset)};

        buffer.add(msg);

    }

    static void writeCharset(List<byte[]> buffer, InternationalCharset charset) {

        byte[] msg = new byte[]{0x1b, 0x52, charsetCode(charset)};

        buffer.add(msg);

    }

    /**
     * Builds the table anew on each call. USA through Ireland take 0 to 14 in listing order, and
     * Legal jumps to 64. A null or unmapped charset makes get return null, which throws a
     * NullPointerException when unboxed to byte.
     */
    private static byte charsetCode(InternationalCharset charset) {

        return new HashMap<InternationalCharset, Byte>() {
            {
                put(InternationalCharset.USA, (byte) 0);
                put(InternationalCharset.France, (byte) 1);
                put(InternationalCharset.Germany, (byte) 2);
                put(InternationalCharset.UK, (byte) 3);
                put(InternationalCharset.Denmark, (byte) 4);
                put(InternationalCharset.Sweden, (byte) 5);
                put(InternationalCharset.Italy, (byte) 6);
                put(InternationalCharset.Spain, (byte) 7);
                put(InternationalCharset.Japan, (byte) 8);
                put(InternationalCharset.Norway, (byte) 9);
                put(InternationalCharset.Denmark2, (byte) 10);
                put(InternationalCharset.Spain2, (byte) 11);
                put(InternationalCharset.LatinAmerica, (byte) 12);
                put(InternationalCharset.Korea, (byte) 13);
                put(InternationalCharset.Ireland, (byte) 14);
                put(InternationalCharset.Legal, (byte) 64);

            }
        }.get(charset);

    }
}
