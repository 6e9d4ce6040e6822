/*
 * Builds the app's theme constants once, when the class is initialized: a default color set, a
 * disabled color set and a component typography. The defaultColors field initializer runs before
 * the static block because it comes first in the source. The static block then assigns the other
 * two final fields, which get their only values there. The typography is made from font families
 * loaded from packaged font resources and passed in order to Typography.createTypography.
 */
package app.config.environment;

import app.colors.MyColors;
import app.colors.Typography;

import material.ComponentTypography;

import androidx.compose.ui.text.font.FontFamily;
import fonts.FontFamilyLoader;
import fonts.FontResourceFactory;

import androidx.compose.material.ColorsKt;

import androidx.compose.ui.graphics.ColorKt;

import org.jetbrains.annotations.NotNull;

public final class ThemeDefaults {
    @NotNull
    public static final ComponentTypography typography;
    /**
     * Every color here is a fixed literal, so this set is identical on each run, and several
     * literals repeat across slots.
     */
    @NotNull
    public static final MyColors defaultColors = new MyColors(ColorsKt.d(ColorKt.Color(4278474756L), ColorKt.Color(4278474756L), ColorKt.Color(4278321152L), ColorKt.Color(4278321152L), ColorKt.Color(4294967295L), ColorKt.Color(4294967295L), ColorKt.Color(4294922840L), ColorKt.Color(4294967295L), ColorKt.Color(4278321152L), ColorKt.Color(4278321152L), 2304), ColorKt.Color(4281773628L), ColorKt.Color(4294967295L), ColorKt.Color(4283815936L), ColorKt.Color(4292467161L), ColorKt.Color(4293980400L), ColorKt.Color(4292927712L), ColorKt.Color(4278474756L), ColorKt.Color(4294967295L), ColorKt.Color(4294967295L), ColorKt.Color(4278321152L), ColorKt.Color(4281773628L), ColorKt.Color(4294967295L), ColorKt.Color(4283402831L), ColorKt.Color(4283402831L), ColorKt.Color(4294967295L), ColorKt.Color(4283402831L), ColorKt.Color(4294967295L), ColorKt.Color(4294967295L), ColorKt.Color(4281773628L), ColorKt.Color(4283402831L), ColorKt.Color(4293980400L), ColorKt.Color(4283402831L), ColorKt.Color(4278474756L), ColorKt.Color(4278474756L), ColorKt.Color(4290039220L), ColorKt.Color(4278332931L), -87949200, -178561);
    @NotNull
    public static final MyColors disabledColors;

    static {
        long darkColor = ColorKt.Color(4278321152L);
        long accentColor = ColorKt.Color(4278474756L);
        long white = ColorKt.Color(4294967295L);
        // Only the grouped colors carry values: every other MyColors slot is passed 0L, followed
        // by the two trailing int arguments.
        disabledColors = new MyColors(ColorsKt.c(darkColor, accentColor, white, darkColor, darkColor, darkColor, ColorKt.Color(4294922840L), white, white), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -2, -1);
        // This family is loaded into a local and passed second, between two families loaded
        // inline.
        FontFamily fontFamilyLoad = FontFamilyLoader.load(FontResourceFactory.fromResId(2131296258));
        // The same resource id is loaded for both the first and the fourth argument, so those two
        // typography roles use the same font.
        typography = Typography.createTypography(FontFamilyLoader.load(FontResourceFactory.fromResId(2131296257)), fontFamilyLoad, FontFamilyLoader.load(FontResourceFactory.fromResId(2131296259)), FontFamilyLoader.load(FontResourceFactory.fromResId(2131296257)));
    }
}
