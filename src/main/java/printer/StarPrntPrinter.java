package printer;

/**
 * StarPRNT: the commands of ByteCommandPrinter (StarPRNTL) but for the text size.
 */
class StarPrntPrinter extends ByteCommandPrinter {

    @Override
    public void setTextSize(CharacterSize textSize, int spaceBetweenTextLines) {
        // Uses writeTextSizeAlt in place of ByteCommandPrinter's text-size writer.
        TextSizeCommands.writeTextSizeAlt(buffer, textSize, spaceBetweenTextLines);
    }
}
