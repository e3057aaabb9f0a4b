package printer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Draws a barcode into a Bitmap: the bars, height dots tall, then the readable characters in a
 * band of TEXT_HEIGHT dots under them.
 */
abstract class BarcodeGenerator {

    static final int TEXT_HEIGHT = 30;

    final int height;
    Bitmap bitmap;

    /**
     * Height is the bar height in dots. The bitmap is TEXT_HEIGHT taller to hold the text band.
     */
    BarcodeGenerator(int height) {
        this.height = height;
    }

    public abstract void printBarcode(byte[] barcodeData, PrinterCommands.BarcodeMode mode);

    /**
     * Each '1' of the pattern is a black module moduleWidth dots wide, each '0' a white one.
     */
    void printBars(String pattern, Integer moduleWidth) {
        bitmap = Bitmap.createBitmap(pattern.length() * moduleWidth, height + TEXT_HEIGHT, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        for (int i = 0; i < pattern.length(); i++) {
            if (pattern.charAt(i) == '1') {
                canvas.drawRect(i * moduleWidth, 0, (i + 1) * moduleWidth, height, paint);
            }
        }
    }

    /**
     * Draws the characters centred under the bars; negative values are function codes and are
     * left out.
     */
    void printCharacters(int[] values) {
        StringBuilder text = new StringBuilder();
        for (int value : values) {
            if (value >= 0) {
                text.append((char) value);
            }
        }

        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(false);
        // The text is 24 dots tall, and its baseline sits 6 dots above the bottom of the bitmap.
        paint.setTextSize(TEXT_HEIGHT - 6);
        paint.setTextAlign(Paint.Align.CENTER);
        new Canvas(bitmap).drawText(text.toString(), bitmap.getWidth() / 2f, height + TEXT_HEIGHT - 6, paint);
    }
}
