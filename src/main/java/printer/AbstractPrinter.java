package printer;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

abstract class AbstractPrinter implements PrinterCommands {

    List<byte[]> buffer = new ArrayList<>();

    @Override
    abstract public void setLineSpacing(int n);

    @Override
    abstract public void writeImage(byte[] rasterImage, BarcodeType imageType, BarcodeMode scale, int height, boolean doubleDensity);

    @Override
    public void appendBytes(byte[] content) {
        RawBytesCommands.addBytes(buffer, content);
    }

    protected abstract void writeRaster(RasterImage image, int m, boolean highDensity, boolean disableSpooling);

    public abstract void setPosition(int column, int row);

    public abstract void printBarcode(PrinterSwitch printerSwitch, int value);


    @Override
    public void writeWithCode(byte[] bytes, int lineSpacing) {

        setLineSpacing(lineSpacing);
        sendRaw(bytes);

    }

    @Override
    public void printBitmap(Bitmap image, boolean doubleDensity, int threshold, boolean lineSpacing, Rotation rotate, Alignment alignment) {
        RasterImage raster = new RasterImage(image, doubleDensity, threshold, lineSpacing, rotate);
        setAlignment(alignment);
        writeRaster(raster, 0, false, false);
        setAlignment(Alignment.Left);
    }


    @Override
    public abstract void setUnderline(boolean mode);

    @Override
    public abstract void setBold(boolean mode);

    @Override
    public void writeAligned(byte[] bytes, Alignment alignment) {
        setAlignment(alignment);
        sendRaw(bytes);
        setAlignment(Alignment.Left);
    }

    @Override
    public void writeDoubleStrike(byte[] bytes) {

        setBold(true);
        sendRaw(bytes);
        setBold(false);

    }


    @Override
    public void writeUnderlined(byte[] bytes) {

        setUnderline(true);
        sendRaw(bytes);
        setUnderline(false);
    }

    @Override
    public void writeBitmap(Bitmap bit, boolean ditherTransparentSpace, int blackPointThreshold, boolean addNoise, Rotation rotate) {

        RasterImage raster = new RasterImage(bit, ditherTransparentSpace, blackPointThreshold, addNoise, rotate);
        writeRaster(raster, 0, false, true);

    }

    @Override
    public void writeBitmapMode(Bitmap image, boolean ditherTransparentSpace, int blackPointThreshold, boolean addNoise, Rotation rotate, int pixelDensityMode
    ) {
        RasterImage raster = new RasterImage(image, ditherTransparentSpace, blackPointThreshold, addNoise, rotate);
        writeRaster(raster, pixelDensityMode, true, true);

    }


    @Override
    public void writeImageAligned(byte[] rasterImage, BarcodeType imageType, BarcodeMode imageScale, int n, boolean doubleDensity, Alignment alignment) {
        setAlignment(alignment);
        writeImage(rasterImage, imageType, imageScale, n, doubleDensity);
        setAlignment(Alignment.Left);
    }

    @Override
    public void writeAtPosition(byte[] bytes, int column, int row) {

        setPosition(column, row);
        sendRaw(bytes);
        setPosition(1, 1);
    }

    @Override
    public abstract void sendRaw(byte[] codePage);

    @Override
    public void writeEmphasized(byte[] bytes) {

        setInverted(true);
        sendRaw(bytes);
        setInverted(false);

    }

    @Override
    public byte[] toByteArray() {

        int length = 0;
        for (byte[] arr : buffer)
            length += arr.length;

        int k = 0;
        byte[] rc = new byte[length];

        for (byte[] arr : buffer)
            for (byte val : arr)
                rc[k++] = val;

        return rc;
    }


    @Override
    public abstract void setAlignment(Alignment leftToRight);

    @Override
    public abstract void setInverted(boolean mode);

    @Override
    public void printBarcodeDefault(PrinterSwitch printerSwitch) {
        printBarcode(printerSwitch, 200);
    }

}
