/*
 * Builds the login screen in Compose from a form state and two view model objects. LoginScreen
 * layers a gradient, an optional background image and a close button over a column that holds the
 * scrollable content, an optional compliance logo and a text footer. LoginContent stacks the
 * venture logo, an optional step bar, the error slot, the form and an optional Bally logo.
 * LoginForm picks the email, strong auth or OTP view from the subtype of BaseFormState and wires
 * LoginViewModelInputs methods in as callbacks. Flags, URLs and texts are read from
 * LoginViewModelOutputs each time these functions compose, so no state is kept here.
 */
package com.velnedex.ballybet.features.account.presentation.view.component.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.velnedex.ballybet.features.account.domain.models.LoginLayoutConfigurationsEntity
import com.velnedex.ballybet.features.account.presentation.output.BaseFormState
import com.velnedex.ballybet.shared.models.exception.LoginException
import com.velnedex.compose.ErrorBox as ReusableContainer
import com.velnedex.compose.components.ImageWrapper
import com.velnedex.compose.components.StepIndicator
import com.velnedex.compose.components.buttons.defaults.CloseButtonComponent
import com.velnedex.compose.theme.Spacing
import com.velnedex.compose.theme.ballyColors
import com.velnedex.compose.theme.Dimens
import loginform.LoginFormActions as LoginViewModelInputs
import loginmodel.LoginActions as LoginViewModelOutputs

/**
 * Shared by both dividers drawn around the compliance footer text.
 */
private val FooterDividerThickness = 1.dp
/**
 * Fixed height of the compliance logo row, which also gets small padding on every side.
 */
private val ComplianceLogoHeight = 56.dp

/**
 * Renders the Login screen: optional background image, close button, login content,
 * optional compliance logo and the compliance text footer.
 *
 * @param formState [BaseFormState]
 * @param viewModelInputs [LoginViewModelInputs]
 * @param viewModelOutputs [LoginViewModelOutputs]
 * @param loginLayoutConfigurationsEntity [LoginLayoutConfigurationsEntity]
 * @param backgroundImageUrl [String]? url of the background image, nothing is drawn when null.
 * @param error composable shown above the login form.
 */
@Composable
fun LoginScreen(
    formState: BaseFormState,
    viewModelInputs: LoginViewModelInputs,
    viewModelOutputs: LoginViewModelOutputs,
    loginLayoutConfigurationsEntity: LoginLayoutConfigurationsEntity,
    backgroundImageUrl: String?,
    error: @Composable () -> Unit
) {
    // Painted first, top to bottom, so it shows wherever no background image is drawn over it.
    val backgroundBrush = Brush.verticalGradient(
        listOf(ballyColors.loginGradientPrimaryColourException, ballyColors.loginGradientPrimaryColourVariantException)
    )
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colors.surface,
        contentColor = contentColorFor(MaterialTheme.colors.surface)
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundBrush)
        ) {
            if (backgroundImageUrl != null) {
                // FillBounds stretches the image to the full box without keeping its aspect ratio,
                // so it covers the whole gradient.
                ImageWrapper(
                    model = backgroundImageUrl,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds
                )
            }
            // zIndex(1f) lifts the button above the Column declared after it in the same Box,
            // which would otherwise draw over it and could take its taps. A tap calls
            // onLoginDismissed on the outputs object.
            CloseButtonComponent(
                Modifier
                    .padding(top = Spacing.medium, end = Spacing.large)
                    .align(Alignment.TopEnd)
                    .size(Dimens.closeButtonSize, Dimens.closeButtonSize)
                    .zIndex(1f),
                { viewModelOutputs.onLoginDismissed() },
                MaterialTheme.colors.onSurface
            )
            // The content gets weight(1f), so it takes only the height left after the compliance
            // logo and footer are measured. Those stay below it, and long content scrolls inside
            // LoginContent instead.
            Column {
                LoginContent(
                    modifier = Modifier.weight(1f),
                    viewModelInputs = viewModelInputs,
                    viewModelOutputs = viewModelOutputs,
                    formState = formState,
                    error = error,
                    loginLayoutConfigurationsEntity = loginLayoutConfigurationsEntity
                )
                // The logo reads its layout from getLoginLayoutConfigurations() on the outputs
                // object, not from the loginLayoutConfigurationsEntity parameter. A tap calls
                // onGarriRioClicked.
                if (viewModelOutputs.isComplianceOnLoginEnabled()) {
                    ComplianceLogo(
                        modifier = Modifier
                            .padding(Spacing.small)
                            .height(ComplianceLogoHeight)
                            .fillMaxWidth(),
                        layoutConfigurations = viewModelOutputs.getLoginLayoutConfigurations(),
                        imageUrl = viewModelOutputs.getLogoUrls().complianceLogoUrl,
                        onClick = viewModelOutputs::onGarriRioClicked
                    )
                }
                // Always composed; ComplianceTextFooter itself decides whether any text or
                // dividers appear.
                ComplianceTextFooter(viewModelOutputs)
            }
        }
    }
}

