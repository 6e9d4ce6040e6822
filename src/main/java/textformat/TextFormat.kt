package textformat

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml

/**
 * Reads the inline HTML formatting of a dialog text (bold, italics, links) into styled text.
 */
fun toAnnotatedString(text: String): AnnotatedString = AnnotatedString.fromHtml(text)
