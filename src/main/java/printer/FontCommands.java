/*
 * Appends a font-selection command for FontType A or B. writeFontSelect and writeFontAlt put the
 * font as 0 or 1 in the last byte, after a two-byte or three-byte prefix. writeFontSize instead
 * uses the font to pick its second byte. writeNoFont and writeFontReset append nothing.
 */
package printer;

import printer.PrinterCommands.FontType;

import java.util.HashMap;
import java.util.List;

class FontCommands {
    static void writeFontSelect(List<byte[]> commands,FontType fontType){
        byte[] cmd = new byte[3];
        cmd[0] = 0x1b;
        cmd[1] = 0x4d;
        cmd[2] =  new HashMap<FontType, Byte>(){

            {

                put(FontType.A,(byte)0);
                put(FontType.B,(byte)1);

            }}.get(fontType);

        commands.add(cmd);
    }

    static void writeNoFont(List<byte[]> commands, FontType fontType) {
        // do nothing

    }

    static void writeFontAlt(List<byte[]> commands, FontType fontType) {
        byte[] cmd = new byte[4];
        cmd[0] = 0x1b;
        cmd[1] = 0x1e;
        cmd[2] = 0x46;

        // Only A and B are mapped. Any other FontType returns null, and unboxing it into the byte
        // throws a NullPointerException.
        cmd[3] = new HashMap<FontType, Byte>() {
            {

                put(FontType.A, (byte) 0);
                put(FontType.B, (byte) 1);

            }
        }.get(fontType);

        commands.add(cmd);
    }

    static void writeFontSize(List<byte[]> byteBuffer,FontType fontType) {

        byte[] cmd = new byte[2];
        cmd[0] = 0x1b;
        cmd[1] = new HashMap<FontType, Byte>(){

            {

                put(FontType.A,(byte)0x4d);
                put(FontType.B,(byte)0x50);

            }}.get(fontType);

        byteBuffer.add(cmd);
    }

    static void writeFontReset(List<byte[]> commands, FontType fontType) {
        // do nothing

    }
}
