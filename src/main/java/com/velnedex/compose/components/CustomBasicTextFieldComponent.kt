/*
 * Builds a single-line text input in Compose: a clipped, bordered row with an optional leading
 * icon and divider, the editable field, an optional trailing toggle icon and a clear button. The
 * caller owns the text: edits leave as a TextFieldValue through onValueChange, and the caller
 * passes the new string back in as textFieldValue. CustomBasicTextField creates a FocusRequester
 * that it attaches to the inner field, so the clear button can return focus after emptying the
 * input. CustomTextField applies the maxLength filter and shows the label as a placeholder, while
 * TrailingIcon flips a visibility flag held in its config on each tap.
 */
package com.velnedex.compose.components

import app.ui.buttons.LeadingIconConfig
import app.ui.buttons.TrailingIconConfig
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.velnedex.compose.ClearFieldIcon
import com.velnedex.compose.theme.Dimens
import com.velnedex.compose.theme.ballyColors

/**
 * Side length of the icon drawn inside the leading icon box.
 */
val ICON_INSET = 24.dp
val FIELD_HEIGHT = 44.dp
/**
 * Used as the width of the leading icon box, so with the row at FIELD_HEIGHT that box is a 44dp
 * square.
 */
val MIN_FIELD_HEIGHT = FIELD_HEIGHT

/**
 * Outer field layout: a borderColor of Color.Unspecified suppresses the leading divider, a
 * maxLength of 0 disables the length limit, and a null visualTransformation shows text unchanged.
 */
@Composable
fun CustomBasicTextField(
    textFieldValue: String,
    modifier: Modifier,
    textColor: Color,
    label: String = "",
    shape: Shape = RoundedCornerShape(8.dp),
    backgroundColor: Color = ballyColors.textFiledBackground,
    iconBackgroundColor: Color = ballyColors.textFiledBackgroundVariant,
    borderWidth: Dp = 2.dp,
    borderColor: Color = Color.Unspecified,
    keyboardType: KeyboardType,
    maxLength: Int = 0,
    visualTransformation: VisualTransformation? = null,
    leadingIconConfig: LeadingIconConfig? = null,
    trailingIconConfig: TrailingIconConfig? = null,
    imeAction: ImeAction = ImeAction.Next,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onValueChange: (TextFieldValue) -> Unit,
    onStateChange: (FocusState) -> Unit = {}
) {

    // remember keeps the same requester across recompositions, so the one attached to the inner
    // field is the one the clear button calls.
    val focusRequester = remember { FocusRequester() }

    Column(modifier = modifier) {

        // The row's height is fixed and clipped to the shape, so the leading icon box and field
        // backgrounds get rounded corners; the border is drawn after the background and sits on
        // top of it.
        Row(
            modifier = Modifier
                .height(FIELD_HEIGHT)
                .clip(shape)
                .background(color = backgroundColor, shape = RectangleShape)
                .border(width = borderWidth, color = borderColor, shape = shape)
        ) {

            leadingIconConfig?.let {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    LeadingIcon(iconBackgroundColor, it)
                    // Vertical separator between the leading icon and the input
                    if (borderColor != Color.Unspecified) {
                        // fillMaxHeight followed by vertical padding keeps the divider off the top
                        // and bottom border. With the default 2dp border in a 44dp row, the
                        // divider is 2dp wide and 40dp tall.
                        Divider(
                            modifier = Modifier
                                .fillMaxHeight()
                                .padding(vertical = borderWidth)
                                .width(borderWidth),
                            color = borderColor
                        )
                    }
                }
            }

            // weight(1f) gives the field whatever width remains after the fixed-size leading icon,
            // trailing icon and clear button.
            CustomTextField(
                modifier = Modifier
                    .weight(1f)
                    .focusRequester(focusRequester),
                label = label,
                value = textFieldValue,
                textColor = textColor,
                backgroundColor = backgroundColor,
                onValueChange = onValueChange,
                onStateChange = onStateChange,
                imeAction = imeAction,
                keyboardActions = keyboardActions,
                keyboardType = keyboardType,
                maxLength = maxLength,
                visualTransformation = visualTransformation
            )

            // The trailing icon is composed only when a config is supplied.
            trailingIconConfig?.let { TrailingIcon(it) }

            // The clear button appears only while there is text; clicking it sends an empty value
            // upward, then refocuses the field so typing can resume at once.
            ClearFieldIcon(
                visible = textFieldValue.isNotEmpty(),
                tint = textColor,
                onClick = {
                    onValueChange(TextFieldValue())
                    focusRequester.requestFocus()
                }
            )
        }
    }
}

