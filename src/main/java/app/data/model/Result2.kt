/*
 * Outcome type that holds either a Success value or a Fail Throwable.
 */
package app.data.model

sealed class Result2<out T> {
    data class Success<T>(val entity: T) : Result2<T>()
    data class Fail<T>(val error: Throwable) : Result2<T>()
}
