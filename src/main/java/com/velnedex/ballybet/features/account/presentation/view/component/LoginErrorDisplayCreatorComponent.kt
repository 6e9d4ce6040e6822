/*
 * Shows the login screen's error area as Compose text, chosen by the kind of LoginException held
 * in a form state. createLoginErrorDisplay passes its arguments to LoginErrorWithAction. That
 * function sends banned, blocked, invalid-NIE and self-exclusion errors to composables that build
 * annotated text with tappable links, which open through FeatureNavigator's web view. Every other
 * error goes to LoginError, which maps each exception to a string resource, either as plain Text
 * or as ClickableResourceText whose tap runs the action LoginErrorActionProvider builds for that
 * error. Cool-off errors take a message with a placeholder for the localized end date, and that
 * message is drawn as HTML when it contains tags.
 */
package com.velnedex.ballybet.features.account.presentation.view.component

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.sp
import com.velnedex.ballybet.R
import com.velnedex.ballybet.features.account.presentation.output.BaseFormState
import com.velnedex.ballybet.shared.models.exception.LoginException
import com.velnedex.compose.ClickableResourceText
import com.velnedex.compose.components.HtmlText
import com.velnedex.compose.linkifyText
import com.velnedex.compose.theme.ballyTheme
import app.colors.getClickable
import app.login3.LoginErrorActionProvider
import dates.DateUtils2 as DateUtils
import linkify.LinkifyHelper
import navigation.FeatureNavigator
import androidx.compose.foundation.clickable

/**
 * The remaining attempt count is the format argument of the resource string, so a count of 2 fills
 * the string's placeholder with 2.
 */
@Composable
fun InvalidCredentialsWithAttemptsError(attempts: Int) {
    Text(stringResource(R.string.invalid_credential_and_login_attempt, attempts))
}

@Composable
fun InvalidCredentialsError() {
    Text(stringResource(R.string.invalid_credential))
}

