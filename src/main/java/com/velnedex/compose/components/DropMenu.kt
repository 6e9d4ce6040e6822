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

/**
 * A labelled dropdown menu showing the selected item.
 */
@Composable
fun DropMenu(
	label: String,
	modifier: Modifier,
	items: List<String>,
	expanded: Boolean,
	selectedIndex: Int,
	onDismiss: () -> Unit,
	onItemSelected: (idx:Int) -> Unit,
) {
  ConstraintLayout(modifier = modifier) {

    // The refs are named loosely: "icon" holds the selected text and "menu" holds the arrow icon.
    val (text, icon, menu) = createRefs()

    Text(label, modifier = Modifier
      .fillMaxWidth()
      .constrainAs(text) {
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        start.linkTo(parent.start)
        end.linkTo(icon.start)
        width = Dimension.fillToConstraints
      }, style = MaterialTheme.typography.h6)

    // selectedIndex must lie in 0 until items.size; an empty list or out-of-range index throws
    // here.
    val selectedText = items[selectedIndex]
    Text(selectedText, modifier = Modifier
      .fillMaxWidth()
      .constrainAs(icon) {
        top.linkTo(text.top)
        bottom.linkTo(text.bottom)
        // The label and selected text share the space left of the arrow, each filling whatever its
        // links leave.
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
          // The arrow is fixed at 24dp, pinned to the end and centred vertically, so the texts
          // shrink around it.
          end.linkTo(parent.end)
          top.linkTo(parent.top)
          bottom.linkTo(parent.bottom)
        },
      tint = MaterialTheme.colors.onSurface

    )

    // Opening and closing is driven only by expanded; onDismiss must clear it for the menu to
    // close.
    DropdownMenu(
      expanded = expanded,
      onDismissRequest = { onDismiss.invoke() },
      modifier = Modifier
        .fillMaxWidth()
        .background(MaterialTheme.colors.surface)
    ) {
      // Callbacks report the position in items, not the string, so duplicate entries stay
      // distinct.
      items.forEachIndexed { idx, item ->
        DropdownMenuItem(onClick = {
          onItemSelected.invoke(idx)
        }, content = {
          Text(item)
        })
      }
    }

  }
}
