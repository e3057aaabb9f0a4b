/*
 * Keeps the inherited EscPosPrinter buffer and writers, but sends reset, spacing, cut, font,
 * pulse, tabs, text size and underline to other command writers. Every other call runs
 * EscPosPrinter's code, so bytes still pile up in call order in the same buffer.
 */
package printer;

/**
 * Mobile ESC/POS printers, with no cutter and no drawer: the commands of EscPosPrinter but for
 * these.
 */
class EscPosMobilePrinter extends EscPosPrinter {

    @Override
    public void resetState() {
        // Uses writeEmptySpace in place of the parent's writeEmptyRecord.
        NoOpCommands.writeEmptySpace(buffer);
    }

    @Override
    public void setCharacterSpacing(int spacing) {
        CharacterSpacingCommands.writeSpacingClamp(buffer, spacing);
    }

    @Override
    public void cutPaper(CutType cutType) {
        // Uses writeCutFeed in place of the parent's writeCut.
        CutCommands.writeCutFeed(buffer, cutType);
    }

    @Override
    public void setFontType(FontType fontType) {
        FontCommands.writeFontReset(buffer, fontType);
    }

    @Override
    public void sendPulse(PrinterSwitch printerSwitch, int pulsePower) {
        PulseCommands.writeNoPulse(buffer, printerSwitch, pulsePower);
    }

    @Override
    public void setTabPositions(int[] tabPositions) {
        TabCommands.writeTabsLarge(buffer, tabPositions);
    }

    @Override
    public void setTextSize(CharacterSize textSize, int spaceBetweenTextLines) {
        TextSizeCommands.writeTextStyle(buffer, textSize, spaceBetweenTextLines);
    }

    @Override
    public void setUnderline(boolean underline) {
        // Uses writeUnderline where the parent uses writeUnderlineBoth.
        UnderlineCommands.writeUnderline(buffer, underline);
    }
}
