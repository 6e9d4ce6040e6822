/*
 * Pairs a name with an integer code; instances compare by identity, not value.
 */
package app.common.model

 class NameCode(val name: String, val code: Int)