@Composable
fun LoginError(
    exception: LoginException,
    dateUtils: DateUtils,
    coolOffMessage: String?,
    onClickAction: () -> Unit
) {
    // Several account-close reasons share one message. For AccountCoolOff, the exception's message
    // is treated as the cool-off end date and localized through dateUtils before it reaches
    // AccountCoolOffError. Any exception not listed falls back to the generic login error.
    when (exception) {
        is LoginException.AccountCloseFailedKyc -> ClickableResourceText(
            onClick = onClickAction,
            textRes = R.string.error_login_account_locked_not_able_login
        )
        is LoginException.AccountCloseGeneric -> ClickableResourceText(
            onClick = onClickAction,
            textRes = R.string.error_login_account_locked_not_able_login
        )
        is LoginException.AccountCloseNoReason -> ClickableResourceText(
            onClick = onClickAction,
            textRes = R.string.error_login_account_locked_not_able_login
        )
        is LoginException.AccountCloseExclusionStatus -> ClickableResourceText(
            onClick = onClickAction,
            textRes = R.string.error_login_self_exclusion_appointed_account_close
        )
        is LoginException.AccountCoolOff -> AccountCoolOffError(
            coolOffMessage,
            exception.message.let { coolOffEndDate -> dateUtils.localizeDateString(coolOffEndDate) },
            onClickAction
        )
        is LoginException.InvalidCredentials -> InvalidCredentialsError()
        is LoginException.InvalidCredentialsWithAttempts -> InvalidCredentialsWithAttemptsError(
            exception.attemptsRemainingCount
        )
        is LoginException.BiometricInvalidCredentials -> ClickableResourceText(
            onClick = onClickAction,
            textRes = R.string.error_biometric_invalid_user_credentials_assign_again_subtitle
        )
        is LoginException.UsernameLengthInvalid -> Text(stringResource(R.string.error_login_username_length_invalid))
        is LoginException.Generic -> Text(stringResource(R.string.error_login_generic))
        is LoginException.AutoLogout -> Text(stringResource(R.string.error_login_autologout))
        is LoginException.AccountBanned -> ClickableResourceText(
            onClick = onClickAction,
            textRes = R.string.error_login_account_banned
        )
        is LoginException.UsernamePasswordRequired -> Text(stringResource(R.string.user_name_or_email_and_password_required))
        is LoginException.ExceededMaxLoginAttempts -> ClickableResourceText(
            onClick = onClickAction,
            textRes = R.string.error_exceeded_login_attempt_error
        )
        is LoginException.PasswordLengthInvalid -> Text(stringResource(R.string.error_login_password_length_invalid))
        is LoginException.SessionExpiredDetected -> Text(stringResource(R.string.error_login_session_expiry))
        is LoginException.ConcurrentLoginDetected -> ClickableResourceText(
            onClick = onClickAction,
            textRes = R.string.error_login_concurrent_login
        )
        is LoginException.BiometricLoginCancelledByUser -> Text(stringResource(R.string.error_biometric_user_canceled_subtitle))
        is LoginException.FitToPlayInvalid -> Text(stringResource(R.string.error_account_fitplay_name_invalid))
        is LoginException.LoginBlocked -> Unit // Override for this exception exists
        is LoginException.StrongAuthFailed -> Text(stringResource(R.string.error_strongauth_generic_subtitle))
        is LoginException.SmartLockFailed -> Text(stringResource(R.string.error_login_smart_lock_failed))
        is LoginException.ResendOtpFailed -> Text(stringResource(R.string.error_login_resend_otp_failed))
        is LoginException.StrongAuthTimeout -> Text(stringResource(R.string.error_strongauth_session_expired_subtitle))
        is LoginException.BiometricLogin -> Text(stringResource(R.string.error_biometric_title))
        is LoginException.BiometricLoginLockout -> Text(stringResource(R.string.error_biometric_locked_out_subtitle))
        is LoginException.BiometricLoginNotSupported -> Text(stringResource(R.string.error_biometric_title))
        is LoginException.BiometricTokenError -> Text(stringResource(R.string.error_biometric_token_invalidated_subtitle))
        else -> Text(stringResource(R.string.error_login_generic))
    }
}

/**
 * Uses one resource string in one of two forms: a template filled with the exception's message, or
 * text with links whose taps hand the URL to onClickAction.
 */
@OptIn(ExperimentalTextApi::class)
@Composable
fun SelfExclusionMessage(
    exception: LoginException,
    onClickAction: (String) -> Unit
) {
    val selfExclusionMessage = stringResource(R.string.error_login_self_exclusion_appointed)
    // When the message holds the placeholder token, it is formatted with the exception's message,
    // using an empty string if that message is null. Otherwise it is linkified.
    if (selfExclusionMessage.contains(stringResource(R.string.self_exclusion_place_holder))) {
        Text(text = String.format(selfExclusionMessage, exception.message ?: ""))
    } else {
        val splitTextForUrl = LinkifyHelper.linkify(text = selfExclusionMessage, clickable = true)
        // onClick receives the tapped character offset. getUrlAnnotations(it, it) finds URL
        // annotations covering that offset, and only the first is passed on. Taps outside a link
        // do nothing.
        ClickableText(
            text = splitTextForUrl,
            style = MaterialTheme.typography.body1.copy(
                color = ballyTheme.colors.text,
                fontSize = MaterialTheme.typography.body1.fontSize
            ),
            onClick = {
                splitTextForUrl
                    .getUrlAnnotations(it, it)
                    .firstOrNull()
                    ?.let { urlAnnotation -> onClickAction(urlAnnotation.item.url) }
            }
        )
    }
}

/**
 * If coolOffMessage is null, message stays null, the regex is tested against an empty string and
 * fails, and the fallback resource is shown with coolOffTimer as its format argument. For example,
 * "Locked until %@" with timer "T" becomes "Locked until T". A null timer replaces the marker with
 * an empty string.
 */