/**
 * Renders the scrollable login content: venture logo, OTP bar, error, login form and Bally logo.
 *
 * @param modifier [Modifier]
 * @param viewModelInputs [LoginViewModelInputs]
 * @param viewModelOutputs [LoginViewModelOutputs]
 * @param formState [BaseFormState]
 * @param error composable shown unless the current error is irrelevant or requires strong auth.
 * @param loginLayoutConfigurationsEntity [LoginLayoutConfigurationsEntity]
 */
@Suppress("LongParameterList")
@Composable
fun LoginContent(
    modifier: Modifier,
    viewModelInputs: LoginViewModelInputs,
    viewModelOutputs: LoginViewModelOutputs,
    formState: BaseFormState,
    error: @Composable () -> Unit,
    loginLayoutConfigurationsEntity: LoginLayoutConfigurationsEntity
) {
    // verticalScroll comes before padding, so the horizontal padding sits inside the scrolling
    // area. The weighted modifier from the caller bounds the height that scrolls.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = Spacing.medium),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The logo URL is read from getLogoUrls().productLogoUrl on every composition; a tap goes
        // to onLogoClicked.
        VentureLogo(
            logoUrl = viewModelOutputs.getLogoUrls().productLogoUrl,
            onClick = viewModelOutputs::onLogoClicked
        )

        Spacer(modifier = Modifier.height(Spacing.small))

        // The step bar is shown only when the outputs object enables it; its step comes from the
        // form state.
        if (viewModelOutputs.isOtpProgressBarEnabled()) {
            OtpBar(formState = formState)
        }

        // The error slot is skipped only for these two exception types. Any other value passes
        // both checks, including a null error, so the container is still composed. The medium
        // spacer appears only together with the error slot.
        if (
            formState.error !is LoginException.Irrelevant &&
            formState.error !is LoginException.StrongAuthRequired
        ) {
            Spacer(modifier = Modifier.height(Spacing.medium))
            ReusableContainer(error)
        }

        Spacer(modifier = Modifier.height(Spacing.large))

        // LoginForm picks the view that matches the subtype of formState.
        LoginForm(
            viewModelInputs = viewModelInputs,
            viewModelOutputs = viewModelOutputs,
            formState = formState,
            loginLayoutConfigurationsEntity = loginLayoutConfigurationsEntity
        )

        // Read once into a local so the null check smart-casts it to String for BallyLogo.
        val ballyLogoUrl = viewModelOutputs.getLoginLogoUrl()
        if (ballyLogoUrl != null) {
            BallyLogo(
                modifier = Modifier
                    .padding(vertical = Spacing.extraLarge)
                    .fillMaxWidth(),
                logoUrl = ballyLogoUrl
            )
        }
    }
}

/**
 * Renders the form matching the current [BaseFormState].
 *
 * @param viewModelInputs [LoginViewModelInputs]
 * @param viewModelOutputs [LoginViewModelOutputs]
 * @param formState [BaseFormState]
 * @param loginLayoutConfigurationsEntity [LoginLayoutConfigurationsEntity]
 */
@Composable
fun LoginForm(
    viewModelInputs: LoginViewModelInputs,
    viewModelOutputs: LoginViewModelOutputs,
    formState: BaseFormState,
    loginLayoutConfigurationsEntity: LoginLayoutConfigurationsEntity
) {
    // For example, an OtpFormState shows only OtpView. Any subtype not listed falls through to the
    // empty else branch and shows no form.
    when (formState) {
        is BaseFormState.FormState -> {
            LoginEmailView(
                formState,
                viewModelInputs,
                viewModelOutputs,
                loginLayoutConfigurationsEntity
            )
        }

        is BaseFormState.StrongAuthFormState -> {
            // StrongAuthView gets onBackground as its details text colour, whatever the layout
            // configuration says.
            val detailsTextColor = MaterialTheme.colors.onBackground
            // The border colour is only set when the layout shows text field borders; otherwise
            // Color.Unspecified is passed so the component falls back to its own color.
            val highlightColor = if (loginLayoutConfigurationsEntity.showBordersOnTextField) {
                ballyColors.loginBorderColor
            } else {
                Color.Unspecified
            }
            // Arguments are positional, so their order must match the parameter order of
            // StrongAuthView. Answers typed by the user go to onStrongAuthAnswerChanged, and
            // submitting calls submitStrongAuthAnswers.
            StrongAuthView(
                formState.form,
                formState.showLoadingSpinner,
                formState.loginButtonEnabled,
                detailsTextColor,
                viewModelInputs::submitStrongAuthAnswers,
                viewModelInputs::onStrongAuthAnswerChanged,
                highlightColor
            )
        }

        is BaseFormState.OtpFormState -> {
            // Arguments are positional, so their order must match the parameter order of OtpView.
            // The three trailing method references handle resend, submit and the
            // remember-this-device toggle.
            OtpView(
                formState.rememberThisDeviceEnabled,
                formState.rememberThisDeviceSelected,
                formState.resendOtpEnabled,
                formState.otpCodeValidity,
                formState.showLoadingSpinner,
                formState.noAccessPhoneNumberFAQLink,
                viewModelInputs::resendOtp,
                viewModelInputs::submitOtp,
                viewModelInputs::onRememberThisDeviceSelectedChange
            )
        }

        else -> {}
    }
}

