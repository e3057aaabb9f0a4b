/*
 * Maps each printer operation onto one static command writer and passes the inherited buffer. Each
 * call therefore appends its own byte array, in call order, and nothing is sent from here. The
 * tests read the collected bytes with toByteArray. All range checks live in the writers: line
 * spacing, margin and position are clamped to 0..255, and character size to 0..5.
 */
package printer;

/**
 * ESC/POS printers; each setter appends its command bytes to the shared buffer immediately.
 */
class EscPosPrinter extends AbstractPrinter {

    @Override
    public void setLineSpacing(int lineSpacing) {
        // Uses the three-byte 1b 33 n form, with n clamped to 0..255.
        LineSpacingCommands.writeLineSpacing(buffer, lineSpacing);
    }

    @Override
    public void resetState() {
        NoOpCommands.writeEmptyRecord(buffer);
    }

    @Override
    public void writeImage(byte[] data, BarcodeType type, BarcodeMode mode, int height, boolean readable) {
        // Uses the 1d 6b framing with the 0x00 terminator.
        BarcodeCommands.writeBarcodeData(buffer, data, type, mode, height, readable);
    }

    @Override
    public void setCharacterSet(CodePage pageCode) {
        // The page byte is the CodePage ordinal, so reordering that enum changes the byte sent.
        CharacterSetCommands.writeCharacterSet(buffer, pageCode);
    }

    @Override
    public void setCharacterSize(int size) {
        CharacterSizeCommands.writeCharacterSize(buffer, size);
    }

    @Override
    public void writeImageWithMode(byte[] data, BarcodeType type, BarcodeMode mode, int height, boolean readable, int lineSpacing) {
        // Line spacing is appended before the barcode so that it is already set when the barcode
        // arrives. The two commands stay separate arrays in the buffer.
        setLineSpacing(lineSpacing);
        writeImage(data, type, mode, height, readable);
    }

    @Override
    protected void writeRaster(RasterImage image, int mode, boolean highDensity, boolean disableSpooling) {
        // Raster images go out with the 1d 76 30 prefix.
        // BitmapTest.widthScaleAndModeShowInTheHeader checks this header for the EscPos model.
        RasterCommands.writeRasterAlt(buffer, image, mode, highDensity, disableSpooling);
    }

    @Override
    public void setPosition(int column, int row) {
        PositionCommands.writePosition(buffer, column, row);
    }

    @Override
    public void sendPulse(PrinterSwitch printerSwitch, int pulsePower) {
        PulseCommands.writePulse(buffer, printerSwitch, pulsePower);
    }

    @Override
    public void setUnderline(boolean underline) {
        UnderlineCommands.writeUnderlineBoth(buffer, underline);
    }

    @Override
    public void setBold(boolean bold) {
        EmphasisCommands.writeEmphasis(buffer, bold);
    }

    @Override
    public void endDocument() {
        DocumentCommands.writeEnd(buffer);
    }

    @Override
    public void setHighlight(ValidationResult highlightMode) {
        HighlightCommands.writeHighlight(buffer, highlightMode);
    }

    @Override
    public void setCharacterSpacing(int spacing) {
        CharacterSpacingCommands.writeSpacingZero(buffer, spacing);
    }

    @Override
    public void setMarginLeft(int marginLeftPosition) {
        MarginCommands.writeMarginLeft(buffer, marginLeftPosition);
    }

    @Override
    public void setTextSize(CharacterSize textSize, int spaceBetweenTextLines) {
        TextSizeCommands.writeTextSize(buffer, textSize, spaceBetweenTextLines);
    }

    @Override
    public void cutPaper(CutType cutType) {
        CutCommands.writeCut(buffer, cutType);
    }

    @Override
    public void sendRaw(byte[] text) {
        RawBytesCommands.addBytes(buffer, text);
    }

    @Override
    public void setFontType(FontType fontType) {
        FontCommands.writeFontSelect(buffer, fontType);
    }

    @Override
    public void setPrintMode(InternationalCharset charset) {
        // Uses the three-byte 1b 52 n charset form, not the four-byte Alt form.
        InternationalCharsetCommands.writeCharset(buffer, charset);
    }

    @Override
    public void setAlignment(int printDirection) {
        // This int overload writes a print-direction command. The Alignment overload below writes
        // the 1b 1d 61 alignment command instead.
        PrintDirectionCommands.writeDirectionEmpty(buffer, printDirection);
    }

    @Override
    public void setTabPositions(int[] tabPositions) {
        TabCommands.writeTabs(buffer, tabPositions);
    }

    @Override
    public void setAlignment(Alignment alignment) {
        AlignmentCommands.writeAlignment(buffer, alignment);
    }

    @Override
    public void setInverted(boolean inverted) {
        // Writes the two-byte-prefix 1d 42 form with 0 or 1, not the 1b 34/35 form.
        InverseCommands.writeInverted(buffer, inverted);
    }
}
