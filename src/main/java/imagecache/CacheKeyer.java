/*
 * Generic contract turning a data object and its Coil ImageRequest into a cache key string.
 */
package imagecache;

import coil.request.ImageRequest;

import org.jetbrains.annotations.NotNull;

public interface CacheKeyer<T> {
    String generateKey(@NotNull T data, @NotNull ImageRequest request);
}