/**
 * Renders the compliance text between two footer dividers, when the text is available.
 *
 * @param viewModelOutputs [LoginViewModelOutputs]
 */
@Composable
fun ComplianceTextFooter(viewModelOutputs: LoginViewModelOutputs) {
    // The footer background is applied even when there is no text, but the column then has no
    // children.
    Column(
        modifier = Modifier.background(ballyColors.backgroundFooterColor)
    ) {
        // When getLoginFooterTitle() returns null, neither the dividers nor the text are drawn.
        val complianceText = viewModelOutputs.getLoginFooterTitle()
        if (complianceText != null) {
            // Each divider fetches the layout configuration again from the outputs object rather
            // than taking the screen's parameter.
            LoginFooterDivider(viewModelOutputs.getLoginLayoutConfigurations())
            Text(
                text = complianceText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.medium, vertical = Spacing.large),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.caption
            )
            LoginFooterDivider(viewModelOutputs.getLoginLayoutConfigurations())
        }
    }
}

/**
 * Renders a [Divider] in the configured color.
 *
 * @param layoutConfigurations [LoginLayoutConfigurationsEntity]
 */
@Composable
fun ColumnScope.LoginFooterDivider(layoutConfigurations: LoginLayoutConfigurationsEntity) {
    // footerDividerColor is turned into a Compose Color here, so the configured value carries the
    // colour channels directly.
    Divider(
        color = Color(layoutConfigurations.footerDividerColor),
        thickness = FooterDividerThickness
    )
}

/**
 * Login screen Logo Container component.
 * Renders a clickable compliance logo, centered or start aligned depending on the configuration.
 *
 * @param modifier [Modifier]
 * @param layoutConfigurations [LoginLayoutConfigurationsEntity]
 * @param imageUrl [String]
 * @param onClick [Function0] return [Unit]
 */
@Composable
fun ComplianceLogo(
    modifier: Modifier,
    layoutConfigurations: LoginLayoutConfigurationsEntity,
    imageUrl: String,
    onClick: () -> Unit
) {
    // A centred compliance logo sits in the middle of the box; otherwise at the start edge.
    Box(
        modifier = modifier,
        contentAlignment = if (layoutConfigurations.complianceLogoIsCentered) Alignment.Center else Alignment.CenterStart
    ) {
        // Only the image bounds are clickable, not the whole row, so empty space beside a
        // start-aligned logo ignores taps.
        ImageWrapper(
            model = imageUrl,
            modifier = Modifier.clickable { onClick() },
            alignment = Alignment.CenterStart
        )
    }
}

/**
 * Centres an image that takes 30% of the available width. For example, a 360dp wide row gives a
 * 108dp wide logo.
 */
@Composable
private fun BallyLogo(modifier: Modifier, logoUrl: String) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        ImageWrapper(
            model = logoUrl,
            modifier = Modifier.fillMaxWidth(0.3f)
        )
    }
}

// Step 0 while the credentials form is shown, step 1 for the following forms.
@Composable
private fun OtpBar(formState: BaseFormState) {
    // The index is 0 only for BaseFormState.FormState. Both StrongAuthFormState and OtpFormState
    // give 1.
    StepIndicator.Content(
        if (formState !is BaseFormState.FormState) 1 else 0,
        Modifier.fillMaxWidth()
    )
}

/**
 * clickable comes before padding, so the padded margin also responds to taps. The width is fixed,
 * the height is capped, and Fit scales the image to fit inside both without cropping.
 */
@Composable
private fun VentureLogo(logoUrl: String, onClick: () -> Unit) {
    ImageWrapper(
        model = logoUrl,
        modifier = Modifier
            .width(Dimens.ventureLogoWidth)
            .heightIn(max = Dimens.ventureLogoMaxHeight)
            .clickable { onClick() }
            .padding(Spacing.medium),
        contentScale = ContentScale.Fit,
        contentDescription = "Venture logo"
    )
}
