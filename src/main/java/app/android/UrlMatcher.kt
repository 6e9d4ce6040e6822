/*
 * Returns true when any list entry occurs inside the receiver string; an empty list gives false.
 */
package app.android

fun String.containsAnyOf(list: List<String>): Boolean {
    return list.any { this.contains(it) }
}
