/*
 * Wraps a key-value storage instance, exposed publicly, with no behavior.
 */
package app.cache2

import app.storage.KeyValueStorage

class CacheStore(val cacheStorage: KeyValueStorage)
