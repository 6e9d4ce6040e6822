/*
 * Builds an in-game navigation overlay in Compose from a constraint layout that places a
 * background, home and search buttons, a pill-shaped strip backdrop, a scrolling row of category
 * tabs and a game list by layout id. Button taps and tab taps are forwarded to the
 * JackpotSubscriptionHandler. The tab row appears only when the category state is Main, and it
 * underlines the tab whose index equals that state's categoryClickIndex. A tapped tab asks the row
 * to scroll toward it before the handler is told which category was chosen.
 */
package com.velnedex.ballybet.casino.ingamenav.presentation.screens

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.velnedex.ballybet.casino.ingamenav.presentation.output.InGameNavCategoryState
import app.data.model.GameEntity.CasinoGameEntity
import handler.JackpotSubscriptionHandler
import kotlinx.coroutines.launch
import games.InGameNavCategoryEntity
import theme.ButtonBackgroundColor
import theme.ContentColor

/**
 * Root composable. It gets no data of its own and passes the handler, category state and game list
 * down to the child composables that need them.
 */
@Composable
fun InGameNavComponent(
    inputs: JackpotSubscriptionHandler,
    categoryState: InGameNavCategoryState,
    gameList: SnapshotStateList<CasinoGameEntity>
) {
    // Screen width in dp from the current configuration. It sets the width of the strip backdrop
    // and the scroll offset used by the tab row, so both follow the screen rather than their own
    // measured size.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp

    // Each child is placed by the constraint set entry whose id matches its layoutId string, so
    // renaming an id here needs the same change in getInGameNavComponentConstraintSet.
    ConstraintLayout(
        modifier = Modifier.fillMaxSize(),
        constraintSet = getInGameNavComponentConstraintSet(),
    ) {
        InGameNavBackground(
            modifier = Modifier.layoutId("InGameNavBarBackground"),
        )
        // The home button forwards its tap to inputs.onLogoutClick.
        HomeIconButton(
            modifier = Modifier.layoutId("HomeIconButton"),
            onClick = { inputs.onLogoutClick() }
        )
        // The search button forwards its tap to inputs.onRetryClick.
        SearchIconButton(
            modifier = Modifier.layoutId("SearchIconButton"),
            onClick = { inputs.onRetryClick() }
        )
        TitleTabStripBackground(
            modifier = Modifier.layoutId("TitleTabStripBackground"),
            screenWidth = screenWidthDp.toFloat()
        )
        TitleTabStrip(
            modifier = Modifier.layoutId("TitleTabStrip"),
            inputs = inputs,
            categoryState = categoryState,
            screenWidthDp = screenWidthDp,
        )
        // Laid out under the id "SectionList", not under its composable name.
        InGameNavGameList(
            modifier = Modifier.layoutId("SectionList"),
            inputs = inputs,
            gameList = gameList
        )
    }
}

/**
 * Flat button with only its top-end corner rounded by InGameNavDimens.cornerRadius.
 * SearchIconButton mirrors this with the top-start corner.
 */
@Composable
fun HomeIconButton(modifier: Modifier, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = modifier,
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        shape = RoundedCornerShape(
            topStart = 0.dp,
            topEnd = InGameNavDimens.cornerRadius,
            bottomEnd = 0.dp,
            bottomStart = 0.dp
        ),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = ButtonBackgroundColor,
            contentColor = ContentColor
        )
    ) {
        Icon(imageVector = Icons.Filled.Home, contentDescription = null)
    }
}

@Composable
fun SearchIconButton(modifier: Modifier, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = modifier,
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        shape = RoundedCornerShape(
            topStart = InGameNavDimens.cornerRadius,
            topEnd = 0.dp,
            bottomEnd = 0.dp,
            bottomStart = 0.dp
        ),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = ButtonBackgroundColor,
            contentColor = ContentColor
        )
    ) {
        Icon(imageVector = Icons.Filled.Search, contentDescription = null)
    }
}

/**
 * One tab: its title with the selection underline drawn beneath it. A tap runs the caller's
 * onClick and then reports the tab's position and id to the handler.
 */
@Composable
fun TabStripItem(
    tab: InGameNavCategoryEntity,
    index: Int,
    tabInfo: InGameNavCategoryState.Main,
    inputs: JackpotSubscriptionHandler,
    onClick: () -> Unit
) {
    // Remembered state: onSizeChanged writes it during layout and the Canvas below reads it at
    // draw time. It keeps its value across recompositions until the next size change.
    var width by remember { mutableStateOf(0) }

    Column(
        modifier = Modifier
            .wrapContentSize()
            .onSizeChanged { width = it.width }
            .clickable {
                // The caller's onClick only launches a scroll coroutine and returns at once, so
                // the handler call below runs without waiting for the animation.
                onClick()
                inputs.onCategoryClick(index, tab.id)
            }
    ) {
        // Twice the small padding. It pads the title on three sides and also sets the underline
        // canvas height, so the underline is as thick as that padding.
        val smallPadding = InGameNavDimens.smallPadding * 2
        Text(
            text = tab.title,
            modifier = Modifier.padding(
                start = smallPadding,
                top = smallPadding,
                end = smallPadding,
                bottom = 0.dp
            ),
            color = ContentColor,
            fontSize = InGameNavDimens.tabTextSize,
            maxLines = 1
        )
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(smallPadding),
            onDraw = {
                // Underline the selected tab across the measured tab width
                if (tabInfo.categoryClickIndex == index) {
                    // The line is centred on the canvas and spans the stored width. Example: a
                    // 120px tab gives a 120px canvas, so the line runs from (120-120)/2 = 0 to
                    // (120+120)/2 = 120. Before the first size change the width is 0, so the start
                    // and end points meet at the centre.
                    drawLine(
                        color = ContentColor,
                        start = Offset((size.width - width) / 2f, size.height / 2f),
                        end = Offset((size.width + width) / 2f, size.height / 2f),
                        strokeWidth = size.height
                    )
                }
            }
        )
    }
}

