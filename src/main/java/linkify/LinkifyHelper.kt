package linkify

import android.util.Patterns
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration

/**
 * Turns the links of a text into URL annotations that a ClickableText reads on tap: each phrase of
 * the link dictionary that occurs in the text links to its URL and, when clickable, so does each
 * web address written in the text.
 */
object LinkifyHelper {
    @OptIn(ExperimentalTextApi::class)
    fun linkify(
        text: String,
        links: Map<String, String> = emptyMap(),
        clickable: Boolean = false,
    ): AnnotatedString = buildAnnotatedString {
        append(text)
        val linkStyle = SpanStyle(textDecoration = TextDecoration.Underline)
        links.forEach { (phrase, url) ->
            var start = text.indexOf(phrase)
            while (phrase.isNotEmpty() && start >= 0) {
                addUrlAnnotation(UrlAnnotation(url), start, start + phrase.length)
                addStyle(linkStyle, start, start + phrase.length)
                start = text.indexOf(phrase, start + phrase.length)
            }
        }
        if (clickable) {
            val matcher = Patterns.WEB_URL.matcher(text)
            while (matcher.find()) {
                addUrlAnnotation(UrlAnnotation(matcher.group()), matcher.start(), matcher.end())
                addStyle(linkStyle, matcher.start(), matcher.end())
            }
        }
    }
}
