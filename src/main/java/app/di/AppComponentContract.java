/*
 * Activity-level Hilt component contract that gathers a set of activity injector and callback
 * interfaces. It joins them with Hilt's ActivityComponent and with the entry points for default
 * view-model factories, the view-model creator, fragment component builders and view component
 * builders. GeneratedComponent marks it as a generated component type. The class declares no
 * members of its own, so everything a concrete subclass must do comes from the interfaces listed:
 * each inject or callback method they declare has to be implemented there.
 */
package app.di;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import webview.WebViewCallbacks;
import app.login.smartlock.SmartLockCallbacks;
import rewards.RewardWebViewCallbacks;
import cookieconsent.CookieConsentCallbacks;
import cookieconsent2.CookieConsentListener;
import session.SessionCallbacks;
import modal.ModalCallbacks;
import app.geolocation2.DownloadPartnerAppInjector;
import app.geolocation2.GeoVerificationInjector;
import app.geolocation2.StateSelectorInjector;
import app.base.MaintenanceView;
import header.HeaderCallbacks;
import app.onboarding.selection.GalroZaInjector;
import webviewbase.WebViewActivityInjector;
import com.velnedex.ballybet.features.registration.presentation.view.RegistrationActivityInjector;
import account.AccountCallbacks;
import app.lanlavex.PopupInjector;
import app.deeplink.DeepLinkCallbacks;
import com.velnedex.ballybet.ui.features.casino.view.CasinoActivityInjector;
import launcher.LauncherActivityInjector;
import com.velnedex.ballybet.ui.features.launcher.VerticalSwitcherActivityInjector;
import com.velnedex.ballybet.ui.features.sports.view.SportsActivityInjector;

/**
 * Java rejects an interface listed twice in this clause. Adding an interface makes its methods
 * mandatory for any concrete component, and removing one removes that component's guarantee that
 * it can serve the matching activity or callback.
 */
public abstract class AppComponentContract implements WebViewCallbacks, SmartLockCallbacks,
    RewardWebViewCallbacks, CookieConsentCallbacks, CookieConsentListener, SessionCallbacks,
    ModalCallbacks, DownloadPartnerAppInjector, GeoVerificationInjector, StateSelectorInjector,
    MaintenanceView, HeaderCallbacks, GalroZaInjector, WebViewActivityInjector, RegistrationActivityInjector,
    AccountCallbacks, PopupInjector, DeepLinkCallbacks, CasinoActivityInjector, LauncherActivityInjector,
    VerticalSwitcherActivityInjector, SportsActivityInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint,
    com.velnedex.ballybet.features.settings.presentation.accountsettings.views.AccountSettingsActivityInjector,
    GeneratedComponent {
}
