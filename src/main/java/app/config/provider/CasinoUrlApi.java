package app.config.provider;

import faq.FaqContent;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Every String and FaqContent result is declared non-null, so implementations must not return
 * null.
 */
public interface CasinoUrlApi {
    boolean isEnabled(@NotNull String region);

    /**
     * params carries no annotation, unlike key and defaultValue.
     */
    @NotNull
    String resolve(Map params, @NotNull String key, @NotNull String defaultValue);

    @NotNull
    FaqContent getSettings();

    @NotNull
    String getVersion();

    /**
     * value carries no non-null annotation, unlike variable.
     */
    @NotNull
    String format(@NotNull String variable, String value);

    @NotNull
    String getHost();

    @NotNull
    String getPath();

    @NotNull
    String getScheme();

    @NotNull
    String getRegion();

    @NotNull
    String getBrand();

    @NotNull
    String getApiKey();

    @NotNull
    String getEnvironment();

    @NotNull
    String getCountry();

    @NotNull
    String getLanguage();

    @NotNull
    String ventureId();

    @NotNull
    String bingoUrl();

    @NotNull
    String bingoAltUrl();

    /**
     * The game environment sent to game launches; blank when none is set.
     */
    @NotNull
    String gameEnv();

    /**
     * The compliance (responsible gaming) logo's path on the site, with its leading slash.
     */
    @NotNull
    String complianceLogoPath();
}
