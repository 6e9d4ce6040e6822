/*
 * Shows a theme-sized circular progress spinner, centred horizontally at the top of a column that
 * fills all available space.
 */
package com.velnedex.ballybet.casino.shared.extensions

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.velnedex.compose.theme.Dimens

@Composable
fun LoadingIndicator() {
    // The column sets no vertical arrangement, so the spinner stays at the top rather than the
    // vertical centre.
    Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        CircularProgressIndicator(
            modifier = Modifier.size(Dimens.loaderSize)
        )
    }
}
