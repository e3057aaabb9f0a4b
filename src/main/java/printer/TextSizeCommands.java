/*
 * Appends a text size command from a CharacterSize and an int code. writeTextSize and
 * writeTextSizeAlt share the same size table and differ only by one leading byte. writeFontScale
 * sends only the code. writeTextStyle splits the size into separate width and height multipliers
 * and encodes the code as two printable bytes. writeNoTextSize appends nothing.
 */
package printer;

import printer.PrinterCommands.CharacterSize;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class TextSizeCommands {
    static void writeTextSize(List<byte[]> buffer, CharacterSize textStyle, int typeCode) {


        Map<CharacterSize, Byte> heightModifier = new HashMap<CharacterSize, Byte>() {
            {
                put(CharacterSize.Normal, (byte) 0x30);
                put(CharacterSize.DoubleWidth, (byte) 0x31);
                put(CharacterSize.DoubleHeight, (byte) 0x32);
                put(CharacterSize.DoubleWidthDoubleHeight, (byte) 0x33);
            }
        };

        // The lower clamp to 1 happens here. The upper clamp to 255 happens inline when the byte
        // is written.
        typeCode = typeCode < 1 ? 1 : typeCode;

        byte[] msg = new byte[4];
        msg[0] = 0x1c;
        msg[1] = 0x70;
        msg[2] = (byte) (typeCode > 255 ? 255 : typeCode);
        msg[3] = heightModifier.get(textStyle);

        buffer.add(msg);
    }

    static void writeFontScale(List<byte[]> buffer, CharacterSize textStyle, int typeCode) {



        typeCode = typeCode < 1 ? 1 : typeCode;
        typeCode = typeCode > 255 ? 255 : typeCode;

        byte[] msg = new byte[4];
        msg[0] = 0x1b;
        msg[1] = 0x66;
        // Shifts the clamped code to be 0-based, so 1 becomes 0 and 255 becomes 254. The final
        // byte is fixed.
        msg[2] = (byte) (typeCode - 1);

        msg[3] = 0x0A;

        buffer.add(msg);


    }


    static void writeTextSizeAlt(List<byte[]> buffer, CharacterSize textStyle, int typeCode) {

        // Same table as writeTextSize, 0x30 to 0x33. The command differs only by the extra first
        // byte.
        Map<CharacterSize, Byte> heightModifier = new HashMap<CharacterSize, Byte>() {
            {
                put(CharacterSize.Normal, (byte) 0x30);
                put(CharacterSize.DoubleWidth, (byte) 0x31);
                put(CharacterSize.DoubleHeight, (byte) 0x32);
                put(CharacterSize.DoubleWidthDoubleHeight, (byte) 0x33);
            }
        };

        typeCode = typeCode < 1 ? 1 : typeCode;

        byte[] msg = new byte[5];
        msg[0] = 0x1b;
        msg[1] = 0x1c;
        msg[2] = 0x70;
        msg[3] = (byte) (typeCode > 255 ? 255 : typeCode);
        msg[4] = heightModifier.get(textStyle);

        buffer.add(msg);

    }

    static void writeNoTextSize(List<byte[]> buffer, CharacterSize textStyle, int typeCode) {
        /// do nothing, ignore
    }

    static void writeTextStyle(List<byte[]> buffer, CharacterSize textStyle, int typeCode) {

        // Maps each size to a width and a height multiplier. Normal is 1/1, DoubleWidth is 2/1,
        // DoubleHeight is 1/2 and the combined size is 2/2.
        Map<CharacterSize, Byte> heightModifier = new HashMap<CharacterSize, Byte>() {
            {
                put(CharacterSize.Normal, (byte) 1);
                put(CharacterSize.DoubleWidth, (byte) 1);
                put(CharacterSize.DoubleHeight, (byte) 2);
                put(CharacterSize.DoubleWidthDoubleHeight, (byte) 2);
            }
        };
        Map<CharacterSize, Byte> widthModifier = new HashMap<CharacterSize, Byte>() {
            {
                put(CharacterSize.Normal, (byte) 1);
                put(CharacterSize.DoubleWidth, (byte) 2);
                put(CharacterSize.DoubleHeight, (byte) 1);
                put(CharacterSize.DoubleWidthDoubleHeight, (byte) 2);
            }
        };

        typeCode = typeCode < 1 ? 1 : typeCode;
        typeCode = typeCode > 255 ? 255 : typeCode;

        byte firstByte, secondByte;

        // Codes below 100 become two decimal digit characters, so 42 becomes 0x34, 0x32. Codes
        // from 100 to 255 are offset by 100 and split in base 95 starting at 0x20. For example,
        // 150 becomes 50, giving 0x20, 0x52, and 255 becomes 155, giving 0x21, 0x5C.
        if (typeCode < 100) {
            firstByte = (byte) ((typeCode / 10) + 0x30);
            secondByte = (byte) ((typeCode % 10) + 0x30);
        } else {
            typeCode -= 100;
            firstByte = (byte) ((typeCode / 95) + 0x20);
            secondByte = (byte) ((typeCode % 95) + 0x20);
        }

        // The 6 in the fifth byte equals the number of bytes after the sixth byte, so keep the two
        // in step if the payload changes.
        byte[] msg = new byte[]{
                0x1b,
                0x1d,
                0x28,
                0x4c,
                6,
                0,
                0x30,
                0x45,
                firstByte,
                secondByte,
                widthModifier.get(textStyle),
                heightModifier.get(textStyle),
        };

        buffer.add(msg);
    }
}
