/*
 * Appends end commands: writeEnd adds a lone 0x0c byte, and writeEndDocument adds a fixed six-byte
 * sequence.
 */
package printer;

import java.util.List;

class DocumentCommands {
    static void writeEnd(List<byte[]> buffer) {

        buffer.add(new byte[]{0x0c});

    }

    static void writeEndDocument(List<byte[]> buffer) {

        buffer.add(new byte[]{0x1b, 0x1d, 0x03, 0x04, 0x00, 0x00});

    }
}
