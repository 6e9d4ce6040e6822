package app.result

/**
 * Result of a read, with the error variants FinalError and ReadError.
 */
sealed class Result2<T>
