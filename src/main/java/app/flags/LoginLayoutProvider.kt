/*
 * Reads login-screen layout settings from boolean and string resources and packs them into one
 * configuration entity. Resources are read on every call, so the values follow the current
 * resource configuration.
 */
package app.flags

import android.content.Context
import com.velnedex.ballybet.R
import android.graphics.Color
import com.velnedex.ballybet.features.account.domain.models.LoginLayoutConfigurationsEntity
import java.util.Locale

class LoginLayoutProvider(private val context: Context) {

    fun getLoginLayoutConfiguration(): LoginLayoutConfigurationsEntity {
        return context.resources.run {
            val isForgotUsernameVisible = getBoolean(R.bool.isForgotUsernameVisible)
            val isRegisterBannerVisible = getBoolean(R.bool.isRegisterBannerVisible)
            // parseColor throws IllegalArgumentException if the resource string is not a color it
            // recognises.
            val registerDescriptionColor =
                Color.parseColor(context.resources.getString(R.string.registerDescriptionColor))

            var homeButtonLabel = getString(R.string.homeButtonLabel)
            // The root locale keeps uppercasing independent of the device language.
            if (getBoolean(R.bool.homeButtonLabelUpperCase))
                homeButtonLabel = homeButtonLabel.uppercase(Locale.ROOT)

            val isBackButtonVisible = getBoolean(R.bool.isBackButtonVisible)
            val isCurrentVerticalTagVisible =
                getBoolean(R.bool.isCurrentVerticalTagVisible)
            val isSignOutButtonVisible =
                getBoolean(R.bool.isSignOutButtonVisible)
            val isCurrentVerticalTagColorChangeEnabled =
                getBoolean(R.bool.isCurrentVerticalTagColorChangeEnabled)

            // Each resource feeds an entity field by position: for example isForgotUsernameVisible
            // sets loginLogoIsVertical, and isCurrentVerticalTagColorChangeEnabled sets
            // complianceLogoIsCentered.
            LoginLayoutConfigurationsEntity(
                loginLogoIsVertical = isForgotUsernameVisible,
                showFooterDivider = isRegisterBannerVisible,
                footerDividerColor = registerDescriptionColor,
                joinNowButtonTitle = homeButtonLabel,
                showBordersOnTextField = isBackButtonVisible,
                hasRectangleShape = isCurrentVerticalTagVisible,
                includeWelcomeText = isSignOutButtonVisible,
                complianceLogoIsCentered = isCurrentVerticalTagColorChangeEnabled,
            )
        }
    }
}
