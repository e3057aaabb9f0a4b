package printer;

import java.util.List;

class CharacterSizeCommands {
    /**
     * Character expansion: the same multiple, 0 to 5, for height and width.
     */
    static void writeCharacterSize(List<byte[]> buffer, int size) {

        // Clamps the size to 0..5. For example, -1 sends 0 and 9 sends 5.
        size = size < 0 ? 0 : size;
        size = size > 5 ? 5 : size;

        byte[] msg = new byte[]{0x1b, 0x69, (byte) size, (byte) size};

        buffer.add(msg);

    }
}
