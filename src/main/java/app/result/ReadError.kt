/*
 * A Result2 case that holds readException; T only sets which Result2 it extends.
 */
package app.result

class ReadError<T>(val readException: Throwable): Result2<T>()
