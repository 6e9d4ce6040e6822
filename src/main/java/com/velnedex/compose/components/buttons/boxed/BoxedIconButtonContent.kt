/*
 * Lays out the inside of one boxed button as an icon stacked above a one-line label, both centred
 * in a padded column. The icon, its description and the label all come from resource ids in the
 * config, so each of those fields must hold a valid resource id. The caller supplies the text
 * style.
 */
package com.velnedex.compose.components.buttons.boxed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.velnedex.compose.theme.ButtonContentPadding
import com.velnedex.compose.theme.IconVerticalPadding
import com.velnedex.compose.theme.BoxedIconSize
import app.ui.buttons.BoxedIconButtonConfig

@Composable
internal fun BoxedIconButtonContent(
    button: BoxedIconButtonConfig,
    textStyle: TextStyle,
) {
    Column(
        modifier = Modifier.padding(ButtonContentPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The content description is read from a resource, so accessibility services announce the
        // icon by that text rather than skipping it.
        Icon(
            painter = painterResource(button.icon),
            contentDescription = stringResource(button.contentDescription),
            modifier = Modifier
                .padding(vertical = IconVerticalPadding)
                .size(BoxedIconSize),
        )
        // With one line and Ellipsis, a long label is cut off with "…" instead of wrapping, so the
        // label never adds height to the button.
        Text(
            text = stringResource(button.text),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle,
        )
    }
}
