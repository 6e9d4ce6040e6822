/*
 * A Result2 case that holds finalException; T only sets which Result2 it extends.
 */
package app.result

class FinalError<T>(val finalException: Throwable): Result2<T>()
