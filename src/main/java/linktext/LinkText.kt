package linktext

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import app.colors.getClickable
import com.velnedex.compose.theme.ballyTypography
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

/**
 * The text with the first occurrence of clickableText in the clickable style (as linkifyText of
 * com.velnedex.compose marks its link); taps are the caller's ClickableText's.
 */
@Composable
fun linkifyText(text: String, clickableText: String): AnnotatedString = buildAnnotatedString {
    append(text)
    val start = text.indexOf(clickableText)
    if (start >= 0) {
        addStyle(ballyTypography.getClickable().toSpanStyle(), start, start + clickableText.length)
    }
}
