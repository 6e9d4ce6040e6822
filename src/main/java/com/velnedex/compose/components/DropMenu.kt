/*
 * Builds a titled selection row and positions it inside a parent area; the dropdown list is shown
 * only when the caller sets expanded. DropMenu works out guidelines from AppTheme sizes and the
 * item count, then passes its state straight to DropMenuContent. DropMenuContent lays out the
 * title, the selected value and an arrow, and renders the DropdownMenu. Neither composable keeps
 * state, so the caller must update expanded and selectedIndex from the callbacks for the menu to
 * close or the selection to change.
 */
package com.velnedex.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.velnedex.compose.R
import androidx.compose.foundation.layout.wrapContentHeight
import com.velnedex.compose.theme.AppTheme

/**
 * A labelled dropdown menu showing the selected item; placed by [DropMenu].
 */
@Composable
fun DropMenuContent(
	title: String,
	modifier: Modifier,
	menuItems: List<String>,
	expanded: Boolean,
	selectedIndex: Int,
	onDismiss: () -> Unit,
	onItemSelected: (idx:Int) -> Unit,
) {
  // The row is a constraint chain: the title starts at the parent, the selected value fills the
  // space up to the arrow, and the arrow is pinned to the parent end. Both texts use
  // fillToConstraints, so they share whatever width the 24dp icon leaves.
  ConstraintLayout(modifier = modifier) {

    val (text, icon, menu) = createRefs()

    Text(title, modifier = Modifier
      .fillMaxWidth()
      .constrainAs(text) {
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        start.linkTo(parent.start)
        end.linkTo(icon.start)
        width = Dimension.fillToConstraints
      }, style = MaterialTheme.typography.h6)

    // selectedIndex must be a valid index into menuItems; an empty list or an out-of-range index
    // throws here during composition.
    val selectedText = menuItems[selectedIndex]
    Text(selectedText, modifier = Modifier
      .fillMaxWidth()
      .constrainAs(icon) {
        top.linkTo(text.top)
        bottom.linkTo(text.bottom)
        start.linkTo(text.end)
        end.linkTo(menu.start)
        width = Dimension.fillToConstraints
      })

    Icon(
      painterResource(R.drawable.ic_round_arrow_drop_down_24),
      null,
      modifier = Modifier
        .size(24.dp, 24.dp)
        .constrainAs(menu) {
          end.linkTo(parent.end)
          top.linkTo(parent.top)
          bottom.linkTo(parent.bottom)
        },
      tint = MaterialTheme.colors.onSurface

    )

    // Visibility follows expanded alone. A tap outside calls onDismiss, and choosing an item calls
    // onItemSelected without closing the menu, so the caller decides both outcomes.
    DropdownMenu(
      expanded = expanded,
      onDismissRequest = { onDismiss.invoke() },
      modifier = Modifier
        .fillMaxWidth()
        .background(MaterialTheme.colors.surface)
    ) {
      menuItems.forEachIndexed { idx, item ->
        DropdownMenuItem(onClick = {
          onItemSelected.invoke(idx)
        }, content = {
          Text(item)
        })
      }
    }

  }
}

val MenuPadding = 20.dp

/**
 * Outer composable to deal with placement
 */
@Composable
fun DropMenu(
    title: String,
    modifier: Modifier,
    valuesList: List<String>,
    expanded: Boolean,
    selectedIndex: Int,
    onDismissRequest: () -> Unit,
    onItemClick: (Int) -> Unit
) {
    ConstraintLayout(
        modifier = modifier,
    ) {
        // setup
        val menu = createRef()

        val radius = AppTheme.spacing
        val barHeight = AppTheme.buttonHeight
        val spacing = AppTheme.spacing
        // The height estimate counts one bar per value plus one for the title row. For example,
        // with spacing 8.dp, buttonHeight 48.dp and three values it is 8 + 48 × 4 + 8 = 208.dp,
        // which places guideYMenuTopEdge at 104.dp.
        val menuHeight = radius +
                (barHeight * (valuesList.size + 1)) + spacing

        val guideTopEdge = createGuidelineFromTop(barHeight)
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
                    bottom.linkTo(guideYMenuTopEdge)
                    end.linkTo(guideXMenuRightEdge)
                    // preferredWrapContent sizes to the content but still respects the linked
                    // constraints; the height keeps its full content size and hangs from the bar.
                    width = Dimension.preferredWrapContent
                    height = Dimension.wrapContent
                    // A zero bias keeps the content against guideTopEdge whenever the gap down to
                    // guideYMenuTopEdge differs from its wrapped height.
                    verticalBias = 0f
                },
            title = title,
            menuItems = valuesList,
            expanded = expanded,
            selectedIndex = selectedIndex,
            onDismiss = onDismissRequest,
            onItemSelected = onItemClick
        )
    }
}
