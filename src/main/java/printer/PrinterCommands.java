/*
 * Declares the commands callers use for every printer protocol, together with the enums those
 * commands take. PrinterFactory returns this interface, so calling code issues text, barcode,
 * image, cut and formatting commands without knowing which protocol class receives them. All
 * methods except toByteArray return void.
 */
package printer;

import android.graphics.Bitmap;

public interface PrinterCommands {
    /**
     * Used as the parameter of setHighlight; StarLinePrinter passes it straight to
     * HighlightCommands.
     */
    enum ValidationResult {
        Invalid,
        Valid,
        ValidWithDetection
    }

    enum CharacterSize {
        Normal,
        DoubleWidth,
        DoubleHeight,
        DoubleWidthDoubleHeight
    }

    enum Alignment {
        Left,
        Center,
        Right
    }

    enum InternationalCharset {
        USA,
        France,
        Germany,
        UK,
        Denmark,
        Sweden,
        Italy,
        Spain,
        Japan,
        Norway,
        Denmark2,
        Spain2,
        LatinAmerica,
        Korea,
        Ireland,
        Legal
    }

    enum CodePage {
        CP437,
        CP737,
        CP772,
        CP774,
        CP851,
        CP852,
        CP855,
        CP857,
        CP858,
        CP860,
        CP861,
        CP862,
        CP863,
        CP864,
        CP865,
        CP866,
        CP869,
        CP874,
        CP928,
        CP932,
        CP998,
        CP999,
        CP1001,
        CP1250,
        CP1251,
        CP1252,
        CP2001,
        CP3001,
        CP3002,
        CP3011,
        CP3012,
        CP3021,
        CP3041,
        CP3840,
        CP3841,
        CP3843,
        CP3844,
        CP3845,
        CP3846,
        CP3847,
        CP3848,
        UTF8,
        Blank
    }

    enum Rotation {
        Normal,
        Right90,
        Left90,
        Rotate180
    }

    enum BarcodeType {
        UPCE,
        UPCA,
        JAN8,
        JAN13,
        Code39,
        ITF,
        Code128,
        Code93,
        NW7
    }

    /**
     * Code128Barcode.printBarcode maps each ExtModeN to the same value as ModeN, so for Code 128
     * the two series pass the same value to printBars.
     */
    enum BarcodeMode {
        Mode1,
        Mode2,
        Mode3,
        Mode4,
        Mode5,
        Mode6,
        Mode7,
        Mode8,
        Mode9,
        ExtMode1,
        ExtMode2,
        ExtMode3,
        ExtMode4,
        ExtMode5,
        ExtMode6,
        ExtMode7,
        ExtMode8,
        ExtMode9
    }

    enum PrinterSwitch {
        No1,
        No2
    }

    enum CutType {
        FullCut,
        PartialCut,
        FullCutWithFeed,
        PartialCutWithFeed
    }

    enum FontType {
        A,
        B
    }

    void setLineSpacing(int lineSpacing);

    void resetState();

    void writeImage(byte[] data, BarcodeType type, BarcodeMode mode, int height, boolean readable);

    void appendBytes(byte[] bytes);

    void setCharacterSet(CodePage pageCode);

    void setCharacterSize(int size);

    /**
     * StarLinePrinter implements this as setLineSpacing followed by writeImage, so the spacing
     * command is issued before the barcode.
     */
    void writeImageWithMode(byte[] data, BarcodeType type, BarcodeMode mode, int height, boolean readable, int lineSpacing);

    /**
     * Sets the line spacing, then sends the data.
     */
    void writeWithCode(byte[] data, int lineSpacing);

    void printBitmap(Bitmap bitmap, boolean dither, int width, boolean scaleHeight, Rotation rotation, Alignment alignment);

    void setUnderline(boolean underline);

    void setBold(boolean bold);

    void writeAligned(byte[] data, Alignment alignment);

    void endDocument();

    void setHighlight(ValidationResult modeValue);

    void setCharacterSpacing(int spacing);

    void writeDoubleStrike(byte[] text);

    void writeUnderlined(byte[] text);

    void setMarginLeft(int marginLeftPosition);

    void writeBitmap(Bitmap bitmap, boolean dither, int width, boolean scaleHeight, Rotation rotation);

    void setTextSize(CharacterSize textSize, int spaceBetweenTextLines);

    void writeBitmapMode(Bitmap bitmap, boolean dither, int width, boolean scaleHeight, Rotation rotation, int mode);

    void cutPaper(CutType cutType);

    void writeImageAligned(byte[] data, BarcodeType type, BarcodeMode mode, int height, boolean readable, Alignment alignment);

    void writeAtPosition(byte[] data, int column, int row);

    void sendRaw(byte[] text);

    void writeEmphasized(byte[] data);

    byte[] toByteArray();

    void setFontType(FontType fontType);

    void setPrintMode(InternationalCharset charset);

    /**
     * This int overload and the Alignment overload below differ only in parameter type;
     * StarLinePrinter treats the int as a print direction, so an int argument does not choose
     * Left, Center or Right.
     */
    void setAlignment(int printDirection);

    void setTabPositions(int[] tabPositions);

    void setAlignment(Alignment textAlign);

    void setInverted(boolean inverted);

    void printBarcodeDefault(PrinterSwitch printerSwitch);
}
