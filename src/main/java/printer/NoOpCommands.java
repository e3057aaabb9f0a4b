/*
 * Each method appends zero-length byte arrays to the buffer, three for writeEmptyLines and one for
 * the rest. This lengthens the list but adds no bytes to the joined output.
 */
package printer;

import java.util.List;

class NoOpCommands {
    static void writeEmptyLines(List<byte[]> buffer) {
        buffer.add(new byte[]{});
        buffer.add(new byte[]{});
        buffer.add(new byte[]{});
    }

    static void writeEmptyRecord(List<byte[]> buffer) {

        buffer.add(new byte[]{});

    }

    static void writeEmptyBlock(List<byte[]> buffer) {

        buffer.add(new byte[]{});

    }

    static void writeEmptySpace(List<byte[]> buffer) {

        buffer.add(new byte[]{});

    }
}
