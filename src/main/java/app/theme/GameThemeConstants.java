/*
 * Shared theme constants for game screens, all set once in the static initializer. They include
 * two stored parsed colors, a three-entry string map, four tier names, text sizes packed as
 * Compose sp units, spacings read from AppTheme and a default carousel layout. Plain float sizes
 * sit beside the packed ones for Kotlin callers.
 */
package app.theme;

import app.data.model.CarouselCustomsEntity;
import app.data.model.CarouselSize;
import app.data.model.CasinoGamesCarouselEntity;
import app.data.model.SectionLayout;
import android.graphics.Color;

import androidx.compose.ui.unit.TextUnitKt;

import com.velnedex.compose.theme.AppTheme;

import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class GameThemeConstants {
    public static final int goldColor;
    public static final int midnightColor;

    @NotNull
    public static final SectionLayout.Carousel defaultSpinConfig;

    @NotNull
    public static final Map<String, String> jackpotNames;

    @NotNull
    public static final List<String> tierNames;

    public static final long textSize27;
    public static final long textSize18;
    public static final long secondaryTextSize18;
    public static final long textSize28;
    public static final long tertiaryTextSize18;
    public static final long textSize12;
    public static final long textSize11;
    public static final long textSize16;

    /**
     * Text sizes in sp for Kotlin callers (`GameThemeConstants.titleFontSize.sp`), which can't
     * read the packed TextUnit values above; on the same scale.
     */
    public static final float titleFontSize = 18f;
    public static final float bodyFontSize = 12f;
    public static final float amountFontSize = 28f;
    public static final float timerFontSize = 12f;
    public static final float standardDelay = 18f;
    public static final float shortDelay = 16f;

    public static final float smallSpacing;
    public static final float mediumSpacing;
    public static final float largeSpacing;

    static {
        Color.parseColor("#355CB9");
        Color.parseColor("#031B3A");
        // Color.parseColor returns a packed ARGB int; a six-digit hex value gets full alpha.
        midnightColor = Color.parseColor("#00091b");
        goldColor = Color.parseColor("#FFA647");
        // mapOf keeps the order of the pairs, so iterating the map yields the three entries as
        // listed.
        jackpotNames = MapsKt.mapOf(
                TuplesKt.to("Midnight Jackpot", "Daily Jackpot"),
                TuplesKt.to("Evening Jackpot", "Hourly Drop"),
                TuplesKt.to("Quick hit Jackpot", "Quick Hit")
        );
        // List order is kept, so index 0 is LEGENDARY and index 3 is MINI.
        tierNames = CollectionsKt.listOf("LEGENDARY", "GRAND", "MAJOR", "MINI");

        // getSp packs the number and the sp unit into one long value, which is why these fields
        // are long, not float.
        textSize27 = TextUnitKt.getSp(27);
        textSize18 = TextUnitKt.getSp(18);
        // Several fields hold the same 18 sp value; each is a separate constant, so changing one
        // leaves the others as they are.
        secondaryTextSize18 = TextUnitKt.getSp(18);
        textSize28 = TextUnitKt.getSp(28);
        tertiaryTextSize18 = TextUnitKt.getSp(18);
        textSize12 = TextUnitKt.getSp(12);
        textSize11 = TextUnitKt.getSp(11);
        textSize16 = TextUnitKt.getSp(16);

        // These are read from AppTheme once, when this class loads, so the fields keep the values
        // they had then.
        smallSpacing = AppTheme.INSTANCE.getSmallSpacing();
        mediumSpacing = AppTheme.INSTANCE.getMediumSpacing();
        largeSpacing = AppTheme.INSTANCE.getLargeSpacing();

        // The default carousel is built from fixed arguments: three true flags around an inner
        // entity whose size pairs 135.0f with 4, and whose last argument is null.
        defaultSpinConfig = new SectionLayout.Carousel(
                true,
                true,
                new CasinoGamesCarouselEntity(
                    Boolean.TRUE,
                    new CarouselCustomsEntity(true, Integer.valueOf(1), new CarouselSize(135.0f, 4)),
                    null
                ),
                true
            );
    }
}