/**
 * Inner editable area. It takes the value as a plain String and reports each accepted edit as a
 * TextFieldValue built from the text alone, so selection in the reported value is the default.
 */
@Composable
fun CustomTextField(
    modifier: Modifier,
    label: String,
    value: String,
    textColor: Color,
    backgroundColor: Color,
    onValueChange: (TextFieldValue) -> Unit,
    onStateChange: (FocusState) -> Unit,
    imeAction: ImeAction,
    keyboardActions: KeyboardActions,
    keyboardType: KeyboardType,
    maxLength: Int,
    visualTransformation: VisualTransformation?
) {
    // rememberSaveable keeps the focus flag across recreation of saved state; the flag only
    // controls whether the label is shown.
    var isFieldActive by rememberSaveable { mutableStateOf(false) }
    Box(
        modifier = modifier
            .background(color = backgroundColor, shape = RectangleShape)
            .fillMaxHeight(),
        contentAlignment = Alignment.Center,
    ) {


        BasicTextField(
            value = value,
            onValueChange = { changedValue ->
                // A maxLength of 0 means no limit
                if ((maxLength != 0 && changedValue.length <= maxLength) || (maxLength == 0)) {
                    onValueChange(TextFieldValue(text = changedValue))
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = Dimens.textFieldStartPadding)
                .onFocusChanged {
                    // The caller hears about every focus change before the local flag is updated.
                    onStateChange(it)
                    isFieldActive = it.isFocused
                },
            textStyle = LocalTextStyle.current.copy(color = textColor),
            keyboardOptions = KeyboardOptions(
                keyboardType = keyboardType,
                imeAction = imeAction
            ),
            keyboardActions = keyboardActions,
            singleLine = true,
            visualTransformation = visualTransformation ?: VisualTransformation.None,
            cursorBrush = SolidColor(textColor)
        )
        // The label acts as a placeholder: it shows only while the text is empty and the field is
        // unfocused, so focusing an empty field hides it. Declared after the field in the Box, it
        // draws over it.
        if (value.isEmpty() && !isFieldActive) {
            Text(
                text = label,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = Dimens.textFieldStartPadding),
                color = ballyColors.disabledSecondary
            )
        }
    }
}

/**
 * Fixed-width box that fills the row height, painted with the icon background color, with the
 * configured icon centered at ICON_INSET size.
 */
@Composable
fun LeadingIcon(backgroundColor: Color, config: LeadingIconConfig) {
    Box(
        modifier = Modifier
            .width(MIN_FIELD_HEIGHT)
            .fillMaxHeight()
            .padding(0.dp)
            .background(color = backgroundColor, shape = RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(config.iconRes),
            contentDescription = stringResource(config.contentDescriptionRes),
            modifier = Modifier.size(ICON_INSET),
            tint = config.tint
        )
    }
}

/**
 * Icon button that toggles config.isVisible on each tap and picks its drawable and description
 * from that flag; the tint falls back to the theme's onSurface color when iconTint is null.
 */
@Composable
fun TrailingIcon(config: TrailingIconConfig) {
    // Both the description and the icon follow the current visibility state. Reading
    // isVisible.value here causes a recomposition when it changes.
    val title = if (config.isVisible.value) config.iconContentDescription else config.iconHiddenContentDescription
    val imageVector = if (config.isVisible.value) config.iconDrawable else config.iconHiddenDrawable

    // The click writes to the state object inside config, so the new value is seen by any code
    // reading the same config.isVisible.
    IconButton(
        onClick = { config.isVisible.value = !config.isVisible.value },
        content = {
            Icon(
                painter = painterResource(imageVector),
                contentDescription = stringResource(title),
                tint = config.iconTint ?: MaterialTheme.colors.onSurface
            )
        }
    )
}
