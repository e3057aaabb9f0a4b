package printer;

import android.graphics.Bitmap;

/**
 * Star graphics-only printers: the commands of StarLinePrinter but for the text formatting ones,
 * and Code128 barcodes drawn as raster pictures.
 */
class StarGraphicPrinter extends StarLinePrinter {

    /**
     * Writes empty lines in place of StarLinePrinter's reset.
     */
    @Override
    public void resetState() {
        NoOpCommands.writeEmptyLines(buffer);
    }

    /**
     * Code128 has no command here: Code128Barcode draws it, cut to the bars unless the readable
     * text is asked for, and it goes out as a raster picture. Malformed data writes nothing.
     */
    @Override
    public void writeImage(byte[] data, BarcodeType type, BarcodeMode mode, int height, boolean readable) {
        // Every other symbology goes through StarLinePrinter's barcode command.
        if (type != BarcodeType.Code128) {
            super.writeImage(data, type, mode, height, readable);
            return;
        }

        // The barcode height is passed through as the bar height in dots.
        Code128Barcode barcode = new Code128Barcode(height);
        barcode.printBarcode(data, mode);
        // A null bitmap means printBarcode drew nothing, and then no bytes are written.
        if (barcode.bitmap == null)
            return;

        // Cropping to barcode.height removes the TEXT_HEIGHT band of text under the bars.
        Bitmap picture = readable ? barcode.bitmap
                : Bitmap.createBitmap(barcode.bitmap, 0, 0, barcode.bitmap.getWidth(), barcode.height);
        // The picture is only black and white, so it is sent at its own width with no dither, no
        // scaling and no rotation. Mode is 0, density normal and spooling on.
        writeRaster(new RasterImage(picture, false, picture.getWidth(), false, Rotation.Normal), 0, false, false);
    }

    @Override
    public void setCharacterSpacing(int spacing) {
        CharacterSpacingCommands.writeSpacingNone(buffer, spacing);
    }

    @Override
    public void cutPaper(CutType cutType) {
        CutCommands.writeCutLines(buffer, cutType);
    }

    @Override
    public void setBold(boolean bold) {
        EmphasisCommands.writeNoEmphasis(buffer, bold);
    }

    @Override
    public void setFontType(FontType fontType) {
        FontCommands.writeNoFont(buffer, fontType);
    }

    @Override
    public void setAlignment(int printDirection) {
        PrintDirectionCommands.writeDirectionNone(buffer, printDirection);
    }

    @Override
    public void setTabPositions(int[] tabPositions) {
        TabCommands.writeNoTabs(buffer, tabPositions);
    }

    @Override
    public void setTextSize(CharacterSize textSize, int spaceBetweenTextLines) {
        TextSizeCommands.writeNoTextSize(buffer, textSize, spaceBetweenTextLines);
    }

    @Override
    public void setUnderline(boolean underline) {
        UnderlineCommands.writeNoUnderline(buffer, underline);
    }
}
