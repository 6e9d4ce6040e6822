/*
 * Maps a Success value with mapper; a Fail is rewrapped with its error and mapper is never called.
 */
package app.data.model

fun <T, R> Result2<T>.map(mapper: (T) -> R): Result2<R> = when (this) {
    is Result2.Fail -> Result2.Fail(error)
    is Result2.Success -> Result2.Success(mapper(entity))
}
