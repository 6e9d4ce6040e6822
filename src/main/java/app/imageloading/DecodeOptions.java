package app.imageloading;

import coil.decode.ExifOrientationPolicy;

import org.jetbrains.annotations.NotNull;

/**
 * Fixed image-decoding defaults: a concurrency limit of 4, a performance-oriented EXIF orientation
 * policy, and hardware, RGB_565 and mipmap use all enabled.
 */
public final class DecodeOptions {
    public final int maxConcurrency = 4;

    @NotNull
    public final ExifOrientationPolicy exifPolicy = ExifOrientationPolicy.RESPECT_PERFORMANCE;
    public final boolean useHardware = true;
    public final boolean useRgb565 = true;
    public final boolean useMipMaps = true;
}
