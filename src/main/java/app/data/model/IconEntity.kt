/*
 * Wraps a single icon image url in a data class compared by value.
 */
package app.data.model

data class IconEntity(val url: String)
