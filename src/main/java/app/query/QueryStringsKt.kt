/*
 * Builds an encoded query string with one parameter per map entry, using toString() on keys and
 * values.
 */
package app.query

import android.net.Uri

fun <K, V> Map<K, V>.toQueryString() : String? {
    val uriBuilder = Uri.Builder()
    this.forEach { uriBuilder.appendQueryParameter(it.key.toString(), it.value.toString()) }
    return uriBuilder.build().getQuery()
}
