package app.imageloading

import java.io.FileNotFoundException
import java.io.IOException
import okio.FileSystem
import okio.Path

/**
 * Deletes everything under path but leaves path itself in place. A missing path returns without
 * error.
 */
internal fun deleteRecursively(
    fileSystem: FileSystem,
    path: Path
) {
    // A missing directory has nothing to delete.
    val paths = try {
        fileSystem.list(path)
    } catch (e: FileNotFoundException) {
        return
    }

    // Only rethrow the first exception thrown, after every child has been tried.
    var firstException: IOException? = null

    for (child in paths) {
        try {
            // Children of a subdirectory go first, because a directory that still has entries
            // can't be deleted.
            if (fileSystem.metadata(child).isDirectory) {
                deleteRecursively(fileSystem, child)
            }
            fileSystem.delete(child)
        } catch (exception: IOException) {
            if (firstException == null) {
                firstException = exception
            }
        }
    }

    // Later failures are dropped; only the first reaches the caller.
    firstException?.let { throw it }
}
