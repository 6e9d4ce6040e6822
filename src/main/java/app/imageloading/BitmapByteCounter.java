/*
 * Estimates how many bytes a bitmap occupies, preferring the platform's allocation count and
 * falling back to a per-config estimate.
 */
package app.imageloading;

import android.graphics.Bitmap;

import org.jetbrains.annotations.NotNull;

public final class BitmapByteCounter {
    public static final int allocationSize(@NotNull Bitmap bitmap) {
        // A recycled bitmap cannot be measured, so it is rejected with an IllegalStateException
        // instead of returning a size.
        if (!bitmap.isRecycled()) {
            try {
                return bitmap.getAllocationByteCount();
            } catch (Exception e) {
                // Fall back to width * height * bytes per pixel of the config
                int pixelCount = bitmap.getHeight() * bitmap.getWidth();
                Bitmap.Config config = bitmap.getConfig();
                // Bytes per pixel are chosen by config: ALPHA_8 gives 1, RGB_565 and ARGB_4444
                // give 2, RGBA_F16 gives 8, and any other config, including null, gives 4.
                int bytesPerPixel = 1;
                if (config != Bitmap.Config.ALPHA_8) {
                    bytesPerPixel = 2;
                    if (config != Bitmap.Config.RGB_565 && config != Bitmap.Config.ARGB_4444) {
                        bytesPerPixel = config == Bitmap.Config.RGBA_F16 ? 8 : 4;
                    }
                }
                // For example, a 100 by 50 RGB_565 bitmap gives 5000 pixels times 2, which is
                // 10000 bytes.
                return pixelCount * bytesPerPixel;
            }
        } else {
            throw new IllegalStateException(("Cannot obtain size for recycled bitmap: " + bitmap + " [" + bitmap.getWidth() + " x " + bitmap.getHeight() + "] + " + bitmap.getConfig()).toString());
        }
    }
}
