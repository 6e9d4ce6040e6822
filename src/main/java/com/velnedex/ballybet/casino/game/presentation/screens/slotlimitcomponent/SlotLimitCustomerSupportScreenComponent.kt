/*
 * Shows a full-width row, vertically centred, that pairs a 24dp lock icon with the
 * security-information text, with an 8dp gap between them. The caller's linkDictionary is passed
 * unchanged to HtmlText as its map, together with the HTML string resource. The composable keeps
 * no state of its own.
 */
package com.velnedex.ballybet.casino.game.presentation.screens.slotlimitcomponent

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.velnedex.ballybet.casino.R
import android.view.View
import com.velnedex.compose.components.HtmlText
import com.velnedex.compose.theme.BallyTheme

@Composable
fun CustomerSupportContact(linkDictionary: Map<String, String>) {

    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_lock),
            contentDescription = stringResource(id = R.string.slotLimit_A11Y_LockIcon),
            modifier = Modifier.size(24.dp)
        )

        Spacer(modifier = Modifier.width(8.dp))

        // HtmlText takes Android view values rather than Compose ones. The theme colour is
        // converted to an ARGB Int, the body font size is passed as its raw unit value, and
        // alignment uses a View constant. Text stops at four lines.
        HtmlText(
            html = stringResource(id = R.string.slotLimit_SecurityInformation),
            map = linkDictionary,
            linkColor = BallyTheme.colors.text.primary.toArgb(),
            textSize = BallyTheme.typography.body.fontSize.value,
            textAlignment = View.TEXT_ALIGNMENT_INHERIT,
            maxLines = 4
        )
    }
}
