package app.imageloading;

import org.jetbrains.annotations.NotNull;

/**
 * Holds a process-wide, mutable disk cache reference that stays null until something assigns it.
 */
public final class DiskCacheSingleton {
    public static coil.disk.DiskCache diskCache;
    @NotNull
    public static final DiskCacheSingleton instance = new DiskCacheSingleton();
}
