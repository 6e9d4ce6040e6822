/*
 * Contract for reading, setting and resetting the odds format; both mutators return Kotlin Unit
 * and the getter is declared non-null.
 */
package settings.odds;

import com.velnedex.ballybet.features.settings.data.constants.OddsFormat;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public interface BetSettingsManager {

  Unit setOddsFormat(@NotNull OddsFormat value);

  Unit resetOddsFormat();

  @NotNull OddsFormat getOddsFormat();
}
