/*
 * Takes a non-null language string and returns a non-null CurrencyConfiguration.
 */
package app.config;

import app.config2.CurrencyConfiguration;

import org.jetbrains.annotations.NotNull;

public interface LanguageSetter {
    void setLanguage(@NotNull String language);
    
    @NotNull
    CurrencyConfiguration getLocaleState();
}
