package image.result

/**
 * The result of fetching an image: a decoded [DrawableResult] or an undecoded [SourceResult].
 */
sealed class ImageResult
