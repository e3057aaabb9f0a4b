package printer;

/**
 * Star dot impact: the commands of ByteCommandPrinter but for spacing, font, tabs and text size.
 */
class StarDotImpactPrinter extends ByteCommandPrinter {

    @Override
    public void setCharacterSpacing(int spacing) {
        CharacterSpacingCommands.writeSpacingAlt(buffer, spacing);
    }

    @Override
    public void setFontType(FontType fontType) {
        // Uses writeFontSize for the font type.
        FontCommands.writeFontSize(buffer, fontType);
    }

    @Override
    public void setTabPositions(int[] tabPositions) {
        TabCommands.writeNoTab(buffer, tabPositions);
    }

    @Override
    public void setTextSize(CharacterSize textSize, int spaceBetweenTextLines) {
        // Uses writeFontScale for the text size.
        TextSizeCommands.writeFontScale(buffer, textSize, spaceBetweenTextLines);
    }
}
