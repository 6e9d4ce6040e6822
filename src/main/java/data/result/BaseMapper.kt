package data.result

import app.data.model.Result2

/**
 * Maps a source's raw response, or its cached form, to the entity that the UI reads, and wraps
 * errors in the same result type.
 */
abstract class BaseMapper<Remote, Cache, Entity> {

    abstract fun toError(error: Throwable): Result2.Fail<Entity>

    abstract fun fromRemote(remote: Remote?, extra: Any?): Result2.Success<Entity>

    abstract fun fromCache(cache: Cache?, extra: Any?): Result2.Success<Entity>
}
