/*
 * Supplies a non-null BallyGalvoLixConfiguration through getGalvoLixConfig; ConfigRepository
 * inherits this contract.
 */
package app.config;

import com.velnedex.ballybet.core.managers.configuration.models.BallyGalvoLixConfiguration;

import org.jetbrains.annotations.NotNull;

public interface GalvoLixProvider {
    @NotNull
    BallyGalvoLixConfiguration getGalvoLixConfig();
}
