/*
 * Builds the strong-authentication form: one answer field per entry in form, in list order,
 * followed by the login button. Answers are not held here; each edit goes up through updateAnswer
 * with its question type, and the caller supplies the updated form. The DNI question gets a title
 * and description above its field, and each row picks its keyboard type and IME action, so the
 * last row ends with Done. isLoading and isEnabled feed the button, and isLoading is also read by
 * some keyboard action handlers.
 */
package com.velnedex.ballybet.features.account.presentation.view.component.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velnedex.ballybet.R
import com.velnedex.ballybet.features.account.domain.entities.SecurityQuestionType
import com.velnedex.ballybet.features.account.domain.entities.VerifyAnswersEntity
import com.velnedex.ballybet.features.account.presentation.view.component.screen.components.LoginButton
import com.velnedex.compose.components.CustomBasicTextField
import com.velnedex.compose.theme.AppTheme
import com.velnedex.compose.theme.ballyColors

@Composable
fun StrongAuthView(
    form: List<VerifyAnswersEntity>,
    isLoading: Boolean,
    isEnabled: Boolean,
    labelIconSideColor: Color,
    onLoginClick: () -> Unit,
    updateAnswer: (SecurityQuestionType, String) -> Unit,
    tintRed: Color,
) {
    // One requester, remembered across recompositions, is attached to every answer field below,
    // and all the keyboard handlers target it rather than a per-row requester.
    val auxFocusRequester = remember { FocusRequester() }
    // The controller may be null when no software keyboard controller is available, hence the safe
    // calls on hide.
    val keyboard = LocalSoftwareKeyboardController.current

    Column(modifier = Modifier) {
        // isLastItem drives both the IME action and the keyboard handlers, so reordering form
        // changes which row ends with Done.
        form.forEachIndexed { index, item ->
            val isLastItem = index == form.lastIndex
            // Only the DNI row gets the heading and description; other question types start
            // straight with the input.
            if (item.question == SecurityQuestionType.DNI) {
                Text(
                    text = stringResource(R.string.account_security_question_dni_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(AppTheme.spacingLarge, AppTheme.spacingLarge, AppTheme.spacingLarge, 0.dp),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.subtitle1
                )
                Text(
                    text = stringResource(R.string.account_security_question_dni_description),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(AppTheme.spacingLarge, 0.dp, AppTheme.spacingLarge, AppTheme.spacingLarge),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.caption
                )
            }

            // onValueChange forwards only it.text, so anything else in the new field value is
            // dropped here. DNI answers get a text keyboard and all other questions a numeric one,
            // and input is capped at the question type's length. On the last row Done hides the
            // keyboard; otherwise it requests focus through the shared requester. The remaining
            // actions hide the keyboard only while loading on the last row, and request focus in
            // every other case.
            CustomBasicTextField(
                shape = RectangleShape,
                backgroundColor = ballyColors.textFiledBackground,
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(auxFocusRequester),
                textFieldValue = item.answer,
                label = stringResource(
                    when (item.question) {
                        // This when has no else branch, so adding a question type requires a
                        // placeholder here or the code stops compiling.
                        SecurityQuestionType.DNI -> R.string.account_security_question_answer_placeholder_dni
                        SecurityQuestionType.FIRST -> R.string.account_security_question_answer_placeholder_first
                        SecurityQuestionType.MOTHER -> R.string.account_security_question_answer_placeholder_mother
                        SecurityQuestionType.AUTHOR -> R.string.account_security_question_answer_placeholder_author
                        SecurityQuestionType.UNKNOWN -> R.string.account_security_question_answer_placeholder_unknown
                    }
                ),
                textColor = labelIconSideColor,
                borderColor = tintRed,
                keyboardType = if (item.question == SecurityQuestionType.DNI) KeyboardType.Text else KeyboardType.Number,
                maxLength = item.question.length,
                imeAction = if (isLastItem) ImeAction.Done else ImeAction.Next,
                keyboardActions = KeyboardActions(
                    onDone = {
                        if (isLastItem) keyboard?.hide() else auxFocusRequester.requestFocus()
                    },
                    onGo = {
                        if (isLoading && isLastItem) keyboard?.hide() else auxFocusRequester.requestFocus()
                    },
                    onSearch = {
                        if (isLoading && isLastItem) keyboard?.hide() else auxFocusRequester.requestFocus()
                    },
                    onSend = {
                        if (isLoading && isLastItem) keyboard?.hide() else auxFocusRequester.requestFocus()
                    },
                    onPrevious = {
                        if (isLoading && isLastItem) keyboard?.hide() else auxFocusRequester.requestFocus()
                    },
                    onNext = {
                        if (isLoading && isLastItem) keyboard?.hide() else auxFocusRequester.requestFocus()
                    },
                ),
                onValueChange = { updateAnswer.invoke(item.question, it.text) }
            )
            // Every field is followed by the same gap, including the last one before the button.
            Spacer(modifier = Modifier.height(AppTheme.spacingMedium))
        }
        // A click reports to the caller first and then hides the keyboard; the loading and enabled
        // flags pass straight through from the parameters.
        LoginButton(
            modifier = Modifier.fillMaxWidth(),
            loading = isLoading,
            enabled = isEnabled,
            onClick = {
                onLoginClick.invoke()
                keyboard?.hide()
            }
        )
    }
}
