/*
 * Plain class rather than a data class, so equality and hashCode compare references, not the five
 * strings.
 */
package faq

class FaqContent(
    val body: String,
    val title: String,
    val continueToGames: String,
    val faq: String,
    val faqPath: String,
)
