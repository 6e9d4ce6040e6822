/*
 * Title-cases every space-separated word, lowercasing with the default locale before titlecasing
 * its first character.
 */
package com.velnedex.ballybet.casino.shared.util

import java.util.Locale

fun String.capitalizeEach(): String {
    return this
        .split(" ")
        .joinToString(" ") { word ->
            word.lowercase(Locale.getDefault()).replaceFirstChar { it.titlecase() }
        }
}
