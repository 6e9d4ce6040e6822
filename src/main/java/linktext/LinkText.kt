package linktext

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withAnnotation
import androidx.compose.ui.text.withStyle

private val anchor = Regex("<a\\s+[^>]*href\\s*=\\s*[\"']([^\"']*)[\"'][^>]*>(.*?)</a>", RegexOption.IGNORE_CASE)

/**
 * Turns each `<a href="url">label</a>` of the text into its underlined label, marked with a
 * UrlAnnotation of the url; the rest of the text stays as written.
 */
@OptIn(ExperimentalTextApi::class)
fun linkAnnotatedString(text: String): AnnotatedString = buildAnnotatedString {
    var last = 0
    anchor.findAll(text).forEach { match ->
        append(text.substring(last, match.range.first))
        withAnnotation(UrlAnnotation(match.groupValues[1])) {
            withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                append(match.groupValues[2])
            }
        }
        last = match.range.last + 1
    }
    append(text.substring(last))
}
