/*
 * Holds a non-final static ComponentConfig that other code can replace, built from ColorDefaults'
 * main and alternate colors plus the default typography.
 */
package ui.theme;

import graphics.ColorDefaults;
import app.colors.TypographyKt;

import org.jetbrains.annotations.NotNull;

public final class SettingsHolder {

    @NotNull
    public static ComponentConfig settings = new ComponentConfig(ColorDefaults.colors, ColorDefaults.alternateColors, TypographyKt.createDefaultTypography());
}
