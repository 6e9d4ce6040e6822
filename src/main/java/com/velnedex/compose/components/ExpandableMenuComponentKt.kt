/*
 * Renders a collapsible menu entry in Compose. The entry has a header row that either toggles a
 * list of child links or opens its own URL, with the child list shown below it.
 * ExpandableMenuElement owns the expanded flag. It shows an up or down arrow to match that flag
 * and fades the children in and out. It passes the same onItemClick callback down to
 * ExpandableMenuChildrenElement, which wraps each ExpandableMenuChildElement in a clickable row.
 * Both leaf headers and children therefore report clicks as (context, relativeUrl,
 * showCloseButton).
 */
package com.velnedex.compose.components

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.menu.ExpandableMenuElementChildData
import app.menu.ExpandableMenuElementData
import com.velnedex.compose.R
import com.velnedex.compose.theme.AppTheme

@Composable
fun ExpandableMenuChildElement(child: ExpandableMenuElementChildData) {

    // Horizontal padding is zero here because the enclosing row in ExpandableMenuChildrenElement
    // already indents by AppTheme.paddingItem.
    Text(
        text = child.title,
        modifier = Modifier.padding(horizontal = 0.dp, vertical = AppTheme.paddingMedium),
        color = MaterialTheme.colors.onSurface,
        style = MaterialTheme.typography.subtitle1
    )
}

@Composable
fun ExpandableMenuElement(
    elementData: ExpandableMenuElementData,
    onItemClick: (Context, String, Boolean) -> Unit,
    onSelect:(String)->Unit) {
    val context = LocalContext.current
    // remember has no key, so defaultExpanded only sets the starting state on first composition;
    // later changes to it are ignored while this element stays composed.
    var expanded by remember { mutableStateOf(elementData.defaultExpanded) }

    ConstraintLayout(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Two references let the child list be pinned directly under the header row.
        val (row, children) = createRefs()
        Row(
            Modifier
                .fillMaxWidth()
                .constrainAs(row) {
                    top.linkTo(parent.top)
                }
                .clickable
                {
                    // Elements with children toggle; leaf elements open their URL
                    if (elementData.children != null) {
                        expanded = !expanded
                        // onSelect fires on every toggle, both expanding and collapsing, always
                        // with the element's title. A non-null but empty children list still
                        // toggles and reports here.
                        onSelect(elementData.title)
                    } else {
                        // A leaf with a null relativeUrl makes the click a no-op.
                        elementData.relativeUrl?.let { onItemClick(context, it, elementData.showCloseButton) }
                    }

                }
                .padding(horizontal = AppTheme.paddingMenuHorizontal, vertical = AppTheme.paddingLarge),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {

            Text(
                text = elementData.title, color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.button
            )

            // isNullOrEmpty hides the arrow for an empty list, even though the click handler above
            // still treats that element as expandable.
            if (!elementData.children.isNullOrEmpty()) {
                // A down arrow shows while collapsed and an up arrow while expanded, so the icon
                // always mirrors the expanded state.
                if (!expanded) Icon(
                    painter = painterResource(id = R.drawable.baseline_keyboard_arrow_down_24),
                    contentDescription = stringResource(R.string.dcms_language_form_down),
                    tint = MaterialTheme.colors.onSurface
                )
                else Icon(
                    painter = painterResource(id = R.drawable.baseline_keyboard_arrow_up_24),
                    contentDescription = stringResource(R.string.dcms_language_form_up),

                    tint = MaterialTheme.colors.onSurface
                )
            }
        }
        // With null children no child area is composed at all, so the children reference stays
        // unconstrained.
        if (elementData.children != null) {
            AnimatedVisibility(
                visible = expanded, modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(children) {
                        top.linkTo(row.bottom)
                    }, enter = fadeIn(), exit = fadeOut(),
            ) {
                // Children get the same onItemClick but not onSelect, so child clicks never report
                // a title.
                ExpandableMenuChildrenElement(elementData.children, onItemClick)
            }
        }

    }
}

@Composable
fun ExpandableMenuChildrenElement(
    items: List<ExpandableMenuElementChildData>?,
    onItemClick: (Context, String, Boolean) -> Unit
) {
    val context = LocalContext.current
    Column(
        Modifier.fillMaxWidth()
    ) {
        // Null items yields an empty Column.
        items?.let {
            for (item in it) {
                Row(
                    Modifier
                        .fillMaxWidth()
                        .clickable {
                            // The context is captured at composition, and the child's relativeUrl
                            // is passed straight through without a null check.
                            onItemClick(context, item.relativeUrl, item.showCloseButton)
                        }
                        .padding(horizontal = AppTheme.paddingItem, vertical = 0.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    ExpandableMenuChildElement(item)
                }
            }
        }

    }
}
