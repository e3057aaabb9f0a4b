/*
 * Implements PrinterCommands for the StarLine model by passing each call to a static command
 * helper along with the buffer inherited from AbstractPrinter. Where several helper variants
 * exist, this class picks its own, such as the thick underline, plain cut, alternate text size and
 * font, and small tab forms.
 */
package printer;

class StarLinePrinter extends AbstractPrinter {
    private boolean resetPending = false;

    @Override
    public void setLineSpacing(int lineSpacing) {
        LineSpacingCommands.writeLineSpacing(buffer, lineSpacing);
    }

    @Override
    public void resetState() {
        NoOpCommands.writeEmptyBlock(buffer);
        resetPending = false;
    }

    @Override
    public void writeImage(byte[] data, PrinterCommands.BarcodeType type, PrinterCommands.BarcodeMode mode, int height, boolean readable) {
        // Barcode type, mode, height and readable flag go to BarcodeCommands unchanged; this class
        // adds no checks of its own.
        BarcodeCommands.writeBarcode(buffer, data, type, mode, height, readable);
    }

    @Override
    public void setCharacterSet(PrinterCommands.CodePage pageCode) {
        CharacterSetCommands.writeCharacterSet(buffer, pageCode);
    }

    @Override
    public void setCharacterSize(int size) {
        CharacterSizeCommands.writeCharacterSize(buffer, size);
    }

    @Override
    public void writeImageWithMode(byte[] data, PrinterCommands.BarcodeType type, PrinterCommands.BarcodeMode mode, int height, boolean readable, int lineSpacing) {
        // Spacing is issued before the barcode so the barcode follows the new spacing command.
        setLineSpacing(lineSpacing);
        writeImage(data, type, mode, height, readable);
    }

    @Override
    protected void writeRaster(RasterImage image, int mode, boolean highDensity, boolean disableSpooling) {
        // Overrides AbstractPrinter's protected raster hook, forwarding the image and all flags
        // unchanged.
        RasterCommands.writeRaster(buffer, image, mode, highDensity, disableSpooling);
    }

    @Override
    public void setPosition(int column, int row) {
        PositionCommands.writePosition(buffer, column, row);
    }

    @Override
    public void sendPulse(PrinterCommands.PrinterSwitch printerSwitch, int pulsePower) {
        // Uses the timed pulse helper; pulsePower is passed through here without any range check.
        PulseCommands.writePulseTimed(buffer, printerSwitch, pulsePower);
    }

    @Override
    public void setUnderline(boolean underline) {
        UnderlineCommands.writeUnderlineThick(buffer, underline);
    }

    @Override
    public void setBold(boolean bold) {
        EmphasisCommands.writeEmphasis(buffer, bold);
    }

    @Override
    public void endDocument() {
        DocumentCommands.writeEndDocument(buffer);
    }

    @Override
    public void setHighlight(PrinterCommands.ValidationResult highlightMode) {
        HighlightCommands.writeHighlight(buffer, highlightMode);
    }

    @Override
    public void setCharacterSpacing(int spacing) {
        CharacterSpacingCommands.writeSpacing(buffer, spacing);
    }

    @Override
    public void setMarginLeft(int marginLeftPosition) {
        MarginCommands.writeMarginLeft(buffer, marginLeftPosition);
    }

    @Override
    public void setTextSize(PrinterCommands.CharacterSize textSize, int spaceBetweenTextLines) {
        TextSizeCommands.writeTextSizeAlt(buffer, textSize, spaceBetweenTextLines);
    }

    @Override
    public void cutPaper(PrinterCommands.CutType cutType) {
        CutCommands.writeCutPlain(buffer, cutType);
    }

    @Override
    public void sendRaw(byte[] text) {
        RawBytesCommands.addBytes(buffer, text);
    }

    @Override
    public void setFontType(PrinterCommands.FontType fontType) {
        FontCommands.writeFontAlt(buffer, fontType);
    }

    @Override
    public void setPrintMode(PrinterCommands.InternationalCharset charset) {
        InternationalCharsetCommands.writeCharset(buffer, charset);
    }

    @Override
    public void setAlignment(int printDirection) {
        // The int overload writes a print direction through PrintDirectionCommands; text alignment
        // goes through the Alignment overload below.
        PrintDirectionCommands.writeDirection(buffer, printDirection);
    }

    @Override
    public void setTabPositions(int[] tabPositions) {
        // Tab stops go through the small-tab helper, with the array passed as is.
        TabCommands.writeTabsSmall(buffer, tabPositions);
    }

    @Override
    public void setAlignment(PrinterCommands.Alignment alignment) {
        AlignmentCommands.writeAlignment(buffer, alignment);
    }

    @Override
    public void setInverted(boolean inverted) {
        InverseCommands.writeInverse(buffer, inverted);
    }
}
