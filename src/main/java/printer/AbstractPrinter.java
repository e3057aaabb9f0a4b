/*
 * Collects printer commands as a list of byte arrays in memory and joins them into one array when
 * asked. Subclasses supply the basic setters (alignment, bold, underline, inversion, position,
 * raster, pulse, raw send), and each of them appends to the shared list. The convenience methods
 * here combine those setters, usually by setting a mode, sending the data and then restoring a
 * default. The order of calls is the order of the output bytes, because toByteArray joins the list
 * in insertion order.
 */
package printer;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

abstract class AbstractPrinter implements PrinterCommands {

    /**
     * Shared with subclasses. Each entry is one command or data chunk, kept in the order it was
     * issued.
     */
    List<byte[]> buffer = new ArrayList<>();

    @Override
    abstract public void setLineSpacing(int n);

    @Override
    abstract public void writeImage(byte[] data, BarcodeType type, BarcodeMode mode, int height, boolean readable);

    @Override
    public void appendBytes(byte[] content) {
        // A null array is dropped by addBytes, so nothing is appended for it.
        RawBytesCommands.addBytes(buffer, content);
    }

    protected abstract void writeRaster(RasterImage image, int mode, boolean highDensity, boolean disableSpooling);

    public abstract void setPosition(int column, int row);

    public abstract void sendPulse(PrinterSwitch printerSwitch, int value);


    @Override
    public void writeWithCode(byte[] bytes, int lineSpacing) {

        // Spacing is queued before the data so that it comes first in the output. It is not
        // restored afterwards.
        setLineSpacing(lineSpacing);
        sendRaw(bytes);

    }

    @Override
    public void printBitmap(Bitmap bitmap, boolean dither, int width, boolean scaleHeight, Rotation rotation, Alignment alignment) {
        RasterImage raster = new RasterImage(bitmap, dither, width, scaleHeight, rotation);
        // The alignment is reset to Left after the raster so that later output is not affected.
        // Unlike writeBitmap, this passes false as the last flag.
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
    public void writeBitmap(Bitmap bitmap, boolean dither, int width, boolean scaleHeight, Rotation rotation) {

        RasterImage raster = new RasterImage(bitmap, dither, width, scaleHeight, rotation);
        // Uses fixed mode 0 and low density. writeBitmapMode is the variant that takes a caller
        // mode.
        writeRaster(raster, 0, false, true);

    }

    @Override
    public void writeBitmapMode(Bitmap bitmap, boolean dither, int width, boolean scaleHeight, Rotation rotation, int mode
    ) {
        RasterImage raster = new RasterImage(bitmap, dither, width, scaleHeight, rotation);
        writeRaster(raster, mode, true, true);

    }


    @Override
    public void writeImageAligned(byte[] data, BarcodeType type, BarcodeMode mode, int height, boolean readable, Alignment alignment) {
        setAlignment(alignment);
        writeImage(data, type, mode, height, readable);
        setAlignment(Alignment.Left);
    }

    @Override
    public void writeAtPosition(byte[] bytes, int column, int row) {

        setPosition(column, row);
        sendRaw(bytes);
        // Returns to position (1, 1), not to whatever position was set before.
        setPosition(1, 1);
    }

    @Override
    public abstract void sendRaw(byte[] bytes);

    @Override
    public void writeEmphasized(byte[] bytes) {

        // This toggles inverted mode, not bold. Bold is what writeDoubleStrike uses.
        setInverted(true);
        sendRaw(bytes);
        setInverted(false);

    }

    @Override
    public byte[] toByteArray() {

        // Works in two passes: it sums the lengths to size the result exactly, then copies every
        // byte in list order. For example, arrays of 3 and 2 bytes give 5 bytes. An empty buffer
        // gives an empty array, and the buffer itself is left as it is.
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
    public abstract void setAlignment(Alignment alignment);

    @Override
    public abstract void setInverted(boolean mode);

    @Override
    public void printBarcodeDefault(PrinterSwitch printerSwitch) {
        // With ByteCommandPrinter, writePulseTimed divides this fixed 200 by 10, so the command
        // carries 20.
        sendPulse(printerSwitch, 200);
    }

}