@Composable
fun AccountCoolOffError(
    coolOffMessage: String?,
    coolOffTimer: String?,
    onClickAction: () -> Unit
) {
    // "%@" in the message marks where the cool-off time is inserted
    coolOffMessage
        ?.replace("%@", coolOffTimer.orEmpty())
        .let { message ->
            // Messages that contain HTML tags are rendered as HTML
            if (Regex("<\\w+[^>]*>").containsMatchIn(input = message.orEmpty())) {
                // The link color follows the theme's text color. The text size is given as the raw
                // float value of body1's font size.
                HtmlText(
                    html = message.orEmpty(),
                    linkColor = ballyTheme.colors.text.toArgb(),
                    textSize = MaterialTheme.typography.body1.fontSize.value,
                    textAlignment = android.view.View.TEXT_ALIGNMENT_INHERIT
                )
            } else {
                // A non-null message without tags is shown as plain, non-clickable text, so
                // onClickAction is only reachable through the resource fallback.
                if (message != null) {
                    Text(message)
                } else {
                    ClickableResourceText(
                        onClick = onClickAction,
                        textRes = R.string.error_login_account_cool_off,
                        formatArg = coolOffTimer
                    )
                }
            }
        }
}

/**
 * Links in the invalid-status text are resolved against linkDictionary, and the tapped URL goes to
 * onClickAction.
 */
@OptIn(ExperimentalTextApi::class)
@Composable
fun AccountCloseInvalidNieMessage(
    linkDictionary: Map<String, String>,
    onClickAction: (String) -> Unit
) {
    // The same annotation lookup on tap as in SelfExclusionMessage applies to this linkified
    // string.
    val splitTextForUrl = LinkifyHelper.linkify(
        text = stringResource(R.string.account_restriction_invalid_status_title),
        links = linkDictionary,
        clickable = true
    )
    ClickableText(
        text = splitTextForUrl,
        style = MaterialTheme.typography.body1.copy(
            color = ballyTheme.colors.text,
            fontSize = MaterialTheme.typography.body1.fontSize
        ),
        onClick = {
            splitTextForUrl
                .getUrlAnnotations(it, it)
                .firstOrNull()
                ?.let { urlAnnotation -> onClickAction(urlAnnotation.item.url) }
        }
    )
}

/**
 * Builds one clickable text from two resource messages whose links are marked by tag strings. Only
 * the reset and FAQ tags trigger navigation here.
 */
@Composable
fun AccountBlockedMessage(featureNavigator: FeatureNavigator, helpUrl: String, style: TextStyle?) {
    val linkStyle = MaterialTheme.typography.getClickable()
    val context = LocalContext.current
    // These resource strings act both as markers inside the messages and as annotation tags, so
    // the onClick lookups must use the same values passed to linkifyText.
    val camundaLabel: String = stringResource(id = R.string.camunda_link_tag)
    val urlClosedTag: String = stringResource(id = R.string.url_closed_tag)
    val urlResetTag: String = stringResource(id = R.string.url_reset_tag)
    val urlFaqTag: String = stringResource(id = R.string.url_faq_tag)
    val annotatedBlockedMessage1 = linkifyText(stringResource(R.string.error_login_account_blocked_msg_1), camundaLabel, urlClosedTag, urlResetTag)
    val annotatedBlockedMessage2 = linkifyText(stringResource(R.string.error_login_account_blocked_msg_2), camundaLabel, urlClosedTag, urlFaqTag)
    // Appending AnnotatedStrings keeps their annotations and shifts the second message's ranges by
    // the first message's length. This keeps tap offsets on the combined text valid.
    val annotatedAccountBanned  = buildAnnotatedString {
        append(annotatedBlockedMessage1)
        append(annotatedBlockedMessage2)
    }

    // Both tag lookups run on every tap. A reset link opens the fixed "password-reset" path, while
    // an FAQ link opens helpUrl.
    ClickableText(
        text = annotatedAccountBanned,
        style = linkStyle,
        onClick = {
            annotatedAccountBanned.getStringAnnotations(urlResetTag, it, it).firstOrNull()?.let {
                featureNavigator.navigateToWebView(context, "password-reset", false)
            }
            annotatedAccountBanned.getStringAnnotations(urlFaqTag, it, it).firstOrNull()?.let {
                featureNavigator.navigateToWebView(context, helpUrl, false)
            }
        }
    )
}

