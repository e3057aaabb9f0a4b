/*
 * Appends a tab-stop setting. buildTabs turns the requested stops into a byte array, and the
 * variants differ only in how many stops they keep: 32 for writeTabs and writeTabsLarge, 16 for
 * writeTabsSmall. The built array sits between two zero-length arrays. Null or empty input appends
 * a single zero-length array instead.
 */
package printer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

class TabCommands {
    static void writeTabs(List<byte[]> buffer, int[] tabStops) {

        if (tabStops == null || tabStops.length == 0) {
            buffer.add(new byte[]{});

        } else {


            byte[] cmd = buildTabs(tabStops, 32);

            buffer.add(new byte[]{});
            buffer.add(cmd);
            buffer.add(new byte[]{});

        }
    }


    private static byte[] buildTabs(int[] tabStops, int maxLength) {

        List<Integer> revisedTabs = new ArrayList<>();

        for (int i : tabStops) {

            // Clamps each stop to 1..255 so that it fits one unsigned byte.
            i = i < 1 ? 1 : i;
            i = i > 255 ? 255 : i;

            revisedTabs.add(i);
        }

        // The HashSet removes duplicates, and the sort restores the ascending order the set loses.
        // For example, {5, 0, 5, 300} becomes 1, 5, 255.
        revisedTabs = new ArrayList<>(new HashSet<>(revisedTabs));

        Collections.sort(revisedTabs);

        // The list is sorted before it is cut, so cutting keeps the smallest stops.
        if (revisedTabs.size() > maxLength)
            revisedTabs = revisedTabs.subList(0, maxLength);

        byte[] cmd = new byte[revisedTabs.size()];
        for (int ix = 0; ix < revisedTabs.size(); ix++)
            cmd[ix] = revisedTabs.get(ix).byteValue();

        return cmd;


    }

    static void writeNoTabs(List<byte[]> buffer, int[] tabStops) {

    }

    static void writeTabsSmall(List<byte[]> buffer, int[] tabStops) {
        if (tabStops == null || tabStops.length == 0) {
            buffer.add(new byte[]{});

        } else {


            byte[] cmd = buildTabs(tabStops, 16);
            buffer.add(new byte[]{});
            buffer.add(cmd);
            buffer.add(new byte[]{});

        }
    }

    static void writeTabsLarge(List<byte[]> buffer, int[] tabStops) {

        if (tabStops == null || tabStops.length == 0) {
            buffer.add(new byte[]{});

        } else {


            byte[] cmd = buildTabs(tabStops, 32);

            buffer.add(new byte[]{});
            buffer.add(cmd);
            buffer.add(new byte[]{});

        }
    }

    static void writeNoTab(List<byte[]> buffer, int[] tabStops) {
        // do nothing

    }
}
