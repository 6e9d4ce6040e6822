package com.velnedex.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.velnedex.compose.components.buttons.defaults.PrimaryButton
import com.velnedex.compose.components.buttons.defaults.SecondaryBorderlessButton
import com.velnedex.compose.components.buttons.defaults.SecondaryButton
import kotlinx.coroutines.launch

/**
 * One page of the pager: the image it shows.
 */
data class PagerItem(
    val imageUrl: String,
)

/**
 * The paged part of [Pager]: title and subtitle, the pages, a row with the back and forward arrows
 * around the page indicators, then the primary and secondary buttons.
 *
 * The back arrow goes to the previous page, or on the first page calls [onBack] (shown there only
 * when there is an [onBack]); the forward arrow, shown until the last page, goes to the next page.
 * With [disablePaging] the pages don't scroll and the arrows do nothing. The current page's
 * indicator takes [indicatorColor], the others a faded copy of it. The secondary action is an
 * outlined button when [showSecondaryAsButton], else a borderless one; a button shows only with
 * both its label and its callback.
 */
@Composable
fun LicenceLetPopupPagerSystem(
    modifier: Modifier = Modifier,
    paddingNone: Dp,
    items: List<PagerItem>,
    showSecondaryAsButton: Boolean,
    pagerState: PagerState,
    isPagerAtStart: Boolean,
    isPagerAtEnd: Boolean,
    onBack: (() -> Unit)?,
    indicatorHeight: Dp,
    indicatorSize: Dp,
    indicatorColor: Color,
    disablePaging: Boolean,
    title: String?,
    subtitle: String?,
    primaryLabel: String?,
    onFirstClick: (() -> Unit)?,
    secondaryLabel: String?,
    onSecondClick: (() -> Unit)?,
) {
    val scope = rememberCoroutineScope()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        title?.let {
            Text(
                text = it,
                modifier = Modifier.padding(horizontal = paddingMedium),
                style = MaterialTheme.typography.h5,
                textAlign = TextAlign.Center,
            )
        }
        subtitle?.let {
            Text(
                text = it,
                modifier = Modifier.padding(horizontal = paddingMedium),
                style = MaterialTheme.typography.body1,
                textAlign = TextAlign.Center,
            )
        }

        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(paddingNone),
            userScrollEnabled = !disablePaging,
        ) { page ->
            ImageWrapper(
                model = items[page].imageUrl,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(indicatorHeight),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(modifier = Modifier.size(indicatorSize)) {
                if (!isPagerAtStart || onBack != null) {
                    IconButton(
                        onClick = {
                            if (disablePaging) return@IconButton
                            if (isPagerAtStart) {
                                onBack?.invoke()
                            } else {
                                scope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) }
                            }
                        },
                        modifier = Modifier.size(indicatorSize),
                    ) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                            contentDescription = "Back",
                            tint = indicatorColor,
                        )
                    }
                }
            }
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                items.indices.forEach { index ->
                    val colour = if (index == pagerState.currentPage) indicatorColor else indicatorColor.copy(alpha = 0.3f)
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 4.dp)
                            .size(8.dp)
                            .background(colour, CircleShape),
                    )
                }
            }
            Box(modifier = Modifier.size(indicatorSize)) {
                if (!isPagerAtEnd) {
                    IconButton(
                        onClick = {
                            if (disablePaging) return@IconButton
                            scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
                        },
                        modifier = Modifier.size(indicatorSize),
                    ) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                            contentDescription = "Next",
                            tint = indicatorColor,
                        )
                    }
                }
            }
        }

        if (primaryLabel != null && onFirstClick != null) {
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = paddingMedium, vertical = 8.dp),
                text = primaryLabel,
                onClick = onFirstClick,
            )
        }
        if (secondaryLabel != null && onSecondClick != null) {
            val secondaryModifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = paddingMedium, vertical = 8.dp)
            if (showSecondaryAsButton) {
                SecondaryButton(modifier = secondaryModifier, label = secondaryLabel, onClick = onSecondClick)
            } else {
                SecondaryBorderlessButton(
                    modifier = secondaryModifier,
                    label = secondaryLabel,
                    textStyle = MaterialTheme.typography.button,
                    onClick = onSecondClick,
                )
            }
        }
    }
}
