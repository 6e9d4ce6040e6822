package textlinks

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.buildAnnotatedString

private val linkTag = Regex("<a href=\"?([^\">]*)\"?>(.*?)</a>")

/**
 * The text with each `<a href=KEY>label</a>` tag turned into its label carrying a URL annotation:
 * the link that [links] holds under KEY (as HtmlText fills `href=KEY`), else KEY itself.
 */
@OptIn(ExperimentalTextApi::class)
fun String.injectWithinTextIntoTagWithString(links: Map<String, String>): AnnotatedString = buildAnnotatedString {
    var start = 0
    linkTag.findAll(this@injectWithinTextIntoTagWithString).forEach { match ->
        append(this@injectWithinTextIntoTagWithString.substring(start, match.range.first))
        val key = match.groupValues[1]
        pushUrlAnnotation(UrlAnnotation(links[key] ?: key))
        append(match.groupValues[2])
        pop()
        start = match.range.last + 1
    }
    append(this@injectWithinTextIntoTagWithString.substring(start))
}
