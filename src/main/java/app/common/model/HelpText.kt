/*
 * Holds a help screen's body, title, continue label, and FAQ text and path.
 */
package app.common.model

 class HelpText(val body: String,
                val title: String,
                val continueToGames: String,
                val faq: String, val faqPath: String)
