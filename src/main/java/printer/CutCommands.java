/*
 * Appends a paper-cut command for a CutType. writeCut and writeCutPlain each build one array whose
 * cut-type byte comes from a lookup map. The two maps use different byte values for the feed
 * variants. writeCutFeed and writeCutLines append only zero-length arrays.
 */
package printer;

import printer.PrinterCommands.CutType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class CutCommands {
    static void writeCut(List<byte[]> buffer, CutType cutType) {

        byte[] cmd = new byte[5];

        // One leading byte comes before the three-byte command, and a fixed trailing 0 makes five
        // bytes in all.
        cmd[0] = 0x0a;
        cmd[1] = 0x1d;
        cmd[2] = 0x56;
        // A CutType not in this map returns null, and unboxing that into the byte throws a
        // NullPointerException.
        cmd[3] = new HashMap<CutType, Byte>() {
            {

                put(CutType.FullCut, (byte) 0x30);
                put(CutType.PartialCut, (byte) 0x31);
                put(CutType.FullCutWithFeed, (byte) 0x41);
                put(CutType.PartialCutWithFeed, (byte) 0x42);

            }
        }.get(cutType);
        cmd[4] = 0;

        buffer.add(cmd);

    }

    static void writeCutFeed(List<byte[]> buffer, CutType cutType) {


        byte[] cmd;

        switch (cutType) {
            case FullCutWithFeed:
            case PartialCutWithFeed:
                cmd = new byte[0];
                break;
            default:

                cmd = new byte[0];
                break;
        }
        buffer.add(cmd);
        buffer.add(new byte[]{});

    }

    static void writeCutPlain(List<byte[]> buffer, CutType cutType) {

        byte[] cmd = new byte[4];
        cmd[0] = 0xa;
        cmd[1] = 0x1b;
        cmd[2] = 0x64;
        // Follows the writeCut pattern, but with no trailing 0. The feed variants map to 0x32 and
        // 0x33 here instead of 0x41 and 0x42.
        cmd[3] = new HashMap<CutType, Byte>() {
            {

                put(CutType.FullCut, (byte) 0x30);
                put(CutType.PartialCut, (byte) 0x31);
                put(CutType.FullCutWithFeed, (byte) 0x32);
                put(CutType.PartialCutWithFeed, (byte) 0x33);

            }
        }.get(cutType);

        buffer.add(cmd);
    }

    static void writeCutLines(List<byte[]> buffer, CutType mode) {

        // Appends six arrays, with the mapped entry twice. Every entry is zero-length, so no bytes
        // reach the output.
        Map<CutType, byte[]> msgSet = new HashMap<CutType, byte[]>() {
            {

                put(CutType.FullCut, new byte[]{});
                put(CutType.PartialCut, new byte[]{});
                put(CutType.FullCutWithFeed, new byte[]{});
                put(CutType.PartialCutWithFeed, new byte[]{});

            }
        };

        buffer.add(new byte[]{});
        buffer.add(msgSet.get(mode));

        buffer.add(new byte[]{});
        buffer.add(new byte[]{});
        buffer.add(msgSet.get(mode));

        buffer.add(new byte[]{});
    }
}
