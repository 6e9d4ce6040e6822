/*
 * Pairs a domain name with its URL; equality compares both fields.
 */
package app.whitelist

data class WhitelistDomain(
    val name: String,
    val url: String,
)
