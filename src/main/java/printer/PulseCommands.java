/*
 * Appends a pulse command for one of two switches. Each variant scales the value down, clamps it
 * and writes it twice. The switch byte comes from a small map. writeNoPulse appends nothing.
 */
package printer;

import printer.PrinterCommands.PrinterSwitch;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class PulseCommands {
    static void writePulse(List<byte[]> buffer, PrinterSwitch printerSwitch, int value) {

        Map<PrinterSwitch, Byte> pinFinder = new HashMap<PrinterSwitch, Byte>() {
            {

                put(PrinterSwitch.No1, (byte) 0x30);
                put(PrinterSwitch.No2, (byte) 0x31);

            }
        };

        // Halved and then clamped to 1..255: 200 becomes 100, 1 becomes 0 and then 1, and 600
        // becomes 255.
        value /= 2;
        value = value < 1 ? 1 : value;
        value = value > 255 ? 255 : value;

        byte[] cmd = new byte[5];

        cmd[0] = 0x1b;
        cmd[1] = 0x70;
        // A switch other than No1 or No2 returns null, and unboxing it throws a
        // NullPointerException.
        cmd[2] = pinFinder.get(printerSwitch);
        cmd[3] = (byte) value;
        cmd[4] = (byte) value;

        buffer.add(cmd);

    }

    static void writeNoPulse(List<byte[]> buffer, PrinterSwitch printerSwitch, int value) {

    }

    static void writePulseTimed(List<byte[]> buffer, PrinterSwitch printerSwitch, int value) {


        Map<PrinterSwitch, Byte> pinFinder = new HashMap<PrinterSwitch, Byte>() {
            {

                put(PrinterSwitch.No1, (byte) 0x07);
                put(PrinterSwitch.No2, (byte) 0x1A);

            }
        };

        // Divided by 10 and clamped to 1..127: 200 becomes 20, and 5 becomes 0 and then 1. Here
        // the switch byte goes last, where writePulse puts it third.
        value /= 10;
        value = value < 1 ? 1 : value;
        value = value > 127 ? 127 : value;

        byte[] cmd = new byte[5];

        cmd[0] = 0x1b;
        cmd[1] = 0x07;
        cmd[2] = (byte) value;
        cmd[3] = (byte) value;
        cmd[4] = pinFinder.get(printerSwitch);


        buffer.add(cmd);
    }
}
