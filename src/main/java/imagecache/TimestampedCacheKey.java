/*
 * Builds Coil cache keys for File data from the path, optionally suffixed with the modification
 * time.
 */
package imagecache;

import coil.request.ImageRequest;

import java.io.File;

public final class TimestampedCacheKey implements CacheKeyer {
    public final boolean includeTimestamp;

    public TimestampedCacheKey(boolean includeTimestamp) {
        this.includeTimestamp = includeTimestamp;
    }

    @Override
    public final String generateKey(Object data, ImageRequest imageRequest) {
        File file = (File) data;
        String path = file.getPath();
        // For example, /a/b.png with lastModified 1700 gives "/a/b.png:1700", so rewriting the
        // file changes the key.
        return this.includeTimestamp ? path + ":" + file.lastModified() : path;
    }
}
