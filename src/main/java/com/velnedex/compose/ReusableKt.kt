/*
 * Provides small Compose building blocks: a clear-text button shown only on request, a text line
 * with one clickable span, and an alert row that wraps caller content. ClickableTextField takes a
 * string resource or a fallback, fills its %3$s placeholder, then hands the text to linkifyText.
 * linkifyText strips the %1$s and %2$s markers and gives the text between them a clickable style
 * and a tagged annotation. The click callback then looks for that tag at the tapped offset before
 * running the action.
 */
package com.velnedex.compose

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.velnedex.compose.theme.ballyTypography
import app.colors.getClickable
import app.colors.getBody1Small

@Composable
fun ClearFieldIcon(
    visible: Boolean,
    tint: Color? = null,
    onClick: () -> Unit
) {
    // When hidden, nothing is emitted, so the button takes no layout space.
    if (visible) {
        IconButton(onClick = onClick) {
            Icon(
                imageVector = Icons.Filled.Clear,
                contentDescription = "clear text",
                tint = tint ?: MaterialTheme.colors.onSurface
            )
        }
    }
}

@Composable
fun ClickableTextField(
    onClickAction: () -> Unit,
    modifier: Modifier = Modifier,
    @StringRes stringId: Int? = null,
    wildcard: String? = null,
    fallback: String? = null,
    style: TextStyle = MaterialTheme.typography.getBody1Small()
) {
    // The resource wins over fallback. If both are null, the text is empty.
    val text = stringId?.let { stringResource(it) } ?: fallback.orEmpty()
    // The placeholder is filled before linkifyText measures its markers, so inserted text of any
    // length still yields correct link offsets.
    val string = wildcard?.let { text.replace("%3\$s", it) } ?: text

    // "%1$s" and "%2$s" mark where the clickable part of the text starts and ends
    val annotatedString = linkifyText(string, "%1\$s", "%2\$s", "annotationTag")
    // Keyed on both the action and the text, so a new action or string rebuilds the callback
    // instead of keeping a stale one.
    val onTextClickCallback: (Int) -> Unit = remember(onClickAction, annotatedString) {
        // With start and end equal to the tapped offset, only an annotation covering that
        // character matches. Taps elsewhere do nothing.
        return@remember { offset: Int ->
            annotatedString
                .getStringAnnotations(
                    tag = "annotationTag",
                    start = offset,
                    end = offset
                )
                .firstOrNull()?.let { onClickAction() }
        }
    }
    ClickableText(
        text = annotatedString,
        modifier = modifier.fillMaxWidth(),
        style = style,
        onClick = onTextClickCallback
    )
}

@Composable
fun ErrorBox(error: @Composable () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colors.background,
                shape = RoundedCornerShape(percent = 6)
            )
            .padding(horizontal = 10.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_alert),
            contentDescription = "",
            modifier = Modifier.size(width = 34.dp, height = 34.dp),
            contentScale = ContentScale.Fit
        )
        Spacer(modifier = Modifier.width(width = 10.dp))
        // Text inside error() picks up this style by default unless it sets its own.
        CompositionLocalProvider(
            LocalTextStyle provides MaterialTheme.typography.getBody1Small()
        ) {
            error()
        }
    }
}

@Composable
fun linkifyText(
    fullString: String,
    wildCardLinkStart: String,
    wildCardLinkEnd: String,
    annotationTag: String
): AnnotatedString {
    // Offsets refer to the string that still holds the markers and are corrected for marker
    // removal below.
    val startIndex = fullString.indexOf(wildCardLinkStart)
    // Example: "Read %1$sterms%2$s now" gives start 5 and end marker at 14. Subtracting 4 gives
    // 10, so "terms" spans 5 until 10 in "Read terms now". The subtraction uses the end marker's
    // length for the removed start marker, which matches for the equal-length markers
    // ClickableTextField passes.
    val endIndex = fullString.indexOf(wildCardLinkEnd) - wildCardLinkEnd.length

    // Each replace removes every occurrence, so the offsets above fit only when each marker
    // appears once.
    val replacedString = fullString
        .replace(wildCardLinkStart, "")
        .replace(wildCardLinkEnd, "")

    val annotatedString = AnnotatedString.Builder()
    annotatedString.append(replacedString)

    val customTextStyle = ballyTypography.getClickable().toSpanStyle()

    annotatedString.addStyle(
        customTextStyle,
        start = startIndex,
        end = endIndex
    )

    // This tag is what the click callback searches for, so both must use the same annotationTag.
    annotatedString.addStringAnnotation(
        tag = annotationTag,
        annotation = "Click to open",
        start = startIndex,
        end = endIndex
    )
    return annotatedString.toAnnotatedString()
}
