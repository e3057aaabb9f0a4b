package printer;

class ByteCommandPrinter extends AbstractPrinter {

    private boolean alternateRaster = false;

    @Override
    public void setLineSpacing(int lineSpacing) {
        CodePageCommands.writeCodePage(buffer, lineSpacing);
    }

    @Override
    public void resetState() {
        NoOpCommands.writeEmptyBlock(buffer);
        alternateRaster = false;
    }

    @Override
    public void writeImage(byte[] rasterImage, BarcodeType imageType, BarcodeMode scalePercent,
                           int heightPixels, boolean resizePermitted) {
        ImageCommands.writeImageData(buffer, rasterImage, imageType, scalePercent, heightPixels, resizePermitted);
    }

    @Override
    public void setCharacterSet(CodePage dotsPerInchDensity) {
        CharacterSetCommands.writeCharacterSet(buffer, dotsPerInchDensity);
    }

    @Override
    public void setCharacterSize(int dotsPerInchDensity) {
        DensityCommands.writeDensity(buffer, dotsPerInchDensity);
    }

    @Override
    public void writeImageWithMode(byte[] rasterImage, BarcodeType imageType, BarcodeMode scalePercent,
                                   int heightPixels, boolean resizePermitted, int lineSpacing) {
        setLineSpacing(lineSpacing);
        writeImage(rasterImage, imageType, scalePercent, heightPixels, resizePermitted);
    }


    @Override
    protected void writeRaster(RasterImage raster, int m, boolean highDensity, boolean disableSpooling) {
        if (!alternateRaster) {
            RasterCommands.writeRaster(buffer, raster, m, highDensity, disableSpooling);
        } else {
            RasterCommands.writeRasterAlt(buffer, raster, m, highDensity, disableSpooling);
        }
    }


    @Override
    public void setPosition(int column, int row) {
        PositionCommands.writePosition(buffer, column, row);
    }

    @Override
    public void printBarcode(PrinterSwitch barcodeType, int length) {
        PulseCommands.writePulseTimed(buffer, barcodeType, length);
    }

    @Override
    public void setUnderline(boolean mode) {
        UnderlineCommands.writeUnderlineThick(buffer, mode);
    }

    @Override
    public void setBold(boolean mode) {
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
        CharacterSpacingCommands.writeSpacing(buffer, charactersPerInch);
    }

    @Override
    public void setMarginLeft(int charactersPerInch) {
        MarginCommands.writeMarginLeft(buffer, charactersPerInch);
    }


    @Override
    public void setTextSize(CharacterSize multiplier, int typeCode) {
        TextSizeCommands.writeTextStyle(buffer, multiplier, typeCode);
    }

    @Override
    public void cutPaper(CutType cutType) {
        CutCommands.writeCutPlain(buffer, cutType);
    }

    @Override
    public void sendRaw(byte[] codePage) {
        RawBytesCommands.addBytes(buffer, codePage);
    }

    @Override
    public void setFontType(FontType fontType) {
        FontCommands.writeFontAlt(buffer, fontType);
    }

    @Override
    public void setPrintMode(InternationalCharset priceColumn) {
        ModeCommands.writePrintMode(buffer, priceColumn);
    }

    @Override
    public void setAlignment(int rightToLeft) {
        PrintDirectionCommands.writeDirection(buffer, rightToLeft);
    }

    @Override
    public void setTabPositions(int[] tabStops) {
        TabCommands.writeTabsSmall(buffer, tabStops);
    }


    @Override
    public void setAlignment(Alignment leftToRight) {
        AlignmentCommands.writeAlignment(buffer, leftToRight);

    }

    @Override
    public void setInverted(boolean mode) {
        InverseCommands.writeInverted(buffer, mode);
    }

}
