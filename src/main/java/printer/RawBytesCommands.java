package printer;

import java.util.List;

class RawBytesCommands {
    /**
     * A null array is dropped. Any other array is added by reference, not copied.
     */
    static void addBytes(List<byte[]> buffer, byte[] bytes) {

        if (bytes == null)
            return;

        buffer.add(bytes);

    }
}
