package printer;

import android.graphics.Bitmap;
import android.graphics.Color;

import printer.PrinterCommands.Rotation;

/**
 * A picture as rows of dots: rows[y] holds row y packed 8 dots a byte, leftmost dot in the high
 * bit, 1 for black.
 */
class RasterImage {

    final int width;
    final int height;
    final byte[][] rows;

    /**
     * Rotates the bitmap, scales it to width dots (the height in proportion when scaleHeight is
     * set, else kept) and turns dark dots black, transparent counting as white; dither diffuses
     * the error instead of a plain threshold at mid grey.
     */
    RasterImage(Bitmap bitmap, boolean dither, int width, boolean scaleHeight, Rotation rotation) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);

        // A quarter turn swaps width and height before scaling.
        boolean turned = rotation == Rotation.Right90 || rotation == Rotation.Left90;
        int turnedWidth = turned ? h : w;
        int turnedHeight = turned ? w : h;

        this.width = width;
        // Math.max keeps at least one row when turnedHeight * width is smaller than turnedWidth.
        this.height = scaleHeight ? Math.max(1, turnedHeight * width / turnedWidth) : turnedHeight;

        // Grey level of each dot, 0 black to 255 white, taken from the nearest source pixel.
        int[] grey = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Maps each output dot back through the rotation to the nearest source pixel, with
                // no averaging.
                int tx = x * turnedWidth / width;
                int ty = y * turnedHeight / height;
                int sx, sy;
                switch (rotation) {
                    case Right90:
                        sx = ty;
                        sy = h - 1 - tx;
                        break;
                    case Left90:
                        sx = w - 1 - ty;
                        sy = tx;
                        break;
                    case Rotate180:
                        sx = w - 1 - tx;
                        sy = h - 1 - ty;
                        break;
                    default:
                        sx = tx;
                        sy = ty;
                        break;
                }
                int pixel = pixels[sy * w + sx];
                // Integer weights of 299, 587 and 114 per thousand.
                int luminance = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
                // Blends towards white by alpha, so alpha 0 always gives 255. Black at alpha 128
                // gives 255 - 128 * 255 / 255 = 127, which counts as black.
                grey[y * width + x] = 255 - Color.alpha(pixel) * (255 - luminance) / 255;
            }
        }

        rows = new byte[height][(width + 7) / 8];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int value = grey[y * width + x];
                // Exactly 128 counts as white, so a plain 128 grey prints as no dots at all.
                boolean black = value < 128;
                if (black) {
                    // Dot x goes in byte x / 8 under mask 0x80 >> x % 8. For example, x = 10 sets
                    // 0x20 in byte 1.
                    rows[y][x / 8] |= (byte) (0x80 >> (x % 8));
                }
                if (dither) {
                    // Floyd-Steinberg: pass the rest of the error on to the dots not yet set.
                    int error = value - (black ? 0 : 255);
                    spread(grey, x + 1, y, error * 7 / 16);
                    spread(grey, x - 1, y + 1, error * 3 / 16);
                    spread(grey, x, y + 1, error * 5 / 16);
                    // Each share is truncated, so some error is dropped. For example, 127 passes
                    // on 55 + 23 + 39 + 7 = 124.
                    spread(grey, x + 1, y + 1, error / 16);
                }
            }
        }
    }

    /**
     * Error falling past the left, right or bottom edge is dropped. The shares only ever go right
     * or down, so y is never negative.
     */
    private void spread(int[] grey, int x, int y, int error) {
        if (x >= 0 && x < width && y < height) {
            grey[y * width + x] += error;
        }
    }
}