/**
 * Emits nothing unless the state is Main. In any other state the strip area stays empty.
 */
@Composable
fun TitleTabStrip(modifier: Modifier, inputs: JackpotSubscriptionHandler, categoryState: InGameNavCategoryState, screenWidthDp: Int) {
    if (categoryState is InGameNavCategoryState.Main) {
        val listState = rememberLazyListState()
        val tabs = categoryState.categories
        val coroutineScope = rememberCoroutineScope()
        // Example: 360dp at density 2 gives 720px, so the scroll offset passed below is -360.
        val screenWidthPx = with(LocalDensity.current) { screenWidthDp.dp.roundToPx() }
        LazyRow(
            modifier = modifier.wrapContentSize(Alignment.Center),
            state = listState,
            verticalAlignment = Alignment.CenterVertically,
            content = {
                itemsIndexed(tabs) { index, tab ->
                    TabStripItem(
                        tab = tab,
                        index = index,
                        tabInfo = categoryState,
                        inputs = inputs,
                        onClick = {
                            coroutineScope.launch {
                                // Asks the row to place tab `index` at half the screen width in
                                // pixels to the left of its scroll position, to bring the tapped
                                // tab toward the middle. The screen width is converted from dp to
                                // pixels, matching the lazy list scroll offset unit.
                                listState.animateScrollToItem(index, -screenWidthPx / 2)
                            }
                        })
                }
            }
        )
    }
}

/**
 * Draws a pill-shaped band in ButtonBackgroundColor. Its width comes from the screenWidth dp value
 * converted to pixels, not from the canvas's own width, while its height is the canvas height.
 */
@Composable
fun TitleTabStripBackground(modifier: Modifier, screenWidth: Float) {
    Canvas(
        modifier = modifier,
        onDraw = {
            val width = screenWidth.dp.toPx()
            drawPath(
                path = Path().apply {
                    // Half the height makes each end a full semicircle. Example: height 40px and
                    // width 720px give radius 20, a straight top edge from x 20 to 700, and end
                    // arcs centred at x 20 and x 700.
                    val cornerRadius = size.height / 2
                    // The path starts at the end of the top-left arc and runs clockwise. Angles
                    // follow Compose's y-down coordinates, so -90 degrees points straight up.
                    moveTo(cornerRadius, y = 0f)
                    lineTo(width - cornerRadius, y = 0f)
                    // Top-right quarter arc in the square at the right edge, turning from the top
                    // point to the right-hand point at mid-height.
                    arcTo(
                        rect = Rect(
                            offset = Offset(width - cornerRadius * 2, 0f),
                            size = Size(cornerRadius * 2, cornerRadius * 2)
                        ),
                        startAngleDegrees = -90f,
                        sweepAngleDegrees = 90f,
                        forceMoveTo = false
                    )
                    // With the radius at exactly half the height, this point equals the arc's end,
                    // so the straight segment has zero length. It would only show if the radius
                    // were smaller.
                    lineTo(width, size.height - cornerRadius)
                    // Bottom-right quarter arc, from the right-hand point down to the bottom edge
                    // at x = width - radius.
                    arcTo(
                        rect = Rect(
                            offset = Offset(width - cornerRadius * 2, size.height - cornerRadius * 2),
                            size = Size(cornerRadius * 2, cornerRadius * 2)
                        ),
                        startAngleDegrees = 0f,
                        sweepAngleDegrees = 90f,
                        forceMoveTo = false
                    )
                    // Straight bottom edge back to the start of the left cap.
                    lineTo(cornerRadius, size.height)
                    // Bottom-left quarter arc, from the bottom point to the left-hand point at
                    // mid-height.
                    arcTo(
                        rect = Rect(
                            offset = Offset(0f, size.height - cornerRadius * 2),
                            size = Size(cornerRadius * 2, cornerRadius * 2)
                        ),
                        startAngleDegrees = 90f,
                        sweepAngleDegrees = 90f,
                        forceMoveTo = false
                    )
                    // Zero length for the same reason as the right-hand segment.
                    lineTo(0f, cornerRadius)
                    // Top-left quarter arc, ending at (radius, 0), where the path began.
                    arcTo(
                        rect = Rect(
                            offset = Offset(0f, 0f),
                            size = Size(cornerRadius * 2, cornerRadius * 2)
                        ),
                        startAngleDegrees = 180f,
                        sweepAngleDegrees = 90f,
                        forceMoveTo = false
                    )
                    // Closing the path lets drawPath fill the whole outline with the default fill
                    // style.
                    close()
                },
                color = ButtonBackgroundColor
            )
        }
    )
}
