/*
 * Chooses the subtitle layout from the DialogSubtitle variant, so that SubtitleText gets the
 * header style, Small the lighter style, and every other variant draws nothing.
 */
package com.velnedex.compose.components.dialog.components.subtitle

import dialogmodels.DialogSubtitle
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

@Composable
fun ColumnScope.DialogSubTitleWrapper(subTitle: DialogSubtitle) {
    when (subTitle) {
        is DialogSubtitle.SubtitleText -> SubTitleWithHeader(subTitle.text)
        is DialogSubtitle.Small -> SmallSubtitle(subTitle.text)
        else -> Unit
    }
}
