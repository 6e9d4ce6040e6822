/*
 * Holds the light and dark color sets and the Material typography for components, with
 * hand-written value equality, hashing and text form.
 */
package ui.theme

import app.colors.MyColors
import androidx.compose.material.Typography as ComponentTypography

class ComponentConfig(
    val lightColors: MyColors,
    val darkColors: MyColors,
    val typography: ComponentTypography
) {
    /**
     * Fixed at false in every instance, yet still compared in equals and folded into hashCode.
     */
    val isDarkTheme: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ComponentConfig) return false

        if (lightColors != other.lightColors) return false
        if (darkColors != other.darkColors) return false
        if (typography != other.typography) return false
        return isDarkTheme == other.isDarkTheme
    }

    /**
     * Combines the fields in the same order as equals, using the usual 31 multiplier, so equal
     * configs hash equally.
     */
    override fun hashCode(): Int {
        var result = lightColors.hashCode()
        result = 31 * result + darkColors.hashCode()
        result = 31 * result + typography.hashCode()
        result = 31 * result + isDarkTheme.hashCode()
        return result
    }

    override fun toString(): String {
        return "ComponentConfig(lightColors=$lightColors, darkColors=$darkColors, typography=$typography, isDarkTheme=$isDarkTheme)"
    }

}
