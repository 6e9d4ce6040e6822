package com.velnedex.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.velnedex.compose.theme.AppTheme

val MenuPadding = 20.dp

/**
 * Outer composable to deal with placement
 */
@Composable
fun DropMenu(
    title: String,
    modifier: Modifier,
    menuItems: List<String>,
    expanded: Boolean,
    selectedIndex: Int,
    onDismissMenuView: () -> Unit,
    onMenuItemClick: (Int) -> Unit
) {
    ConstraintLayout(
        modifier = modifier,
    ) {
        // setup
        val menu = createRef()

        val radius = AppTheme.spacing
        val barHeight = AppTheme.buttonHeight
        val spacing = AppTheme.spacing
        // The height is one corner radius, plus one bar height per item and one more, plus
        // spacing. With spacing 8dp, buttonHeight 48dp and 3 items: 8 + 48*4 + 8 = 208dp.
        val menuHeight = radius +
                (barHeight * (menuItems.size + 1)) + spacing

        val guideTopEdge = createGuidelineFromTop(barHeight)
        // The guideline sits at half of menuHeight, so 104dp in the example above.
        val guideYMenuTopEdge = createGuidelineFromTop(menuHeight / 2)
        val guideXMenuRightEdge = createGuidelineFromAbsoluteRight(MenuPadding)

        // drop down menu content
        val menuBlockModifier = Modifier
        DropMenuContent(
            modifier = menuBlockModifier
                .background(MaterialTheme.colors.surface)
                .wrapContentHeight()
                .constrainAs(menu) {
                    top.linkTo(guideTopEdge)
                    // The top is tied to the bar's bottom edge and the bottom to the half-height
                    // guideline.
                    bottom.linkTo(guideYMenuTopEdge)
                    end.linkTo(guideXMenuRightEdge)
                    // preferredWrapContent sizes to the content but still respects the linked
                    // constraints.
                    width = Dimension.preferredWrapContent
                    height = Dimension.preferredWrapContent
                },
            title = title,
            menuItems = menuItems,
            expanded = expanded,
            selectedIndex = selectedIndex,
            onDismiss = onDismissMenuView,
            onItemSelected = onMenuItemClick
        )
    }
}
