/*
 * MyColors bundles an app-wide color palette on top of a Material color scheme, so a caller can
 * pass just a scheme and override only the slots it needs. Each remaining entry falls back to a
 * slot of that scheme, to a shared value from ColorDefaults, to a fixed packed color literal, or
 * to an earlier entry of the same constructor. An instance is read-only once built. Equality,
 * hashing and the string form are written by hand over the fields, so all three must be edited
 * together whenever a color is added, removed or renamed.
 */
package app.colors

import graphics.ColorDefaults
import androidx.compose.ui.graphics.Color
import hashing.HashUtils
import androidx.compose.material.Colors as ColorScheme

/**
 * Kotlin default values can only refer to parameters declared before them, so several entries
 * chain off earlier ones and order matters here. Moving a dependent entry above its source makes
 * the default fail to compile. For example, passing only material and checked = X gives X to
 * unchecked, then loginTextFieldBackground, then acmeRewardTextButtonException, then
 * slotLimitWarningCardBackground, unless one of them is passed as well. tertiary likewise feeds
 * secondaryButtonTextColour, primaryButtonVariantColor and
 * headerBalanceIconBackgroundColorException. onPrimaryAlt feeds both exception and secondary
 * button colours, and textFiledBackground feeds strongAuthTextFieldBackgroundColor.
 */
