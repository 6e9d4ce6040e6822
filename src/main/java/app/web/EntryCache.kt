/*
 * A memory cache, constructed with 20, that fills misses by asking the service for the entry.
 */
package app.web

import android.text.TextUtils
import cache.MemoryCache
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.measurement.B_2
import com.google.android.gms.internal.measurement.q1_2
import com.google.android.gms.measurement.internal.d_2

class EntryCache(private val service: d_2) : MemoryCache<String, B_2>(20) {
    /**
     * Builds a value only when the service's h map holds a q1_2 for entryId whose u() is non-zero.
     * It then calls y with that entry, or J when the key is absent or maps to null. Finally it
     * returns entryId's value from a snapshot of j. Every other case gives null.
     */
    override fun create(entryId: String): B_2? {
        Preconditions.checkNotEmpty(entryId)
        val provider = service
        provider.p()
        Preconditions.checkNotEmpty(entryId)
        if (!TextUtils.isEmpty(entryId)) {
            val cachedEntry: q1_2? = provider.h[entryId] as q1_2?
            if (cachedEntry != null) {
                if (cachedEntry.u() != 0) {
                    if (provider.h.containsKey(entryId) && provider.h[entryId] != null) {
                        provider.y(entryId, provider.h[entryId] as q1_2)
                    } else {
                        provider.J(entryId)
                    }
                    // Look the entry up in a copy of the current cache contents.
                    val parsedExport = provider.j.snapshot()
                    return parsedExport[entryId] as B_2?
                }
            }
        }
        return null
    }
}
