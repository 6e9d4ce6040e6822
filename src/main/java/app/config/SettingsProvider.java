/*
 * Supplies a non-null AdobeCampaignConfiguration plus an isEnabled flag; ConfigRepository inherits
 * both.
 */
package app.config;

import app.config2.AdobeCampaignConfiguration;

import org.jetbrains.annotations.NotNull;

public interface SettingsProvider {
    @NotNull
    AdobeCampaignConfiguration getSettings();
    
    boolean isEnabled();
}