class MyColors(
    val material: ColorScheme,
    val tertiary: Color = material.primary,
    val onPrimaryAlt: Color = material.onPrimary,
    val success: Color = ColorDefaults.successColor,
    val checked: Color = ColorDefaults.checkedColor,
    val unchecked: Color = checked,
    val checkmark: Color = material.primary,
    val disabledSecondary: Color = ColorDefaults.withAlpha(0.5f, material.secondary),
    val textFiledBackground: Color = ColorDefaults.fieldBackground,
    val textFiledBackgroundVariant: Color = ColorDefaults.fieldBackgroundVariant,
    val launcherScreenBackground: Color = material.primary,
    val launcherScreenLoading: Color = material.onPrimary,
    val progressItemColor: Color = ColorDefaults.progressColor,
    val dialogHeaderColor: Color = ColorDefaults.progressColor,
    val primaryExceptionButtonColour: Color = onPrimaryAlt,
    val primaryExceptionButtonContentColour: Color = material.secondary,
    val secondaryButtonColour: Color = onPrimaryAlt,
    val secondaryButtonContentColour: Color = material.secondary,
    val soldavanSecondaryButtonColour: Color = material.onBackground,
    val soldavanSecondaryButtonContentColour: Color = material.secondary,
    val soldavanSecondaryButtonBorderColour: Color = material.secondary,
    val secondaryButtonTextColour: Color = tertiary,
    val onBackgroundVariant: Color = material.onBackground,
    val primaryButtonVariantColor: Color = tertiary,
    val shareLocationBackgroundException: Color = material.secondary,
    val soldaVanHeaderOnBackgroundException: Color = material.onBackground,
    val acmeRewardBackgroundButtonException: Color = material.secondary,
    val gradientPrimaryColourException: Color = material.primary,
    val gradientPrimaryColourVariantException: Color = material.primaryVariant,
    val linkColor: Color = material.primaryVariant,
    val loginGradientPrimaryColourException: Color = material.primary,
    val loginTextFieldBackground: Color = unchecked,
    val loginTextFieldBackgroundVariant: Color = ColorDefaults.fieldBackground,
    val loginBorderColor: Color = material.secondary,
    val loginTextFieldTextColorException: Color = material.secondary,
    val loginGradientPrimaryColourVariantException: Color = material.primaryVariant,
    val underLinedTextButtonBackground: Color = material.onPrimary,
    val underLinedTextButtonContent: Color = material.secondary,
    val bingoTickerOnBackground: Color = material.onPrimary,
    val selectedCategoryColorBackground: Color = material.primary,
    val unselectedCategoryBackgroundException: Color = material.secondary,
    val lobbyScreenSpinnerColor: Color = material.primary,
    val selectedCategoryIconColor: Color = material.onPrimary,
    val selectedCategoryTextColor: Color = material.secondary,
    val soldaVanBalanceColorException: Color = material.secondary,
    val headerBalanceColorException: Color = material.secondary,
    val headerBalanceIconBackgroundColorException: Color = tertiary,
    val searchIconColorException: Color = material.secondary,
    val unselectedCategoryTextColorException: Color = material.secondary,
    val backgroundFooterColor: Color = material.secondary,
    val unselectedCategoryIconColorException: Color = material.secondary,
    val acmeRewardTextButtonException: Color = loginTextFieldBackground,
    val strongAuthTextFieldBackgroundColor: Color = textFiledBackground,
    val slotLimitWarningCardBackground: Color = acmeRewardTextButtonException,
    val slotLimitTitleBarBackground: Color = material.primary,
    val growlBackgroundColor: Color = material.primary,
    val growlDescriptionColor: Color = material.primary,
    val badgeBackgroundColor: Color = material.primary,
    val badgeTextColor: Color = material.primary,
    val warning: Color = Color(4294940928L),
    val registrationNavNotStartedColor: Color = Color(4294111475L),
    val registrationSelectedBorderColor: Color = Color(4280289331L),
    val registrationBorderColor: Color = Color(4290887120L),
    val checkBoxChecked: Color = Color(4279623025L),
    val checkBoxUnchecked: Color = Color(4282263647L),
    val usernameSuggestionUnselectedBackground: Color = Color(4294111475L),
) {
    // The identity check answers true at once for the same instance, and the type check rejects
    // null and any other class. After that the && chain compares field by field and stops at the
    // first difference. Color is a value class, so == on two colors compares their packed values,
    // and a color rebuilt from the same literal counts as equal. material is compared through its
    // own equals. Any field added to the constructor but left out here would let two instances
    // that differ only in that color compare equal.
    override fun equals(other: Any?): kotlin.Boolean = this === other || other is MyColors && material == other.material && tertiary == other.tertiary && onPrimaryAlt == other.onPrimaryAlt && success == other.success && checked == other.checked && unchecked == other.unchecked && checkmark == other.checkmark && disabledSecondary == other.disabledSecondary && textFiledBackground == other.textFiledBackground && textFiledBackgroundVariant == other.textFiledBackgroundVariant && launcherScreenBackground == other.launcherScreenBackground && launcherScreenLoading == other.launcherScreenLoading && progressItemColor == other.progressItemColor && dialogHeaderColor == other.dialogHeaderColor && primaryExceptionButtonColour == other.primaryExceptionButtonColour && primaryExceptionButtonContentColour == other.primaryExceptionButtonContentColour && secondaryButtonColour == other.secondaryButtonColour && secondaryButtonContentColour == other.secondaryButtonContentColour && soldavanSecondaryButtonColour == other.soldavanSecondaryButtonColour && soldavanSecondaryButtonContentColour == other.soldavanSecondaryButtonContentColour && soldavanSecondaryButtonBorderColour == other.soldavanSecondaryButtonBorderColour && secondaryButtonTextColour == other.secondaryButtonTextColour && onBackgroundVariant == other.onBackgroundVariant && primaryButtonVariantColor == other.primaryButtonVariantColor && shareLocationBackgroundException == other.shareLocationBackgroundException && soldaVanHeaderOnBackgroundException == other.soldaVanHeaderOnBackgroundException && acmeRewardBackgroundButtonException == other.acmeRewardBackgroundButtonException && gradientPrimaryColourException == other.gradientPrimaryColourException && gradientPrimaryColourVariantException == other.gradientPrimaryColourVariantException && linkColor == other.linkColor && loginGradientPrimaryColourException== other.loginGradientPrimaryColourException && loginTextFieldBackground == other.loginTextFieldBackground && loginTextFieldBackgroundVariant == other.loginTextFieldBackgroundVariant && loginBorderColor == other.loginBorderColor && loginTextFieldTextColorException == other.loginTextFieldTextColorException && loginGradientPrimaryColourVariantException == other.loginGradientPrimaryColourVariantException && underLinedTextButtonBackground == other.underLinedTextButtonBackground && underLinedTextButtonContent == other.underLinedTextButtonContent && bingoTickerOnBackground == other.bingoTickerOnBackground && selectedCategoryColorBackground == other.selectedCategoryColorBackground && unselectedCategoryBackgroundException == other.unselectedCategoryBackgroundException && lobbyScreenSpinnerColor == other.lobbyScreenSpinnerColor && selectedCategoryIconColor == other.selectedCategoryIconColor && selectedCategoryTextColor == other.selectedCategoryTextColor && soldaVanBalanceColorException == other.soldaVanBalanceColorException && headerBalanceColorException == other.headerBalanceColorException && headerBalanceIconBackgroundColorException == other.headerBalanceIconBackgroundColorException && searchIconColorException == other.searchIconColorException && unselectedCategoryTextColorException == other.unselectedCategoryTextColorException && backgroundFooterColor == other.backgroundFooterColor && unselectedCategoryIconColorException == other.unselectedCategoryIconColorException && acmeRewardTextButtonException == other.acmeRewardTextButtonException && strongAuthTextFieldBackgroundColor == other.strongAuthTextFieldBackgroundColor && slotLimitWarningCardBackground == other.slotLimitWarningCardBackground && slotLimitTitleBarBackground == other.slotLimitTitleBarBackground && growlBackgroundColor == other.growlBackgroundColor && growlDescriptionColor == other.growlDescriptionColor && badgeBackgroundColor == other.badgeBackgroundColor && badgeTextColor == other.badgeTextColor && warning == other.warning && registrationNavNotStartedColor == other.registrationNavNotStartedColor && registrationSelectedBorderColor == other.registrationSelectedBorderColor && registrationBorderColor == other.registrationBorderColor && checkBoxChecked == other.checkBoxChecked && checkBoxUnchecked == other.checkBoxUnchecked && usernameSuggestionUnselectedBackground == other.usernameSuggestionUnselectedBackground

    // Builds a 31-based polynomial hash in declaration order, which keeps it consistent with
    // equals: equal instances feed identical values through identical steps. Because each step
    // folds in the running result, position matters. Swapping the values of two different fields
    // usually changes the hash even though equality would still catch the difference.
    override fun hashCode(): kotlin.Int {
        // The seed comes from the scheme's own hashCode, multiplied by 31 before the first color
        // is folded in.
        var result = material.hashCode() * 31
        // Each combine call takes the next color, the running result and the multiplier 31, and
        // its return value replaces result. The next call therefore depends on every earlier
        // field.
        result = HashUtils.combine(tertiary, result, 31)
        result = HashUtils.combine(onPrimaryAlt, result, 31)
        result = HashUtils.combine(success, result, 31)
        result = HashUtils.combine(checked, result, 31)
        result = HashUtils.combine(unchecked, result, 31)
        result = HashUtils.combine(checkmark, result, 31)
        result = HashUtils.combine(disabledSecondary, result, 31)
        result = HashUtils.combine(textFiledBackground, result, 31)
        result = HashUtils.combine(textFiledBackgroundVariant, result, 31)
        result = HashUtils.combine(launcherScreenBackground, result, 31)
        result = HashUtils.combine(launcherScreenLoading, result, 31)
        result = HashUtils.combine(progressItemColor, result, 31)
        result = HashUtils.combine(dialogHeaderColor, result, 31)
        result = HashUtils.combine(primaryExceptionButtonColour, result, 31)
        result = HashUtils.combine(primaryExceptionButtonContentColour, result, 31)
        result = HashUtils.combine(secondaryButtonColour, result, 31)
        result = HashUtils.combine(secondaryButtonContentColour, result, 31)
        result = HashUtils.combine(soldavanSecondaryButtonColour, result, 31)
        result = HashUtils.combine(soldavanSecondaryButtonContentColour, result, 31)
        result = HashUtils.combine(soldavanSecondaryButtonBorderColour, result, 31)
        result = HashUtils.combine(secondaryButtonTextColour, result, 31)
        result = HashUtils.combine(onBackgroundVariant, result, 31)
        result = HashUtils.combine(primaryButtonVariantColor, result, 31)
        // This step is written out inline: the packed ULong behind the color is hashed, added to
        // the running result, and the sum is multiplied by 31. With a color hash of 5 and a
        // running result of 10, for instance, result becomes (5 + 10) * 31 = 465. Int arithmetic
        // wraps silently on overflow, so large sums turn negative without any error.
        result = (shareLocationBackgroundException.value.hashCode() + result) * 31
        result = HashUtils.combine(soldaVanHeaderOnBackgroundException, result, 31)
        result = HashUtils.combine(acmeRewardBackgroundButtonException, result, 31)
        result = HashUtils.combine(gradientPrimaryColourException, result, 31)
        result = HashUtils.combine(gradientPrimaryColourVariantException, result, 31)
        result = HashUtils.combine(linkColor, result, 31)
        result = HashUtils.combine(loginGradientPrimaryColourException, result, 31)
        result = HashUtils.combine(loginTextFieldBackground, result, 31)
        result = HashUtils.combine(loginTextFieldBackgroundVariant, result, 31)
        result = HashUtils.combine(loginBorderColor, result, 31)
        result = HashUtils.combine(loginTextFieldTextColorException, result, 31)
        result = HashUtils.combine(loginGradientPrimaryColourVariantException, result, 31)
        result = HashUtils.combine(underLinedTextButtonBackground, result, 31)
        result = HashUtils.combine(underLinedTextButtonContent, result, 31)
        result = HashUtils.combine(bingoTickerOnBackground, result, 31)
        result = HashUtils.combine(selectedCategoryColorBackground, result, 31)
        result = HashUtils.combine(unselectedCategoryBackgroundException, result, 31)
        result = HashUtils.combine(lobbyScreenSpinnerColor, result, 31)
        result = HashUtils.combine(selectedCategoryIconColor, result, 31)
        result = HashUtils.combine(selectedCategoryTextColor, result, 31)
        result = HashUtils.combine(soldaVanBalanceColorException, result, 31)
        result = HashUtils.combine(headerBalanceColorException, result, 31)
        result = HashUtils.combine(headerBalanceIconBackgroundColorException, result, 31)
        result = HashUtils.combine(searchIconColorException, result, 31)
        result = HashUtils.combine(unselectedCategoryTextColorException, result, 31)
        result = HashUtils.combine(backgroundFooterColor, result, 31)
        // The same inline add-then-multiply form is used again here for
        // unselectedCategoryIconColorException, before the remaining colors are folded in with
        // combine.
        result = (unselectedCategoryIconColorException.value.hashCode() + result) * 31
        // With default arguments this value equals loginTextFieldBackground, and
        // slotLimitWarningCardBackground repeats it in turn. The same value is therefore folded in
        // several times, which still satisfies the hash contract.
        result = HashUtils.combine(acmeRewardTextButtonException, result, 31)
        result = HashUtils.combine(strongAuthTextFieldBackgroundColor, result, 31)
        result = HashUtils.combine(slotLimitWarningCardBackground, result, 31)
        result = HashUtils.combine(slotLimitTitleBarBackground, result, 31)
        result = HashUtils.combine(growlBackgroundColor, result, 31)
        result = HashUtils.combine(growlDescriptionColor, result, 31)
        result = HashUtils.combine(badgeBackgroundColor, result, 31)
        result = HashUtils.combine(badgeTextColor, result, 31)
        // warning and the registration, checkbox and username-suggestion entries after it default
        // to fixed Long literals rather than scheme slots. Changing the Material scheme leaves
        // them untouched, so a themed caller must pass them explicitly to recolor them.
        result = HashUtils.combine(warning, result, 31)
        result = HashUtils.combine(registrationNavNotStartedColor, result, 31)
        result = HashUtils.combine(registrationSelectedBorderColor, result, 31)
        result = HashUtils.combine(registrationBorderColor, result, 31)
        result = HashUtils.combine(checkBoxChecked, result, 31)
        result = HashUtils.combine(checkBoxUnchecked, result, 31)
        // The last color is added without a trailing multiply, so the method ends on a plain sum.
        // If the running result is r and this color's hash is v, the method returns v + r, again
        // wrapping on overflow.
        return usernameSuggestionUnselectedBackground.value.hashCode() + result
    }

    // Field names appear as literal text, so renaming a property changes neither the label shown
    // nor the order, unless this string is edited too. material is inserted through its own
    // toString. Each Color goes through ColorDefaults.asString instead of Color's default
    // formatting. The result is one long line in the data-class style, with every entry shown as
    // name=value in declaration order.
    override fun toString(): kotlin.String = "MyColors(material=$material, tertiary=${ColorDefaults.asString(tertiary)}, onPrimaryAlt=${ColorDefaults.asString( onPrimaryAlt)}, success=${ColorDefaults.asString(success)}, checked=${ColorDefaults.asString(checked)}, unchecked=${ColorDefaults.asString( unchecked)}, checkmark=${ColorDefaults.asString(checkmark)}, disabledSecondary=${ColorDefaults.asString(disabledSecondary)}, textFiledBackground=${ColorDefaults.asString(textFiledBackground)}, textFiledBackgroundVariant=${ColorDefaults.asString(textFiledBackgroundVariant)}, launcherScreenBackground=${ColorDefaults.asString(launcherScreenBackground)}, launcherScreenLoading=${ColorDefaults.asString(launcherScreenLoading)}, progressItemColor=${ColorDefaults.asString(progressItemColor)}, dialogHeaderColor=${ColorDefaults.asString(dialogHeaderColor)}, primaryExceptionButtonColour=${ColorDefaults.asString(primaryExceptionButtonColour)}, primaryExceptionButtonContentColour=${ColorDefaults.asString(primaryExceptionButtonContentColour)}, secondaryButtonColour=${ColorDefaults.asString(secondaryButtonColour)}, secondaryButtonContentColour=${ColorDefaults.asString(secondaryButtonContentColour)}, soldavanSecondaryButtonColour=${ColorDefaults.asString(soldavanSecondaryButtonColour)}, soldavanSecondaryButtonContentColour=${ColorDefaults.asString(soldavanSecondaryButtonContentColour)}, soldavanSecondaryButtonBorderColour=${ColorDefaults.asString(soldavanSecondaryButtonBorderColour)}, secondaryButtonTextColour=${ColorDefaults.asString(secondaryButtonTextColour)}, onBackgroundVariant=${ColorDefaults.asString(onBackgroundVariant)}, primaryButtonVariantColor=${ColorDefaults.asString(primaryButtonVariantColor)}, shareLocationBackgroundException=${ColorDefaults.asString(shareLocationBackgroundException)}, soldaVanHeaderOnBackgroundException=${ColorDefaults.asString(soldaVanHeaderOnBackgroundException)}, acmeRewardBackgroundButtonException=${ColorDefaults.asString(acmeRewardBackgroundButtonException)}, gradientPrimaryColourException=${ColorDefaults.asString(gradientPrimaryColourException)}, gradientPrimaryColourVariantException=${ColorDefaults.asString(gradientPrimaryColourVariantException)}, linkColor=${ColorDefaults.asString(linkColor)}, loginGradientPrimaryColourException=${ColorDefaults.asString(loginGradientPrimaryColourException)}, loginTextFieldBackground=${ColorDefaults.asString(loginTextFieldBackground)}, loginTextFieldBackgroundVariant=${ColorDefaults.asString(loginTextFieldBackgroundVariant)}, loginBorderColor=${ColorDefaults.asString(loginBorderColor)}, loginTextFieldTextColorException=${ColorDefaults.asString(loginTextFieldTextColorException)}, loginGradientPrimaryColourVariantException=${ColorDefaults.asString(loginGradientPrimaryColourVariantException)}, underLinedTextButtonBackground=${ColorDefaults.asString(underLinedTextButtonBackground)}, underLinedTextButtonContent=${ColorDefaults.asString(underLinedTextButtonContent)}, bingoTickerOnBackground=${ColorDefaults.asString(bingoTickerOnBackground)}, selectedCategoryColorBackground=${ColorDefaults.asString(selectedCategoryColorBackground)}, unselectedCategoryBackgroundException=${ColorDefaults.asString(unselectedCategoryBackgroundException)}, lobbyScreenSpinnerColor=${ColorDefaults.asString(lobbyScreenSpinnerColor)}, selectedCategoryIconColor=${ColorDefaults.asString(selectedCategoryIconColor)}, selectedCategoryTextColor=${ColorDefaults.asString(selectedCategoryTextColor)}, soldaVanBalanceColorException=${ColorDefaults.asString(soldaVanBalanceColorException)}, headerBalanceColorException=${ColorDefaults.asString(headerBalanceColorException)}, headerBalanceIconBackgroundColorException=${ColorDefaults.asString(headerBalanceIconBackgroundColorException)}, searchIconColorException=${ColorDefaults.asString(searchIconColorException)}, unselectedCategoryTextColorException=${ColorDefaults.asString(unselectedCategoryTextColorException)}, backgroundFooterColor=${ColorDefaults.asString(backgroundFooterColor)}, unselectedCategoryIconColorException=${ColorDefaults.asString(unselectedCategoryIconColorException)}, acmeRewardTextButtonException=${ColorDefaults.asString(acmeRewardTextButtonException)}, strongAuthTextFieldBackgroundColor=${ColorDefaults.asString(strongAuthTextFieldBackgroundColor)}, slotLimitWarningCardBackground=${ColorDefaults.asString(slotLimitWarningCardBackground)}, slotLimitTitleBarBackground=${ColorDefaults.asString(slotLimitTitleBarBackground)}, growlBackgroundColor=${ColorDefaults.asString(growlBackgroundColor)}, growlDescriptionColor=${ColorDefaults.asString(growlDescriptionColor)}, badgeBackgroundColor=${ColorDefaults.asString(badgeBackgroundColor)}, badgeTextColor=${ColorDefaults.asString(badgeTextColor)}, warning=${ColorDefaults.asString(warning)}, registrationNavNotStartedColor=${ColorDefaults.asString(registrationNavNotStartedColor)}, registrationSelectedBorderColor=${ColorDefaults.asString(registrationSelectedBorderColor)}, registrationBorderColor=${ColorDefaults.asString(registrationBorderColor)}, checkBoxChecked=${ColorDefaults.asString(checkBoxChecked)}, checkBoxUnchecked=${ColorDefaults.asString(checkBoxUnchecked)}, usernameSuggestionUnselectedBackground=${ColorDefaults.asString(usernameSuggestionUnselectedBackground)})"
}
