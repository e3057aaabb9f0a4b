/*
 * Concrete printer that sends each abstract setter to one static command helper, which writes into
 * the inherited buffer. Nearly every method is a one-line delegation, so the byte format is fixed
 * by which helper variant is picked here, such as writeUnderlineThick, writeCutPlain or
 * writeTabsSmall. The one piece of state, alternateRaster, picks between two raster encoders.
 * resetState sets it back to false after appending an empty block.
 */
package printer;

class ByteCommandPrinter extends AbstractPrinter {

    /**
     * Chooses the raster encoder in writeRaster. It starts false and resetState sets it back to
     * false.
     */
    private boolean alternateRaster = false;

    @Override
    public void setLineSpacing(int lineSpacing) {
        LineSpacingCommands.writeLineSpacingAlt(buffer, lineSpacing);
    }

    @Override
    public void resetState() {
        // Appends one zero-length array, which adds no bytes to the output of toByteArray.
        NoOpCommands.writeEmptyBlock(buffer);
        alternateRaster = false;
    }

    @Override
    public void writeImage(byte[] data, BarcodeType type, BarcodeMode mode,
                           int height, boolean readable) {
        BarcodeCommands.writeBarcodeData(buffer, data, type, mode, height, readable);
    }

    @Override
    public void setCharacterSet(CodePage codePage) {
        CharacterSetCommands.writeCharacterSet(buffer, codePage);
    }

    @Override
    public void setCharacterSize(int size) {
        CharacterSizeCommands.writeCharacterSize(buffer, size);
    }

    @Override
    public void writeImageWithMode(byte[] data, BarcodeType type, BarcodeMode mode,
                                   int height, boolean readable, int lineSpacing) {
        // Spacing is queued first so that it comes before the barcode data in the buffer.
        setLineSpacing(lineSpacing);
        writeImage(data, type, mode, height, readable);
    }


    @Override
    protected void writeRaster(RasterImage raster, int mode, boolean highDensity, boolean disableSpooling) {
        if (!alternateRaster) {
            RasterCommands.writeRaster(buffer, raster, mode, highDensity, disableSpooling);
        } else {
            RasterCommands.writeRasterAlt(buffer, raster, mode, highDensity, disableSpooling);
        }
    }


    @Override
    public void setPosition(int column, int row) {
        PositionCommands.writePosition(buffer, column, row);
    }

    @Override
    public void sendPulse(PrinterSwitch printerSwitch, int pulsePower) {
        // writePulseTimed divides the value by 10 and clamps the result to 1..127.
        PulseCommands.writePulseTimed(buffer, printerSwitch, pulsePower);
    }

    @Override
    public void setUnderline(boolean mode) {
        // The thick variant uses 0x31 for on, where writeUnderline uses 0x32.
        UnderlineCommands.writeUnderlineThick(buffer, mode);
    }

    @Override
    public void setBold(boolean mode) {
        // The Alt variant puts the on/off choice in the second byte, which makes two-byte
        // commands.
        EmphasisCommands.writeEmphasisAlt(buffer, mode);
    }

    @Override
    public void endDocument() {
        DocumentCommands.writeEnd(buffer);
    }

    @Override
    public void setHighlight(ValidationResult mode) {
        HighlightCommands.writeHighlight(buffer, mode);
    }

    @Override
    public void setCharacterSpacing(int charactersPerInch) {
        // writeSpacing sends one mode for values up to 24 and another mode for anything above 24.
        CharacterSpacingCommands.writeSpacing(buffer, charactersPerInch);
    }

    @Override
    public void setMarginLeft(int marginLeftPosition) {
        MarginCommands.writeMarginLeft(buffer, marginLeftPosition);
    }


    @Override
    public void setTextSize(CharacterSize textSize, int spaceBetweenTextLines) {
        // The line spacing argument becomes the int code that writeTextStyle encodes as two bytes.
        TextSizeCommands.writeTextStyle(buffer, textSize, spaceBetweenTextLines);
    }

    @Override
    public void cutPaper(CutType cutType) {
        // Four bytes, with the cut type in the final byte.
        CutCommands.writeCutPlain(buffer, cutType);
    }

    @Override
    public void sendRaw(byte[] bytes) {
        RawBytesCommands.addBytes(buffer, bytes);
    }

    @Override
    public void setFontType(FontType fontType) {
        FontCommands.writeFontAlt(buffer, fontType);
    }

    @Override
    public void setPrintMode(InternationalCharset charset) {
        InternationalCharsetCommands.writeCharsetAlt(buffer, charset);
    }

    /**
     * This int overload sets a print direction through writeDirection, which appends nothing when
     * the value is 0 or negative.
     */
    @Override
    public void setAlignment(int printDirection) {
        PrintDirectionCommands.writeDirection(buffer, printDirection);
    }

    @Override
    public void setTabPositions(int[] tabStops) {
        // Keeps at most 16 distinct stops, clamped to 1..255 and sorted, with a zero-length array
        // before and after them.
        TabCommands.writeTabsSmall(buffer, tabStops);
    }


    @Override
    public void setAlignment(Alignment alignment) {
        // This enum overload is the one called by the aligned writes in AbstractPrinter.
        AlignmentCommands.writeAlignment(buffer, alignment);

    }

    @Override
    public void setInverted(boolean mode) {
        InverseCommands.writeInverted(buffer, mode);
    }

}
