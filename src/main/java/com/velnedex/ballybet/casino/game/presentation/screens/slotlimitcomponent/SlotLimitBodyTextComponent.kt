/*
 * Renders the body of a slot limit dialog, picking a layout from the SessionLimitType case it
 * receives. Most layouts turn a string resource into an AnnotatedString with
 * injectWithinTextIntoTagWithString and the slotLimitLinks map. They then hand it to
 * SlotLimitClickableText, which reports the URL of a tapped link through the caller's callback.
 * Insufficient funds is rendered as HTML. Cool-off shows no links; it shows the remaining time
 * split into days, hours and minutes.
 */
package com.velnedex.ballybet.casino.game.presentation.screens.slotlimitcomponent

import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.velnedex.ballybet.R
import com.velnedex.compose.components.HtmlText
import com.velnedex.compose.theme.AppTheme
import com.velnedex.compose.theme.BallyTheme
import java.util.concurrent.TimeUnit
import app.ingame.SessionLimitType
import textlinks.injectWithinTextIntoTagWithString

@Composable
fun BodyText(
    action: SessionLimitType?,
    slotLimitLinks: Map<String, String>,
    callback: (String) -> Unit
) {
    // A null action or any case not listed falls through to DefaultText, the same as
    // SessionLimitType.Default. SessionIn and SessionOut share one message; only SessionIn adds a
    // title above it.
    when (action) {
        is SessionLimitType.InsufficientFunds -> {
            InsufficientFundsText()
        }

        is SessionLimitType.Default -> {
            DefaultText(
                slotLimitLinks,
                callback
            )
        }

        is SessionLimitType.SessionIn -> {
            TimeSpendLimitInSessionText(
                action.value,
                slotLimitLinks,
                callback
            )
        }

        is SessionLimitType.SessionOut -> {
            TimeSpendLimitOutSessionText(
                action.value,
                slotLimitLinks,
                callback
            )
        }

        is SessionLimitType.CoolOff -> {
            CoolOffLimitText(action.value)
        }
        else -> {
            DefaultText(
                slotLimitLinks,
                callback
            )
        }
    }
}

@Composable
fun InsufficientFundsText() {
    val bodyText = stringResource(R.string.you_do_not_have_suffient_balance)
    // HtmlText takes View-style values, so alignment is a View constant, the size is the theme
    // font size as a float, and the link colour is converted to an ARGB int.
    HtmlText(
        modifier = Modifier.padding(AppTheme.small),
        html = bodyText,
        textAlignment = View.TEXT_ALIGNMENT_CENTER,
        textSize = BallyTheme.typography.body.regular.fontSize.value,
        linkColor = BallyTheme.colorPalette.text.secondary.toArgb()
    )
}


@Composable
fun CoolOffLimitText(totalDurationInMinutes: Double) {
    Column(
        modifier = Modifier.padding(AppTheme.medium),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier.padding(bottom = AppTheme.small),
            text = stringResource(R.string.your_limit_reached_below_are_three_options),
            style = MaterialTheme.typography.button
        )

        Text(
            modifier = Modifier.padding(bottom = AppTheme.small),
            text = stringResource(R.string.last_attempt_is_slot_has_closed),
            style = MaterialTheme.typography.body1
        )

        // Split the remaining duration into whole days, hours and minutes
        val totalMinutes = totalDurationInMinutes.toLong()
        // toLong drops any fractional minutes before the split. For example, 1505.7 becomes 1505:
        // days = 1505 / 1440 = 1, the remaining 65 give hours = 1, and minutes = 1505 - 1440 - 60
        // = 5.
        val days = TimeUnit.MINUTES.toDays(totalMinutes)
        val hours = TimeUnit.MINUTES.toHours(totalMinutes - TimeUnit.DAYS.toMinutes(days))
        val minutes = totalMinutes - TimeUnit.DAYS.toMinutes(days) - TimeUnit.HOURS.toMinutes(hours)
        // Each number is followed by its resource label whatever the count, giving for example "1
        // day : 1 hour : 5 minutes ".
        val formattedTime = "$days ${stringResource(R.string.day)} : " +
                "$hours ${stringResource(R.string.hour)} : " +
                "$minutes ${stringResource(R.string.minutes)} "
        Text(
            text = formattedTime,
            style = MaterialTheme.typography.h5
        )
    }
}

@Composable
fun DefaultText(
    slotLimitLinks: Map<String, String>,
    callback: (String) -> Unit
) {
    val text = stringResource(R.string.limit_reached_provide_elevenenterprise_support_access_text_deeplink)
    // Link targets come only from slotLimitLinks. Tagged text with no matching entry gets no URL
    // annotation, so a tap on it does nothing.
    val annotatedString = text.injectWithinTextIntoTagWithString(slotLimitLinks)
    SlotLimitClickableText(annotatedString, callback)
}

@Composable
fun TimeSpendLimitInSessionText(
    timeInMinutes: Long,
    slotLimitLinks: Map<String, String>,
    callback: (String) -> Unit
) {
    Column(
        modifier = Modifier.padding(AppTheme.small),
        horizontalAlignment = Alignment.CenterHorizontally
        ) {

        Text(
            modifier = Modifier.padding(bottom = AppTheme.small),
            text = stringResource(R.string.time_spend_limit_reached_access_portal),
            style = BallyTheme.typography.title
        )

        // The minute count is passed as a string format argument, so the resource receives it
        // already converted with toString.
        val text = stringResource(R.string.you_have_spent_minutes_of_your_time_days_text_deeplink, timeInMinutes.toString())
        val annotatedString = text.injectWithinTextIntoTagWithString(slotLimitLinks)
        SlotLimitClickableText(annotatedString, callback)
    }
}


@Composable
fun TimeSpendLimitOutSessionText(
    timeInMinutes: Long,
    slotLimitLinks: Map<String, String>,
    callback: (String) -> Unit
) {
    Column(
        modifier = Modifier.padding(AppTheme.small),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val text = stringResource(R.string.you_have_spent_minutes_of_your_time_days_text_deeplink, timeInMinutes.toString())
        val annotatedString = text.injectWithinTextIntoTagWithString(slotLimitLinks)
        SlotLimitClickableText(annotatedString, callback)
    }
}


/**
 * The opt-in is needed because getUrlAnnotations in the click handler is part of the experimental
 * text API.
 */
@OptIn(ExperimentalTextApi::class)
@Composable
private fun SlotLimitClickableText(
    text: AnnotatedString,
    onClick: (String) -> Unit
) {
    // On a tap, the character offset is looked up for URL annotations covering exactly that
    // position. Only the first match's url reaches onClick; taps on plain text are ignored.
    ClickableText(
        text = text,
        modifier = Modifier.padding(AppTheme.small),
        style = MaterialTheme.typography.caption.copy(
            color = BallyTheme.colorPalette.text.secondary,
            fontSize = BallyTheme.typography.body.regular.fontSize.value.sp,
            textAlign = TextAlign.Center),
        onClick = { offset ->
            text.getUrlAnnotations(offset, offset)
                .firstOrNull()?.let { annotation ->
                    onClick(annotation.item.url)
                }
        }
    )
}
