package printer;

import printer.PrinterCommands.CodePage;

import java.util.List;

class CharacterSetCommands {
    /**
     * The page's number is its declaration order in CodePage.
     */
    static void writeCharacterSet(List<byte[]> buffer, CodePage codePage) {

        // Reordering or inserting CodePage constants changes the byte sent for every page after
        // that point.
        byte[] msg = new byte[]{0x1b, 0x1d, 0x74, (byte) codePage.ordinal()};

        buffer.add(msg);

    }
}