/**
 * Linkifies the banned message with linkDictionary, then forwards the first URL annotation at the
 * tapped offset to onClickAction.
 */
@OptIn(ExperimentalTextApi::class)
@Composable
fun AccountBannedMessage(
    linkDictionary: Map<String, String>,
    onClickAction: (String) -> Unit
) {
    val splitTextForUrl = LinkifyHelper.linkify(stringResource(R.string.error_login_account_banned), linkDictionary)
    ClickableText(
        text = splitTextForUrl,
        style = MaterialTheme.typography.body1.copy(
            color = ballyTheme.colors.text,
            fontSize = MaterialTheme.typography.body1.fontSize
        ),
        onClick = {
            splitTextForUrl
                .getUrlAnnotations(it, it)
                .firstOrNull()
                ?.let { urlAnnotation -> onClickAction(urlAnnotation.item.url) }
        }
    )
}

/**
 * Chooses which composable draws formState.error. Errors with their own links are drawn here, and
 * the rest go to LoginError with an action built on demand.
 */
@Composable
fun LoginErrorWithAction(
    formState: BaseFormState,
    featureNavigator: FeatureNavigator,
    helpUrl: String,
    dateUtils: DateUtils,
    linksDictionary: Map<String, String>,
    coolOffMessage: String?
) {
    // The context is read during composition because the click lambdas below run outside it, where
    // LocalContext cannot be read.
    val context = LocalContext.current
    // Binding the error to a local lets the smart cast reach LoginError's argument. Errors drawn
    // by the earlier branches never get there, so LoginError's own LoginBlocked branch is not used
    // from this path.
    when (val error = formState.error) {
        is LoginException.AccountBanned -> AccountBannedMessage(linksDictionary) {
            featureNavigator.navigateToWebView(context, it, false)
        }
        is LoginException.LoginBlocked -> AccountBlockedMessage(featureNavigator, helpUrl, null)
        is LoginException.AccountCloseInvalidNie -> AccountCloseInvalidNieMessage(linksDictionary) {
            featureNavigator.navigateToWebView(context, it, false)
        }
        is LoginException.AccountClosedSelfExclusion -> SelfExclusionMessage(formState.error) {
            featureNavigator.navigateToWebView(context, it, false)
        }
        else -> LoginError(error, dateUtils, coolOffMessage) {
            val actionProvider = LoginErrorActionProvider(formState.error, featureNavigator, helpUrl)
            actionProvider.get(context).invoke()
        }
    }
}

/**
 * The error slot of the login screen for this form state: the error's message with its action,
 * or the linked messages of the errors that carry their own links.
 */
@Composable
fun BaseFormState.createLoginErrorDisplay(
    callback: FeatureNavigator,
    resetPasswordUrl: String,
    dateUtils: DateUtils,
    banners: Map<String, String>,
    localisedAccountCoolOffWithDateTimeError: String?,
) {
    // The parameters are renamed on the way through: callback becomes featureNavigator,
    // resetPasswordUrl becomes helpUrl, and banners becomes the links dictionary used by the
    // linked messages.
    LoginErrorWithAction(
        formState = this,
        featureNavigator = callback,
        helpUrl = resetPasswordUrl,
        dateUtils = dateUtils,
        linksDictionary = banners,
        coolOffMessage = localisedAccountCoolOffWithDateTimeError,
    )
}
