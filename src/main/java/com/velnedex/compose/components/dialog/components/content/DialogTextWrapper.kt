package com.velnedex.compose.components.dialog.components.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import dialogmodels.DialogBody

/**
 * Draws a dialog body: body text centred (a set textResId wins over the given text), or the
 * caller's custom content in a full-width column.
 */
@Composable
fun DialogTextWrapper(body: DialogBody) {
    when (body) {
        is DialogBody.BodyText -> Text(
            text = if (body.textResId != 0) stringResource(body.textResId) else body.content,
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colors.secondary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1
        )
        is DialogBody.Custom -> Column(modifier = Modifier.fillMaxWidth()) { body.content(this) }
    }
}
