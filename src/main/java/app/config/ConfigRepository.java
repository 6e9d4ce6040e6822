/*
 * Gathers the fifteen config provider interfaces into one repository contract, then adds getters
 * for further configuration sections and two suspending remote operations. An implementer must
 * satisfy every parent interface as well, so a getter added to any parent becomes a requirement
 * here too.
 */
package app.config;

import app.config2.CookieConsentConfiguration;
import app.config2.GeoLocationConfiguration;
import app.config2.PaymentsMicroAppConfiguration;
import app.config2.StateConfirmingConfiguration;
import app.config2.StateList;
import app.config2.GalroZaConfiguration;
import app.footer.FooterProvider;
import app.session.reminder.DalnoRioConfiguration;
import com.velnedex.ballybet.core.managers.configuration.models.RemoteMfeConfigList;
import com.velnedex.ballybet.core.managers.configuration.models.SportsBadgeAndGrowlConfig;
import geo.GeoProvider;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface ConfigRepository extends FooterProvider, WalletProvider, LoyaltyProvider,
    ResourceProvider, ProfileProvider, OfferProvider, GalvoLixProvider, LanguageSetter,
    XmppConfigProvider, BadgeProvider, SettingsProvider, DeviceInfoProvider, GeoProvider,
    SessionProvider, NotificationProvider {
    PaymentsMicroAppConfiguration getCurrentStatus();
    
    GeoLocationConfiguration getBadgeState();
    
    @NotNull
    CookieConsentConfiguration getFeatureFlags();
    
    SportsBadgeAndGrowlConfig getSportsBadgeConfig();
    
    @NotNull
    DalnoRioConfiguration getSyncState();
    
    @NotNull
    StateConfirmingConfiguration getPreferences();
    
    @NotNull
    GalroZaConfiguration getSessionData();
    
    RemoteMfeConfigList getRemoteMfeConfig();
    
    @NotNull
    StateList getUserProfile();
    
    /**
     * This is a Kotlin suspend function seen from Java: the result reaches the continuation, and
     * the Object return may be the suspension marker rather than a value.
     */
    Object syncRemoteData(@NotNull CoroutineScope scope, @NotNull Continuation continuation);
    
    /**
     * Has the same suspend shape as syncRemoteData, taking a CoroutineScope as well as the
     * continuation.
     */
    Object fetchRemoteData(@NotNull CoroutineScope scope, @NotNull Continuation continuation);
}
