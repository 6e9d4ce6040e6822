/*
 * Builds the view models of one view-model scope of a Dagger/Hilt graph, together with the login
 * and cookie-consent helpers they need. Each view model or helper is reached through a
 * SwitchingProvider that holds an integer id. Its get() switches on that id and builds the object
 * from singleton providers of AppComponent, from this component's own cached providers, from the
 * activity-retained component or from the SavedStateHandle. getHiltViewModelMap publishes 46 of
 * those providers by view-model class name. Providers wrapped in DoubleCheck reuse their first
 * result for the life of one component, while view-model providers build a new object on every
 * get().
 */
package app.di;

import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.SavedStateHandle;

import com.velnedex.ballybet.casino.game.domain.provider.DalnoRioDismissedStateProvider;
import com.velnedex.ballybet.casino.game.domain.usecase.ObserveGameEventStatusUseCase;
import com.velnedex.ballybet.casino.game.presentation.viewmodel.GameViewModel;
import com.velnedex.ballybet.casino.gameinfo.presentation.viewmodel.GameInfoViewModel;
import com.velnedex.ballybet.casino.ingamenav.presentation.viewmodel.InGameNavViewModel;
import com.velnedex.ballybet.casino.lobby.domain.provider.LobbySectionManager;
import com.velnedex.ballybet.casino.lobby.domain.provider.BelneRioApiProvider;
import com.velnedex.ballybet.casino.lobby.presentation.viewmodel.LobbyViewModel;
import com.velnedex.ballybet.casino.offersinfo.presentation.viewmodel.OfferInfoViewModel;
import com.velnedex.ballybet.casino.promotioninfo.presentation.viewmodel.PromotionInfoViewModel;
import com.velnedex.ballybet.casino.promotions.presentation.viewmodel.PromotionViewModel;
import com.velnedex.ballybet.casino.search.domain.searchHandler.GameListManager;
import com.velnedex.ballybet.casino.search.presentation.viewmodels.SearchViewModel;
import com.velnedex.ballybet.casino.shared.domain.jackpots.mapper.CasinoGameListJackpotMapper;
import com.velnedex.ballybet.casino.shared.presentation.xmppactions.usecase.ShouldForceSessionLimitLogoutUseCase;
import com.velnedex.ballybet.casino.shared.presentation.xmppactions.viewmodel.XmppActionsViewModel;
import com.velnedex.ballybet.casino.vault.domain.provider.VaultSectionProvider;
import com.velnedex.ballybet.casino.vault.presentation.viewmodel.VaultViewModel;
import com.velnedex.ballybet.core.ui.timeout.TimeoutHelperImpl;
import com.velnedex.ballybet.core.ui.viewmodel.BaseViewModel;
import com.velnedex.ballybet.core.ui.webview.viewmodel.WebViewViewModel;
import com.velnedex.ballybet.core.ui.xmpp.XmppMessagePopupViewModel;
import com.velnedex.ballybet.features.account.data.api.login.LoginApi;
import com.velnedex.ballybet.features.account.data.repository.LoginRepository;
import com.velnedex.ballybet.features.account.data.repository.biometric.BiometricRepository;
import com.velnedex.ballybet.features.account.domain.usecases.biometric.AuthenticateWithBiometricTokenUseCase;
import com.velnedex.ballybet.features.account.domain.usecases.manual.LoginUseCase;
import com.velnedex.ballybet.features.account.domain.usecases.marketingsuppression.HandleMarketingSuppressionUseCase;
import com.velnedex.ballybet.features.account.domain.usecases.otp.ResendOtpUseCase;
import com.velnedex.ballybet.features.account.domain.usecases.otp.VerifyOtpUseCase;
import com.velnedex.ballybet.features.account.domain.usecases.strongauth.VerifyAnswersHandler;
import com.velnedex.ballybet.features.account.domain.usecases.strongauth.VerifyAnswersUseCase;
import com.velnedex.ballybet.features.account.presentation.viewmodels.LoginViewModel;
import com.velnedex.ballybet.features.ballyrewardhub.rewards.presentation.viewmodel.BallyRewardButtonViewModel;
import com.velnedex.ballybet.features.ballyrewardhub.webview.viewmodel.BallyIxvoNexModel;
import com.velnedex.ballybet.features.devconfig.main.viewmodel.DevMenuViewModel;
import com.velnedex.ballybet.features.devconfig.maintenance.MaintenanceViewModel;
import com.velnedex.ballybet.features.devconfig.websocket.WebSocketViewModel;
import com.velnedex.ballybet.features.devconfig.xmpp.XmppViewModel;
import com.velnedex.ballybet.features.geolocation.general.PartnerAppConfigProvider;
import com.velnedex.ballybet.features.geolocation.geofencing.DeviceGPSCoordinatesProvider;
import com.velnedex.ballybet.features.geolocation.jurisdiction.StateChangeObservable;
import com.velnedex.ballybet.features.geolocation.jurisdiction.StateConfigurationManager;
import com.velnedex.ballybet.features.geolocation.presentation.viewmodel.DownloadPartnerAppViewModel;
import com.velnedex.ballybet.features.geolocation.presentation.viewmodel.GeoVerificationViewModel;
import com.velnedex.ballybet.features.geolocation.presentation.viewmodel.StateConfirmingViewModel;
import com.velnedex.ballybet.features.location_handler.GeoFencingTranslationManager;
import com.velnedex.ballybet.features.onboarding.managers.GalroZaObservable;
import com.velnedex.ballybet.features.onboarding.viewmodel.OnBoardingViewModel;
import com.velnedex.ballybet.features.onboarding.viewmodel.galroza.GalroZaViewModel;
import com.velnedex.ballybet.features.otpsetup.presentation.viewmodel.OtpSetupViewModel;
import com.velnedex.ballybet.features.registration.presentation.viewmodel.RegistrationViewModel;
import com.velnedex.ballybet.features.settings.presentation.accountsettings.viewmodel.AccountSettingsViewModel;
import com.velnedex.ballybet.features.settings.presentation.cleardatapopup.viewmodel.ClearDataPopupViewModel;
import com.velnedex.ballybet.libraries.session_reminder.data.DalnoRioManagerEU;
import com.velnedex.ballybet.libraries.session_reminder.data.DalnoRioTimer;
import com.velnedex.ballybet.libraries.session_reminder.presentation.viewmodel.DalnoRioPopupViewModel;
import com.velnedex.ballybet.ui.features.casino.view.viewmodel.CasinoViewModel;
import com.velnedex.ballybet.ui.features.launcher.mvvm.vm.LauncherViewModel;
import com.velnedex.ballybet.ui.features.sports.view.SportsViewModel;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

/**
 * Holds one SavedStateHandle and the 72 providers of one view-model scope, with ids 0 to 71 and
 * one id per provider. Of these, 46 build view models and are published through the map. The other
 * 26 are DoubleCheck-wrapped helpers that other cases read through this component's fields. Every
 * provider holds this same instance, so a helper cached here is shared by all view models built by
 * one component instance, but never across separate instances.
 */
public final class ViewModelComponent extends BaseBindingContract {
    /**
     * Application-level graph handed to every SwitchingProvider. Whether a value read from it is
     * shared between scopes depends on how AppComponent scopes that provider, which this class
     * does not decide.
     */
    public final AppComponent singletonComponent;
    /**
     * Activity-retained graph. In the code shown it is read only by case 26, which takes the
     * EncryptionManager for the biometric repository from its fragmentProvider.
     */
    public final ComponentImpl activityRetainedComponent;
    /**
     * Saved state of this view-model scope. Cases 24 and 59 pass this same object to
     * LoginViewModel and SearchViewModel, so both view models built by one component see the same
     * handle and the same keys.
     */
    public final SavedStateHandle savedStateHandle;
    /**
     * The view-model provider fields are not wrapped, so each get() runs the matching case again
     * and returns a new view model. How long that instance is kept is decided by the view-model
     * framework, not by this class.
     */
    public final SwitchingProvider defaultViewModelProvider;
    public final SwitchingProvider accountSettingsViewModelProvider;
    public final SwitchingProvider casinoGamesViewModelProvider;
    public final SwitchingProvider ballyRewardButtonViewModelProvider;
    public final SwitchingProvider ballyIxvoNexModelProvider;
    public final SwitchingProvider baseViewModelProvider;
    public final SwitchingProvider casinoViewModelProvider;
    public final SwitchingProvider clearDataPopupViewModelProvider;
    /**
     * Component-scoped: the constructor wraps the id-10 SwitchingProvider in DoubleCheck, so the
     * first CookieConsentApi built is returned by every later get() on this component.
     */
    public final dagger.internal.Provider<consent.CookieConsentApi> cookieConsentApiProvider;
    public final dagger.internal.Provider<consent.CookieConsentUseCase> cookieConsentUseCaseProvider;
    public final SwitchingProvider cookieConsentViewModelProvider;
    public final SwitchingProvider deepLinkViewModelProvider;
    public final SwitchingProvider devMenuViewModelProvider;
    public final SwitchingProvider downloadPartnerAppViewModelProvider;
    public final SwitchingProvider environmentViewModelProvider;
    public final SwitchingProvider externalConfigViewModelProvider;
    public final SwitchingProvider eventsViewModelProvider;
    public final SwitchingProvider gameInfoViewModelProvider;
    public final SwitchingProvider gameViewModelProvider;
    public final SwitchingProvider geoVerificationViewModelProvider;
    public final SwitchingProvider intentViewModelProvider;
    public final SwitchingProvider inGameNavViewModelProvider;
    public final SwitchingProvider launcherViewModelProvider;
    public final SwitchingProvider lobbyViewModelProvider;
    /**
     * Login helpers with ids 25 to 48, each wrapped in DoubleCheck. Go by the declared type and
     * the id assigned in the constructor when wiring a new use. For example,
     * loginRepositoryProvider yields the AccountApi built in case 26, and loginTrackerProvider
     * yields the OtpSetupHelper built in case 28.
     */
    public final dagger.internal.Provider<login.Composer> loginApiProvider;
    public final dagger.internal.Provider<app.account.api.AccountApi> loginRepositoryProvider;
    public final dagger.internal.Provider<otp.OtpSetupHelper> loginTrackerProvider;
    public final dagger.internal.Provider<marketing.MarketingSuppressionUseCase> marketingSuppressionProvider;
    public final dagger.internal.Provider<login.LoginUseCase2> loginUseCaseProvider;
    public final dagger.internal.Provider<otpusecases.ResendOtp> resendOtpUseCaseProvider;
    public final dagger.internal.Provider<app.account.FitToPlayConfigurationsProvider> otpRequestUseCaseProvider;
    public final dagger.internal.Provider<app.account.validation.CredentialValidator> loginFormValidatorProvider;
    public final dagger.internal.Provider<app.account.validation.AnswerValidator> loginFormFormatterProvider;
    public final dagger.internal.Provider<app.account.verification.VerifyAnswersUseCase2> verifyAnswersUseCaseProvider;
    public final dagger.internal.Provider<usecase.AuthenticateWithTokenUseCase> biometricLoginUseCaseProvider;
    public final dagger.internal.Provider<app.account.verification.VerifyAnswersContract> verifyAnswersHandlerProvider;
    public final dagger.internal.Provider<otpusecases.VerifyOtp> verifyOtpUseCaseProvider;
    public final dagger.internal.Provider<countdown.CountDownUseCase> loginTimeoutHandlerProvider;
    public final dagger.internal.Provider<data.source.EnabledCheck> fitToPlayUseCaseProvider;
    public final dagger.internal.Provider<data.source.SaveAction> loginConsentUseCaseProvider;
    public final dagger.internal.Provider<data.source.FetchAction> loginDetailsUseCaseProvider;
    public final dagger.internal.Provider<data.source.RefreshAction> loginStatusUseCaseProvider;
    public final dagger.internal.Provider<validation.ValidateFitToPlayUseCase> loginFormMapperProvider;
    public final dagger.internal.Provider<mfa.GetMfaJwtUseCase> loginDataSaverProvider;
    public final dagger.internal.Provider<branding.GetComplianceLogoUrlUseCase> brandingProvider;
    public final dagger.internal.Provider<branding.GetLogoUrlUseCase> biometricPromptBuilderProvider;
    public final dagger.internal.Provider<app.flags.LoginLayoutProvider> biometricAvailabilityProvider;
    public final dagger.internal.Provider<footer.GetLoginFooterDataUseCase> loginErrorHandlerProvider;
    /**
     * Id 24. Its case reads ids 25 to 48, but because get() is lazy, the constructor's order only
     * matters in that every field must be assigned before any get() runs.
     */
    public final SwitchingProvider loginViewModelProvider;
    public final SwitchingProvider maintenanceViewModelProvider;
    public final SwitchingProvider cookieOptionsViewModelProvider;
    public final SwitchingProvider offerInfoViewModelProvider;
    public final SwitchingProvider staticViewModelProvider;
    public final SwitchingProvider onBoardingViewModelProvider;
    public final SwitchingProvider otpSetupViewModelProvider;
    public final SwitchingProvider promotionInfoViewModelProvider;
    public final SwitchingProvider promotionViewModelProvider;
    public final SwitchingProvider registrationViewModelProvider;
    public final SwitchingProvider appConfigViewModelProvider;
    public final SwitchingProvider searchViewModelProvider;
    public final SwitchingProvider dalnoRioPopupViewModelProvider;
    public final SwitchingProvider sportsMicroAppViewModelProvider;
    public final SwitchingProvider sportsViewModelProvider;
    public final SwitchingProvider stateConfirmingViewModelProvider;
    public final SwitchingProvider maintenanceScreenViewModelProvider;
    public final SwitchingProvider vaultViewModelProvider;
    public final SwitchingProvider galroZaViewModelProvider;
    public final SwitchingProvider webSocketViewModelProvider;
    public final SwitchingProvider webViewViewModelProvider;
    public final SwitchingProvider xmppActionsViewModelProvider;
    public final SwitchingProvider xmppMessagePopupViewModelProvider;
    public final SwitchingProvider xmppViewModelProvider;

    /**
     * Only stores its arguments and creates providers; no view model or helper is built here. Each
     * provider receives this instance and its get() reads the final fields of this component. A
     * get() run before the constructor returns could therefore see fields that are still null.
     */
    public ViewModelComponent(AppComponent singletonComponent,
            ComponentImpl activityRetainedComponent, SavedStateHandle savedStateHandle) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.savedStateHandle = savedStateHandle;
        // The third argument selects the case in SwitchingProvider.get(). Ids 0 to 7 follow the
        // map's first entries in order, for example accountSettingsViewModelProvider gets id 1 and
        // case 1 builds AccountSettingsViewModel.
        defaultViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 0);
        accountSettingsViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 1);
        casinoGamesViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 2);
        ballyRewardButtonViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 3);
        ballyIxvoNexModelProvider = new SwitchingProvider<>(singletonComponent, this, 4);
        baseViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 5);
        casinoViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 6);
        clearDataPopupViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 7);
        // Ids 10 and 9 are cached per component. Tracing cookieConsentViewModelProvider: get()
        // runs case 8, which reads cookieConsentUseCaseProvider (id 9). The first time, case 9
        // reads cookieConsentApiProvider (id 10), and case 10 builds the API over the singleton
        // network client. Later cookie-consent view models from this component reuse both cached
        // objects instead of running cases 9 and 10 again.
        cookieConsentApiProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 10));
        cookieConsentUseCaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 9));
        cookieConsentViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 8);
        deepLinkViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 11);
        devMenuViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 12);
        downloadPartnerAppViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 13);
        environmentViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 14);
        externalConfigViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 15);
        eventsViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 16);
        gameInfoViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 17);
        gameViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 18);
        geoVerificationViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 19);
        intentViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 20);
        inGameNavViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 21);
        launcherViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 22);
        lobbyViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 23);
        // Cached login chain: loginUseCaseProvider (id 25) reads loginRepositoryProvider (id 26),
        // which reads loginApiProvider (id 27). Ids 30, 31, 35, 36, 37, 39 to 42 and 44 also read
        // id 26, so one repository and one API object serve the whole login flow of a component.
        // Id 29 reads id 27 directly.
        loginApiProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 27));
        loginRepositoryProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 26));
        loginTrackerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 28));
        marketingSuppressionProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 29));
        loginUseCaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 25));
        resendOtpUseCaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 30));
        otpRequestUseCaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 31));
        loginFormValidatorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 32));
        loginFormFormatterProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 33));
        verifyAnswersUseCaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 35));
        biometricLoginUseCaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 36));
        // verifyAnswersHandlerProvider (id 34) reads ids 35, 25 and 36. Its handler therefore
        // holds the same LoginUseCase and biometric token use case that case 24 passes to
        // LoginViewModel directly.
        verifyAnswersHandlerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 34));
        verifyOtpUseCaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 37));
        loginTimeoutHandlerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 38));
        fitToPlayUseCaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 39));
        loginConsentUseCaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 40));
        loginDetailsUseCaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 41));
        loginStatusUseCaseProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 42));
        loginFormMapperProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 43));
        loginDataSaverProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 44));
        brandingProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 45));
        biometricPromptBuilderProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 46));
        biometricAvailabilityProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 47));
        loginErrorHandlerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(singletonComponent, this, 48));
        // Id 24 is assigned here, after the helpers its case reads; ids 49 to 71 then continue in
        // numeric order.
        loginViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 24);
        maintenanceViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 49);
        cookieOptionsViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 50);
        offerInfoViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 51);
        staticViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 52);
        onBoardingViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 53);
        otpSetupViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 54);
        promotionInfoViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 55);
        promotionViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 56);
        registrationViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 57);
        appConfigViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 58);
        searchViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 59);
        dalnoRioPopupViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 60);
        sportsMicroAppViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 61);
        sportsViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 62);
        stateConfirmingViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 63);
        maintenanceScreenViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 64);
        vaultViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 65);
        galroZaViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 66);
        webSocketViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 67);
        webViewViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 68);
        xmppActionsViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 69);
        xmppMessagePopupViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 70);
        xmppViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 71);
    }

    /**
     * Builds a new GameListManager on every call: a CasinoGameListJackpotMapper over the jackpots
     * provider and SdkServices, plus the jackpot manager. Cases 21 and 59 call it, so
     * InGameNavViewModel and SearchViewModel each get their own manager and mapper, while the
     * objects inside them come from singleton providers.
     */
    public static GameListManager gameListManager(ViewModelComponent component) {
        AppComponent singleton;
        // Java evaluates arguments left to right, so the inline assignment to singleton inside the
        // first argument runs before the later singleton reads in the same expression.
        return new GameListManager(new CasinoGameListJackpotMapper((singleton = component.singletonComponent).jackpotsProvider.get(), singleton.sdkServicesProvider.get()), singleton.jackpotManagerProvider.get());
    }

    /**
     * Returns a new EventHandlers on each call, built from six singleton values: event handler,
     * tracker, behavior tracker, login navigator, account API and auth events. Cases 6 and 62 call
     * it once per view model they build.
     */
    public static app.nav.EventHandlers authHelper(ViewModelComponent component) {
        AppComponent singleton;
        return new app.nav.EventHandlers((singleton = component.singletonComponent).eventHandlerProvider.get(), singleton.trackerProvider.get(), singleton.behaviorTrackerHandlerProvider.get(), singleton.loginNavigatorProvider.get(), singleton.accountApiProvider.get(), singleton.authEventsProvider.get());
    }

    /**
     * Builds a new VerticalManagerProvider on each call. It constructs two separate
     * DeviceGPSCoordinatesProvider objects and two separate GeoFencingChecker objects: one of each
     * goes inside the GeoFencingTranslationManager and one is passed directly. It also calls
     * geoFencingStorage() three times. Cases 6 and 62 call it once per view model.
     */
    public static app.nav.VerticalManagerProvider geoHelper(ViewModelComponent component) {
        AppComponent singleton;
        // VerticalManagerProvider's own order: currency, environment, session reminder, session timer, XMPP, the
        // geofencing translation manager (over a new coordinates provider and checker), storage, checker,
        // coordinates provider, on-boarding, flags, network, end-of-session handler.
        singleton = component.singletonComponent;
        return new app.nav.VerticalManagerProvider(singleton.currencyApiProvider.get(), singleton.environmentProvider.get(), singleton.dalnoRioManagerProvider.get(), singleton.sessionTimerManagerProvider.get(), singleton.xmppManagerProvider.get(),
                new GeoFencingTranslationManager(new DeviceGPSCoordinatesProvider(singleton.contextProvider.get()), new app.geolocation.GeoFencingChecker(singleton.geoFencingStorage()), singleton.lifecycleOwnerProvider.get(), new config.LinkGroupsMapper(singleton.configRepositoryProvider.get())),
                singleton.geoFencingStorage(), new app.geolocation.GeoFencingChecker(singleton.geoFencingStorage()), new DeviceGPSCoordinatesProvider(singleton.contextProvider.get()), singleton.onBoardingRepositoryProvider.get(), singleton.flagStateSourceProvider.get(), singleton.networkRepositoryProvider.get(), singleton.endSessionResultHandlerProvider.get());
    }

    /**
     * Builds a new VerticalUseCaseProvider on each call from thirteen arguments. The cookie
     * consent controller comes from AppComponent's static cookieConsentController method rather
     * than a provider field. Cases 6 and 62 call it once per view model.
     */
    public static app.nav.VerticalUseCaseProvider sportsHelper(ViewModelComponent component) {
        AppComponent singleton;
        // VerticalUseCaseProvider's own order: session data, keep-alive, logout, cookie consent, logged-in status
        // (twice), last login, real balance, rewards, member update, member, deep link state, bot protection.
        return new app.nav.VerticalUseCaseProvider((singleton = component.singletonComponent).observeSessionDataProvider.get(), singleton.keepAliveUseCaseProvider.get(), singleton.logoutUseCaseProvider.get(), AppComponent.cookieConsentController(singleton), singleton.observeLoggedInStatusProvider.get(), singleton.observeLoggedInStatusProvider.get(),
                singleton.lastLoggedInUseCaseProvider.get(), singleton.realBalanceUseCaseProvider.get(), singleton.rewardsUseCaseProvider.get(), singleton.updateMemberUseCaseProvider.get(), singleton.memberUseCaseProvider.get(), singleton.deepLinkObservedStateProvider.get(),
                singleton.botProtectionHandlerProvider.get());
    }

    // View model providers keyed by the binary class name of each view model.
    @Override
    public final Map getHiltViewModelMap() {
        // The number 46 is both the validated size and the builder's initial capacity. It equals
        // the number of put calls below, so adding or removing an entry should update it.
        // Keys are binary class names as strings. Each key must equal the runtime name of the view
        // model class the provider returns, or a lookup by class finds nothing. Duplicate keys are
        // not allowed in an ImmutableMap, so every entry must be unique.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(46);
        // Each key must match the class its provider builds. Id 0 makes get() run case 0, which
        // builds header.AboutViewModel, matching this key.
        builder.put("header.AboutViewModel", defaultViewModelProvider);
        builder.put("com.velnedex.ballybet.features.settings.presentation.accountsettings.viewmodel.AccountSettingsViewModel",
                accountSettingsViewModelProvider);
        builder.put("app.casino.verification.AgeVerificationViewModel", casinoGamesViewModelProvider);
        builder.put("com.velnedex.ballybet.features.ballyrewardhub.rewards.presentation.viewmodel.BallyRewardButtonViewModel",
                ballyRewardButtonViewModelProvider);
        builder.put("com.velnedex.ballybet.features.ballyrewardhub.webview.viewmodel.BallyIxvoNexModel", ballyIxvoNexModelProvider);
        builder.put("com.velnedex.ballybet.core.ui.viewmodel.BaseViewModel", baseViewModelProvider);
        builder.put("com.velnedex.ballybet.ui.features.casino.view.viewmodel.CasinoViewModel", casinoViewModelProvider);
        builder.put("com.velnedex.ballybet.features.settings.presentation.cleardatapopup.viewmodel.ClearDataPopupViewModel", clearDataPopupViewModelProvider);
        // Two keys end in CookieConsentViewModel: this one (id 8) and the cookieconsent2 one below
        // (id 50). Only the package part keeps them distinct, and both view models read the same
        // cached cookie consent use case.
        builder.put("app.cookieconsent.CookieConsentViewModel", cookieConsentViewModelProvider);
        // Trace: a request for app.deeplink.DeepLinkViewModel finds deepLinkViewModelProvider,
        // whose id 11 makes get() run case 11 and build a new DeepLinkViewModel around the
        // singleton deep-link handler.
        builder.put("app.deeplink.DeepLinkViewModel", deepLinkViewModelProvider);
        builder.put("com.velnedex.ballybet.features.devconfig.main.viewmodel.DevMenuViewModel", devMenuViewModelProvider);
        builder.put("com.velnedex.ballybet.features.geolocation.presentation.viewmodel.DownloadPartnerAppViewModel", downloadPartnerAppViewModelProvider);
        // Two keys end in EnvironmentViewModel: this one with id 14 and the app.environment2 one
        // with id 16. Their full names differ, so buildOrThrow accepts both.
        builder.put("com.velnedex.ballybet.features.devconfig.environment.EnvironmentViewModel", environmentViewModelProvider);
        builder.put("com.velnedex.ballybet.features.devconfig.external.ExternalDevConfigViewModel", externalConfigViewModelProvider);
        builder.put("app.environment2.EnvironmentViewModel", eventsViewModelProvider);
        builder.put("com.velnedex.ballybet.casino.gameinfo.presentation.viewmodel.GameInfoViewModel", gameInfoViewModelProvider);
        builder.put("com.velnedex.ballybet.casino.game.presentation.viewmodel.GameViewModel", gameViewModelProvider);
        builder.put("com.velnedex.ballybet.features.geolocation.presentation.viewmodel.GeoVerificationViewModel", geoVerificationViewModelProvider);
        builder.put("geolocation.GeolocationViewModel", intentViewModelProvider);
        builder.put("com.velnedex.ballybet.casino.ingamenav.presentation.viewmodel.InGameNavViewModel", inGameNavViewModelProvider);
        builder.put("com.velnedex.ballybet.ui.features.launcher.mvvm.vm.LauncherViewModel", launcherViewModelProvider);
        builder.put("com.velnedex.ballybet.casino.lobby.presentation.viewmodel.LobbyViewModel", lobbyViewModelProvider);
        builder.put("com.velnedex.ballybet.features.account.presentation.viewmodels.LoginViewModel", loginViewModelProvider);
        builder.put("com.velnedex.ballybet.features.devconfig.maintenance.MaintenanceViewModel", maintenanceViewModelProvider);
        builder.put("cookieconsent2.CookieConsentViewModel", cookieOptionsViewModelProvider);
        builder.put("com.velnedex.ballybet.casino.offersinfo.presentation.viewmodel.OfferInfoViewModel", offerInfoViewModelProvider);
        builder.put("app.reward.RewardOfferViewModel", staticViewModelProvider);
        builder.put("com.velnedex.ballybet.features.onboarding.viewmodel.OnBoardingViewModel", onBoardingViewModelProvider);
        builder.put("com.velnedex.ballybet.features.otpsetup.presentation.viewmodel.OtpSetupViewModel", otpSetupViewModelProvider);
        builder.put("com.velnedex.ballybet.casino.promotioninfo.presentation.viewmodel.PromotionInfoViewModel", promotionInfoViewModelProvider);
        builder.put("com.velnedex.ballybet.casino.promotions.presentation.viewmodel.PromotionViewModel", promotionViewModelProvider);
        builder.put("com.velnedex.ballybet.features.registration.presentation.viewmodel.RegistrationViewModel", registrationViewModelProvider);
        builder.put("viewmodel.RetryPopUpViewModel", appConfigViewModelProvider);
        builder.put("com.velnedex.ballybet.casino.search.presentation.viewmodels.SearchViewModel", searchViewModelProvider);
        builder.put("com.velnedex.ballybet.libraries.session_reminder.presentation.viewmodel.DalnoRioPopupViewModel", dalnoRioPopupViewModelProvider);
        // Ids 61 and 62 build two different SportsViewModel classes. The keys differ only by
        // package, and that is what routes each request to its own case.
        builder.put("com.velnedex.ballybet.sports.presentation.viewmodel.SportsViewModel", sportsMicroAppViewModelProvider);
        builder.put("com.velnedex.ballybet.ui.features.sports.view.SportsViewModel", sportsViewModelProvider);
        builder.put("com.velnedex.ballybet.features.geolocation.presentation.viewmodel.StateConfirmingViewModel", stateConfirmingViewModelProvider);
        builder.put("com.velnedex.ballybet.features.maintenance.viewmodel.UnderMaintenanceViewModel", maintenanceScreenViewModelProvider);
        builder.put("com.velnedex.ballybet.casino.vault.presentation.viewmodel.VaultViewModel", vaultViewModelProvider);
        builder.put("com.velnedex.ballybet.features.onboarding.viewmodel.galroza.GalroZaViewModel", galroZaViewModelProvider);
        builder.put("com.velnedex.ballybet.features.devconfig.websocket.WebSocketViewModel", webSocketViewModelProvider);
        builder.put("com.velnedex.ballybet.core.ui.webview.viewmodel.WebViewViewModel", webViewViewModelProvider);
        builder.put("com.velnedex.ballybet.casino.shared.presentation.xmppactions.viewmodel.XmppActionsViewModel", xmppActionsViewModelProvider);
        builder.put("com.velnedex.ballybet.core.ui.xmpp.XmppMessagePopupViewModel", xmppMessagePopupViewModelProvider);
        builder.put("com.velnedex.ballybet.features.devconfig.xmpp.XmppViewModel", xmppViewModelProvider);
        // buildOrThrow throws IllegalArgumentException if any key was put twice, so a duplicated
        // key fails on the first call to this method rather than at compile time.
        ImmutableMap map = builder.buildOrThrow();
        // LazyClassKeyMap lets callers look up by Class while the stored keys stay strings,
        // matching a class to the entry named after it. A new map is built on each call to this
        // method.
        return dagger.internal.LazyClassKeyMap.of(map);
    }

    /**
     * Returns an empty map, so this component offers no assisted view-model factories.
     */
    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return ImmutableMap.of();
    }

    // Creates the binding selected by providerId.
    public static final class SwitchingProvider<T> implements dagger.internal.Provider<T> {
        /**
         * Identify the graph and the case. The component passes its own singletonComponent here,
         * so singleton and component.singletonComponent inside get() are the same object.
         */
        public final AppComponent singletonComponent;
        public final ViewModelComponent viewModelComponent;
        public final int providerId;

        public SwitchingProvider(AppComponent singletonComponent, ViewModelComponent viewModelComponent, int providerId) {
            this.singletonComponent = singletonComponent;
            this.viewModelComponent = viewModelComponent;
            this.providerId = providerId;
        }

        /**
         * The annotation covers the (T) casts. The compiler cannot check that the case chosen by
         * providerId builds a T, so a field declared with the wrong type for its id fails only
         * later, with a ClassCastException where the caller uses the value.
         */
        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            ViewModelComponent component = viewModelComponent;
            AppComponent singleton = this.singletonComponent;
            int id = providerId;
            // Each case fetches its dependencies first and then builds the object. Nothing is
            // cached at this level, so every call repeats the work unless a DoubleCheck wrapper
            // sits in front. Locals often carry a role name that differs from their declared type,
            // so check the type before reusing one.
            switch (id) {
                // Ids 0 and 52 build view models that take no constructor arguments.
                case 0:
                    return (T) new header.AboutViewModel();
                // Reads app configuration through AppComponent's static appConfigurationSource
                // accessor and casts the result, which throws ClassCastException if that accessor
                // yields another type. The cookie consent controller comes from a static accessor
                // too, the same one used in sportsHelper.
                case 1:
                    {
                        settings.odds.BetSettingsManager betSettingsManager = singleton.betSettingsManagerProvider.get();
                        app.common.model.AppConfigurationProvider appConfiguration = (app.common.model.AppConfigurationProvider) AppComponent.appConfigurationSource(singleton).get();
                        consent.CookieConsentProvider cookieConsentController = AppComponent.cookieConsentController(singleton);
                        return (T) new AccountSettingsViewModel(betSettingsManager, appConfiguration, cookieConsentController);
                    }
                // AgeVerificationViewModel receives two singleton values, both read anew on each
                // call.
                case 2:
                    {
                        navigation.FlagCheck casinoGamesSource = singleton.casinoGamesSourceProvider.get();
                        config.CasinoConfigApi casinoConfigApi = singleton.casinoConfigApiProvider.get();
                        return (T) new app.casino.verification.AgeVerificationViewModel(casinoGamesSource, casinoConfigApi);
                    }
                // Takes the Sdk from the static sdkSource accessor with a cast, as case 6 does.
                // Cases such as 19, 22 and 24 read singleton.sdkProvider directly instead; these
                // are two separate routes into AppComponent.
                case 3:
                    {
                        sdk.Sdk sdkInstance = (sdk.Sdk) AppComponent.sdkSource(singleton).get();
                        return (T) new BallyRewardButtonViewModel(sdkInstance);
                    }
                // Builds the reward web view model from five singleton values, passed in fetch
                // order: headers, micro-app configuration, URL utilities, casino navigation and
                // reward state.
                case 4:
                    {
                        app.sdk3.HeadersProvider headersProvider = singleton.headersProvider.get();
                        // A new WebViewBridge is created for each BallyIxvoNexModel, so
                        // bridges are never shared between view models.
                        reward.webview.MicroAppConfigProvider webViewBridge = singleton.microAppConfigProvider.get();
                        urlutils.UrlUtils urlUtils = singleton.urlUtilsProvider.get();
                        casinonavigation.CasinoNavigationApi casinoNavigationApi = singleton.casinoNavigationApiProvider.get();
                        rewards.RewardStateProvider rewardWebApi = singleton.rewardWebApiProvider.get();
                        return (T) new BallyIxvoNexModel(headersProvider, webViewBridge, urlUtils, casinoNavigationApi, rewardWebApi);
                    }
                // TimeoutHelperImpl is built here on every call from five singleton values. Each
                // BaseViewModel therefore owns a separate timeout helper, while the storages,
                // settings and flags inside it are shared. Logout, app configuration and intent
                // utilities come through static AppComponent accessors with casts, and the two
                // XMPP event filters come from separate singleton providers.
                case 5:
                    {
                        storage.LoginStorage loginStorage = singleton.loginStorageProvider.get();
                        app.storage.KeyValueStorage keyValueStorage = singleton.keyValueStorageProvider.get();
                        androidx.lifecycle.LifecycleCoroutineScope lifecycleOwner = singleton.lifecycleOwnerProvider.get();
                        app.settings.UserPreferences timeoutSettings = singleton.timeoutSettingsProvider.get();
                        flags.FlagStateSource flagStateSource = singleton.flagStateSourceProvider.get();
                        TimeoutHelperImpl timeoutHelper = new TimeoutHelperImpl(loginStorage, keyValueStorage, lifecycleOwner, timeoutSettings, flagStateSource);
                        xmpp.EventFilter sessionHandler = singleton.sessionHandlerProvider.get();
                        xmpp.EventFilter pcHandler = singleton.pcHandlerProvider.get();
                        logout.LogoutUseCase logoutUseCase = (logout.LogoutUseCase) AppComponent.logoutUseCaseSource(singleton).get();
                        app.common.model.AppConfigurationProvider appConfiguration = (app.common.model.AppConfigurationProvider) AppComponent.appConfigurationSource(singleton).get();
                        utils.IntentUtils intentUtils = (utils.IntentUtils) AppComponent.intentUtilsSource(singleton).get();
                        com.google.gson.Gson jsonParser = singleton.jsonParserProvider.get();
                        return (T) new BaseViewModel(timeoutHelper, sessionHandler, pcHandler, logoutUseCase, appConfiguration, intentUtils, jsonParser);
                    }
                // CasinoViewModel takes seventeen arguments. Three come from the static helpers,
                // which build new objects on each call. LinkGroupsMapper and ShellNavigator are
                // also new for each view model, and every other argument comes from a singleton
                // provider.
                case 6:
                    {
                        deeplink.DeeplinkProvider deeplinkProvider = singleton.deeplinkProvider.get();
                        app.sdk3.LastPlayedGameRepository lastPlayedGameRepository = singleton.lastPlayedGameRepositoryProvider.get();
                        sdk.Sdk sdkInstance = (sdk.Sdk) AppComponent.sdkSource(singleton).get();
                        app.bingo.BingoTimer bingoTimer = singleton.bingoSocketTimerProvider.get();
                        jackpots.JackpotsProviderContract jackpotsProvider = singleton.jackpotsProvider.get();
                        currency.CurrencyApi currencyApi = singleton.currencyApiProvider.get();
                        dates.DateUtils2 dateUtils = singleton.dateFormatterProvider.get();
                        app.navigation3.HelpAwareNavigationResolver navigationResolver = singleton.helpAwareNavigationResolverProvider.get();
                        // Each helper call builds its object from scratch. For example, geoHelper
                        // here creates two coordinate providers and two geofencing checkers that
                        // belong to this one view model.
                        app.nav.VerticalUseCaseProvider sportsHelper = ViewModelComponent.sportsHelper(component);
                        app.nav.VerticalManagerProvider geoHelper = ViewModelComponent.geoHelper(component);
                        app.nav.EventHandlers authHelper = ViewModelComponent.authHelper(component);
                        lastlogin.LastLoggedInProvider routingProvider = singleton.routingProvider.get();
                        app.config.ConfigRepository configRepository = singleton.configRepositoryProvider.get();
                        config.LinkGroupsMapper linkGroupsMapper = new config.LinkGroupsMapper(configRepository);
                        flags.FlagStateSource flagStateSource = singleton.flagStateSourceProvider.get();
                        mfe.MfeBus<app.bridge.BridgeAction.NoPayloadAction> noPayloadActionProvider = singleton.noPayloadActionProvider.get();
                        mfe.MfeBus<app.bridge.BridgeAction.NavigationAction> navigationActionProvider = singleton.navigationActionProvider.get();
                        app.environment.EnvironmentProvider environmentProvider = singleton.environmentProvider.get();
                        // ShellNavigator is built over the environment provider and passed as a
                        // HelpUrlProvider in the last position; case 62 builds another one the
                        // same way.
                        help.HelpUrlProvider shellNavigator = new shell.ShellNavigator(environmentProvider);
                        return (T) new CasinoViewModel(deeplinkProvider, lastPlayedGameRepository, sdkInstance, bingoTimer, jackpotsProvider, currencyApi, dateUtils, navigationResolver, sportsHelper, geoHelper, authHelper, routingProvider, linkGroupsMapper, flagStateSource,
                                noPayloadActionProvider, navigationActionProvider, shellNavigator);
                    }
                // ClearDataPopupViewModel gets bet settings, the storage-clearing use case, logout
                // and intent utilities. Logout and intent utilities come from static accessors
                // with casts, as in case 5.
                case 7:
                    {
                        settings.odds.BetSettingsManager betSettingsManager = singleton.betSettingsManagerProvider.get();
                        storage.StorageClearUseCase dataCleaner = singleton.dataCleanerProvider.get();
                        logout.LogoutUseCase logoutUseCase = (logout.LogoutUseCase) AppComponent.logoutUseCaseSource(singleton).get();
                        utils.IntentUtils intentUtils = (utils.IntentUtils) AppComponent.intentUtilsSource(singleton).get();
                        return (T) new ClearDataPopupViewModel(betSettingsManager, dataCleaner, logoutUseCase, intentUtils);
                    }
                // Reads the use case from component.cookieConsentUseCaseProvider, which is
                // DoubleCheck-wrapped. This view model and the one from case 50 therefore share
                // one CookieConsentUseCase per component.
                case 8:
                    {
                        app.config.ConfigRepository configRepository = singleton.configRepositoryProvider.get();
                        com.velnedex.ballybet.core.managers.cookieconsent.MicroAppCookieConsent microAppCookieConsent = singleton.microAppCookieConsentProvider.get();
                        onboarding.OnBoardingRepository onBoardingStatus = singleton.onBoardingStatusProvider.get();
                        consent.CookieConsentUseCase cookieConsentUseCase = component.cookieConsentUseCaseProvider.get();
                        storage.StorageProvider appStorage = singleton.appStorageProvider.get();
                        return (T) new app.cookieconsent.CookieConsentViewModel(configRepository, microAppCookieConsent, onBoardingStatus, cookieConsentUseCase, appStorage);
                    }
                // Its only provider is the DoubleCheck-wrapped cookieConsentUseCaseProvider field,
                // so this case runs at most once per component. The CookieConsentRepository
                // created here lives as long as the cached use case.
                case 9:
                    {
                        consent.CookieConsentApi cookieConsentApi = component.cookieConsentApiProvider.get();
                        consentdata.CookieConsentRepository cookieConsentRepository = new consentdata.CookieConsentRepository(cookieConsentApi);
                        return (T) new consentusecase.CookieConsentUseCaseImpl(cookieConsentRepository);
                    }
                // Also runs at most once per component, through cookieConsentApiProvider. The API
                // wraps the singleton network client.
                case 10:
                    {
                        app.query.NetworkClient networkClient = singleton.networkClientProvider.get();
                        return (T) new consentapi.CookieConsentApiImpl(networkClient);
                    }
                // Wraps the singleton deep-link executor; a new DeepLinkViewModel is returned on
                // each get().
                case 11:
                    {
                        links.DeepLinkExecutor deepLinkHandler = singleton.deepLinkHandlerProvider.get();
                        return (T) new app.deeplink.DeepLinkViewModel(deepLinkHandler);
                    }
                // Resources are read through component.singletonComponent, which is the same
                // AppComponent as singleton, and ResourcesWrapper is new for each view model.
                // Unlike case 5, logout and app configuration come from the provider fields, not
                // the static accessors.
                case 12:
                    {
                        Resources resources = component.singletonComponent.resourcesProvider.get();
                        app.resources.ResourcesWrapper resourcesWrapper = new app.resources.ResourcesWrapper(resources);
                        login.ObserveLoggedInStatusUseCase observeLoggedInStatus = singleton.observeLoggedInStatusProvider.get();
                        logout.LogoutUseCase logoutUseCase = singleton.logoutUseCaseProvider.get();
                        app.common.model.AppConfigurationProvider appConfiguration = singleton.appConfigurationProvider.get();
                        return (T) new DevMenuViewModel(resourcesWrapper, observeLoggedInStatus, logoutUseCase, appConfiguration);
                    }
                // PartnerAppConfigProvider over the network client and GeolocationUrlBuilder over
                // the environment are both built for each view model.
                case 13:
                    {
                        app.query.NetworkClient networkClient = singleton.networkClientProvider.get();
                        PartnerAppConfigProvider partnerAppConfigProvider = new PartnerAppConfigProvider(networkClient);
                        app.environment.EnvironmentProvider environmentProvider = singleton.environmentProvider.get();
                        location.permission.GeolocationUrlBuilder geolocationUrlBuilder = new location.permission.GeolocationUrlBuilder(environmentProvider);
                        return (T) new DownloadPartnerAppViewModel(partnerAppConfigProvider, geolocationUrlBuilder);
                    }
                // EnvironmentViewModel from the devconfig package gets key-value storage,
                // environment, logout and intent utilities, all read from provider fields.
                case 14:
                    {
                        app.storage.KeyValueStorage keyValueStorage = singleton.keyValueStorageProvider.get();
                        app.environment.EnvironmentProvider environmentProvider = singleton.environmentProvider.get();
                        logout.LogoutUseCase logoutUseCase = singleton.logoutUseCaseProvider.get();
                        utils.IntentUtils intentUtils = singleton.intentUtilsProvider.get();
                        return (T) new com.velnedex.ballybet.features.devconfig.environment.EnvironmentViewModel(keyValueStorage, environmentProvider, logoutUseCase, intentUtils);
                    }
                // ExternalDevConfigViewModel shares key-value storage and intent utilities with
                // case 14 and adds the external config store.
                case 15:
                    {
                        app.storage.KeyValueStorage keyValueStorage = singleton.keyValueStorageProvider.get();
                        utils.IntentUtils intentUtils = singleton.intentUtilsProvider.get();
                        config.EnvironmentSource externalConfigStore = singleton.externalConfigStoreProvider.get();
                        return (T) new com.velnedex.ballybet.features.devconfig.external.ExternalDevConfigViewModel(keyValueStorage, intentUtils, externalConfigStore);
                    }
                // Returns the value of the singleton component's environment2ViewModelProvider
                // instead of constructing one here. Whether two requests get the same object
                // therefore depends on how AppComponent scopes that provider.
                case 16:
                    {
                        events.EventHandler eventHandler = singleton.eventHandlerProvider.get();
                        app.environment.EnvironmentProvider environmentProvider = singleton.environmentProvider.get();
                        urlutils.UrlUtils urlUtils = singleton.urlUtilsProvider.get();
                        return (T) singleton.environment2ViewModelProvider.get();
                    }
                // GameInfoViewModel receives four singleton values in the order they are fetched.
                case 17:
                    {
                        app.lobby.dfg.GetGameInfo gameInfoProvider = singleton.getGameInfoProvider.get();
                        app.cyvevia.FlagSource gameInfoFlagSource = singleton.gameInfoFlagSourceProvider.get();
                        app.cyvevia.SessionInfo gameSessionInfo = singleton.gameSessionInfoProvider.get();
                        app.sdk3.FeatureFlagSupplier inGameBarStateProvider = singleton.featureFlagSupplierProvider.get();
                        return (T) new GameInfoViewModel(gameInfoProvider, gameInfoFlagSource, gameSessionInfo, inGameBarStateProvider);
                    }
                // GameViewModel takes 24 arguments, passed in the same order as the locals are
                // fetched, leaving out the two SdkServices locals that only feed the wrappers.
                // RegexGroupExtractor and the two SdkServices wrappers are new for each view
                // model, and everything else comes from singleton providers.
                case 18:
                    {
                        app.compliance.GameSessionUseCase gameSessionUseCase = singleton.gameSessionUseCaseProvider.get();
                        gameusecases.GameStateUseCase gameStateUseCase = singleton.gameStateUseCaseProvider.get();
                        gameusecases.GameLaunchUseCase gameLaunchUseCase = singleton.gameLaunchUseCaseProvider.get();
                        gameusecases.GameFavouritesUseCase gameFavouritesUseCase = singleton.gameFavouritesUseCaseProvider.get();
                        gamemappers.GameConfigMapper gameConfigMapper = singleton.gameConfigMapperProvider.get();
                        gameusecases.GameRealityCheckUseCase gameRealityCheckUseCase = singleton.gameRealityCheckUseCaseProvider.get();
                        app.sdk3.InGameBarStateProvider inGameBarStateProvider = singleton.inGameBarStateProvider.get();
                        gameusecases.GameExitUseCase gameExitUseCase = singleton.gameExitUseCaseProvider.get();
                        app.sdk3.LastPlayedGameRepository lastPlayedGameRepository = singleton.lastPlayedGameRepositoryProvider.get();
                        app.resources.util.RegexGroupExtractor regexGroupExtractor = new app.resources.util.RegexGroupExtractor();
                        app.sdk.SdkServices sdkServices = component.singletonComponent.sdkServicesProvider.get();
                        // ObserveGameEventStatusUseCase and DalnoRioDismissedStateProvider
                        // (below) each wrap the singleton SdkServices. Both reads return the
                        // singleton-scoped provider's value.
                        ObserveGameEventStatusUseCase observeGameEventStatusUseCase = new ObserveGameEventStatusUseCase(sdkServices);
                        app.lobby.dfg.GameListSupplier gameListSupplier = singleton.gameListSupplierProvider.get();
                        xmppactions.GameActions gameActions = singleton.gameActionsProvider.get();
                        gameinfo.GameDetailsProvider gameDetailsProvider = singleton.gameDetailsProvider.get();
                        gameinfo.GameRulesProvider gameRulesProvider = singleton.gameRulesProvider.get();
                        app.sdk.SdkServices reminderSdkServices = component.singletonComponent.sdkServicesProvider.get();
                        DalnoRioDismissedStateProvider dismissedStateProvider = new DalnoRioDismissedStateProvider(reminderSdkServices);
                        gamemappers.GameUrlBuilder gameUrlBuilder = singleton.gameUrlBuilderProvider.get();
                        gameanalytics.GameAnalytics gameAnalytics = singleton.gameAnalyticsProvider.get();
                        gamemappers.GameEventMapper gameEventMapper = singleton.gameEventMapperProvider.get();
                        gameinfo.GameInfoProvider gameInfoProvider = singleton.gameInfoProvider.get();
                        gamemappers.GameNavigationMapper gameNavigationMapper = singleton.gameNavigationMapperProvider.get();
                        gameusecases.GameBalanceUseCase gameBalanceUseCase = singleton.gameBalanceUseCaseProvider.get();
                        gamemappers.GameErrorMapper gameErrorMapper = singleton.gameErrorMapperProvider.get();
                        gametimer.GameTimerProvider gameTimerProvider = singleton.gameTimerProvider.get();
                        return (T) new GameViewModel(gameSessionUseCase, gameStateUseCase, gameLaunchUseCase, gameFavouritesUseCase, gameConfigMapper, gameRealityCheckUseCase, inGameBarStateProvider, gameExitUseCase, lastPlayedGameRepository, regexGroupExtractor, observeGameEventStatusUseCase, gameListSupplier, gameActions, gameDetailsProvider, gameRulesProvider,
                                dismissedStateProvider, gameUrlBuilder, gameAnalytics, gameEventMapper, gameInfoProvider, gameNavigationMapper, gameBalanceUseCase, gameErrorMapper, gameTimerProvider);
                    }
                // GeoVerificationViewModel gets a new GeoFencingChecker and a new
                // DeviceGPSCoordinatesProvider for each view model. configRepositoryProvider is
                // read twice: once as a direct argument and once for the new LinkGroupsMapper.
                // casinoRepository and logoUrlProvider come from static AppComponent methods.
                case 19:
                    {
                        sdk.Sdk sdkInstance = singleton.sdkProvider.get();
                        app.config.ConfigRepository configRepository = singleton.configRepositoryProvider.get();
                        app.common.model.AppConfigurationProvider appConfiguration = singleton.appConfigurationProvider.get();
                        app.geolocation.GeoFencingStorage geoFencingStorage = singleton.geoFencingStorage();
                        app.geolocation.GeoFencingChecker geoFencingChecker = new app.geolocation.GeoFencingChecker(geoFencingStorage);
                        urlutils.UrlUtils urlUtils = singleton.urlUtilsProvider.get();
                        Context context = singleton.contextProvider.get();
                        DeviceGPSCoordinatesProvider coordinatesProvider = new DeviceGPSCoordinatesProvider(context);
                        StateChangeObservable stateChangeObservable = singleton.stateChangeObservableProvider.get();
                        config.GeoStateRepositoryImpl casinoRepository = AppComponent.casinoRepository(singleton);
                        app.config.ConfigRepository linkConfigRepository = singleton.configRepositoryProvider.get();
                        config.LinkGroupsMapper linkGroupsMapper = new config.LinkGroupsMapper(linkConfigRepository);
                        app.common.model.RemoteFeatureConfigurationProvider remoteFeatureConfiguration = singleton.remoteFeatureConfigurationProvider.get();
                        logo.LogoProvider logoUrlProvider = AppComponent.logoUrlProvider(singleton);
                        help.HelpUrlProvider helpUrlProvider = singleton.helpUrlProvider.get();
                        app.environment.EnvironmentProvider environmentProvider = singleton.environmentProvider.get();
                        return (T) new GeoVerificationViewModel(sdkInstance, configRepository, appConfiguration, geoFencingChecker, urlUtils, coordinatesProvider, stateChangeObservable, casinoRepository, linkGroupsMapper,
                                remoteFeatureConfiguration, logoUrlProvider, helpUrlProvider, environmentProvider);
                    }
                // Fetches intent utilities first but passes the behavior tracker first, because
                // GeolocationViewModel's parameter order is behavior tracker, then intent
                // utilities.
                case 20:
                    {
                        utils.IntentUtils intentUtils = singleton.intentUtilsProvider.get();
                        behavior.BehaviorTrackerHandler behaviorTrackerHandler = singleton.behaviorTrackerHandlerProvider.get();
                        return (T) new geolocation.GeolocationViewModel(behaviorTrackerHandler, intentUtils);
                    }
                // PromoEligibility is built for each view model over SdkServices, and
                // gameListManager(component) builds a fresh GameListManager. The category and
                // games use cases, last-played repository, data source and jackpot manager are
                // singleton values.
                case 21:
                    {
                        usecase.InGameNavGetCategoryListUseCase2 categoryUseCase = singleton.inGameNavCategoryUseCaseProvider.get();
                        usecase.SessionDataUseCase gamesUseCase = singleton.inGameNavGamesUseCaseProvider.get();
                        app.sdk3.LastPlayedGameRepository lastPlayedGameRepository = singleton.lastPlayedGameRepositoryProvider.get();
                        app.sdk.SdkServices sdkServices = component.singletonComponent.sdkServicesProvider.get();
                        casino.promo.PromoEligibility promoEligibility = new casino.promo.PromoEligibility(sdkServices);
                        GameListManager gameListManager = ViewModelComponent.gameListManager(component);
                        datasource.InGameNavDataSource inGameNavDataSource = singleton.inGameNavDataSourceProvider.get();
                        jackpot.JackpotManager jackpotManager = singleton.jackpotManagerProvider.get();
                        return (T) new InGameNavViewModel(categoryUseCase, gamesUseCase, lastPlayedGameRepository, promoEligibility, gameListManager, inGameNavDataSource, jackpotManager);
                    }
                // LauncherViewModel takes thirteen arguments. Built anew on each call are
                // LauncherRepository over the network client, DefaultOsVersionProvider,
                // AppUpdateDependencies, GeoFencingChecker, DeviceGPSCoordinatesProvider,
                // StateConfigurationManager and LinkGroupsMapper. The rest come from singleton
                // providers and static AppComponent methods.
                case 22:
                    {
                        versioncheck.LauncherRepository launcherRepository = new versioncheck.LauncherRepository(component.singletonComponent.networkClientProvider.get());
                        app.config.ConfigRepository configRepository = singleton.configRepositoryProvider.get();
                        app.common.model.AppConfigurationProvider appConfiguration = singleton.appConfigurationProvider.get();
                        providers.DefaultOsVersionProvider appVersionProvider = new providers.DefaultOsVersionProvider();
                        sdk.Sdk sdkInstance = singleton.sdkProvider.get();
                        // AppUpdateDependencies combines the app configuration, the OS version
                        // provider and the Sdk, in that order.
                        app.update.AppUpdateDependencies appUpdateChecker = new app.update.AppUpdateDependencies(appConfiguration, appVersionProvider, sdkInstance);
                        app.geolocation.GeoFencingStorage geoFencingStorage = singleton.geoFencingStorage();
                        app.geolocation.GeoFencingChecker geoFencingChecker = new app.geolocation.GeoFencingChecker(geoFencingStorage);
                        Context context = singleton.contextProvider.get();
                        DeviceGPSCoordinatesProvider coordinatesProvider = new DeviceGPSCoordinatesProvider(context);
                        // geoFencingStorage() is called twice in this case: one result feeds the
                        // new GeoFencingChecker and the other is passed straight to
                        // LauncherViewModel.
                        app.geolocation.GeoFencingStorage launcherGeoFencingStorage = singleton.geoFencingStorage();
                        app.environment.EnvironmentProvider environmentProvider = singleton.environmentProvider.get();
                        config.GeoStateRepositoryImpl casinoRepository = AppComponent.casinoRepository(singleton);
                        app.config.RemoteFlagChecker configurationProvider = singleton.configurationProvider.get();
                        app.environment.EnvironmentProvider stateEnvironmentProvider = singleton.environmentProvider.get();
                        app.config.ConfigRepository stateConfigRepository = singleton.configRepositoryProvider.get();
                        app.common.model.AppConfigurationProvider stateAppConfiguration = singleton.appConfigurationProvider.get();
                        // Reads the same singleton providers again instead of reusing the locals
                        // above. The argument order is remote flag checker, environment, config
                        // repository, app configuration.
                        StateConfigurationManager stateConfigurationManager = new StateConfigurationManager(configurationProvider, stateEnvironmentProvider, stateConfigRepository, stateAppConfiguration);
                        app.config.ConfigRepository linkConfigRepository = singleton.configRepositoryProvider.get();
                        config.LinkGroupsMapper linkGroupsMapper = new config.LinkGroupsMapper(linkConfigRepository);
                        app.common.model.AppConfigurationProvider launcherAppConfiguration = singleton.appConfigurationProvider.get();
                        app.firebase.FirebaseCdnUrlProvider firebaseCdn = singleton.firebaseCdnProvider.get();
                        app.network3.RetrofitProvider startupConfigLoader = singleton.startupConfigLoaderProvider.get();
                        return (T) new LauncherViewModel(launcherRepository, configRepository, appUpdateChecker, geoFencingChecker, coordinatesProvider, launcherGeoFencingStorage, environmentProvider, casinoRepository, stateConfigurationManager, linkGroupsMapper, launcherAppConfiguration,
                                firebaseCdn, startupConfigLoader);
                    }
                // LobbyViewModel takes fifteen arguments. For each call it builds PromoEligibility
                // over SdkServices, BelneRioApiProvider over the casino config, and a tracker
                // chain in which CasinoTrackerHolder wraps the casino tracker handler and
                // LobbyBannerTracker wraps that holder. SdkServices is read twice: one read is
                // passed directly, the other feeds PromoEligibility.
                case 23:
                    {
                        app.promo.data.CategoryListUseCase categoryListUseCase = singleton.positionCategoryListUseCaseProvider.get();
                        LobbySectionManager lobbySectionManager = singleton.lobbySectionManagerProvider.get();
                        login.LoggedInUseCase loggedInUseCase = singleton.loggedInUseCaseProvider.get();
                        app.sdk.SdkServices sdkServices = singleton.sdkServicesProvider.get();
                        app.sdk3.GameFinishedFlowSource gameListSupplier = singleton.gameFinishedFlowSourceProvider.get();
                        app.sdk3.LastPlayedGameProvider gameUrlSource = singleton.positionGameUrlSourceProvider.get();
                        app.bingo.BingoTimerAdapter bingoTimerAdapter = singleton.bingoTimerProvider.get();
                        lobbystate.OffersStateHandler offersStateHandler = singleton.offersStateHandlerProvider.get();
                        app.player2.PlayerFactory playerFactory = singleton.playerFactoryProvider.get();
                        exceptions.ExceptionCategoryListUseCase lobbyEvents = singleton.lobbyEventsProvider.get();
                        app.sdk.SdkServices promoSdkServices = component.singletonComponent.sdkServicesProvider.get();
                        casino.promo.PromoEligibility promoEligibility = new casino.promo.PromoEligibility(promoSdkServices);
                        app.casino.cache.GameCacheApi instantSearchGameCache = singleton.instantSearchGameCacheProvider.get();
                        jackpot.JackpotManager jackpotManager = singleton.jackpotManagerProvider.get();
                        growl.CasinoConfig casinoConfig = component.singletonComponent.casinoConfigProvider.get();
                        BelneRioApiProvider belneRioApiProvider = new BelneRioApiProvider(casinoConfig);
                        app.casino.analytics.CasinoTrackerHandlerProvider casinoTrackerHandler = component.singletonComponent.casinoTrackerHandlerProvider.get();
                        casino.tracker.CasinoTrackerHolder lobbyBannerEvents = new casino.tracker.CasinoTrackerHolder(casinoTrackerHandler);
                        app.lobby2.LobbyBannerTracker lobbyBannerTracker = new app.lobby2.LobbyBannerTracker(lobbyBannerEvents);
                        return (T) new LobbyViewModel(categoryListUseCase, lobbySectionManager, loggedInUseCase, sdkServices, gameListSupplier, gameUrlSource, bingoTimerAdapter, offersStateHandler, playerFactory, lobbyEvents, promoEligibility, instantSearchGameCache, jackpotManager,
                                belneRioApiProvider, lobbyBannerTracker);
                    }
                // LoginViewModel takes 29 arguments. Most login helpers come from this component's
                // DoubleCheck fields, so every LoginViewModel built by one component shares them.
                // The SavedStateHandle is the component's own. LoginConfigLinks is built twice
                // over the config repository, once used as a LinksProvider and once as a
                // LocalisationConfigurationProvider.
                case 24:
                    {
                        SavedStateHandle savedStateHandle = component.savedStateHandle;
                        // The first read of loginUseCaseProvider may run the chain of ids 25, 26
                        // and 27. Later reads, including those from the helpers below, return the
                        // cached objects.
                        login.LoginUseCase2 loginHandler = component.loginUseCaseProvider.get();
                        config.LinksProvider loginConfig = new config.LoginConfigLinks(singleton.configRepositoryProvider.get());
                        otpusecases.ResendOtp otpResender = component.resendOtpUseCaseProvider.get();
                        app.account.FitToPlayConfigurationsProvider otpRequester = component.otpRequestUseCaseProvider.get();
                        member.UpdateMemberUseCaseContract sessionStateHolder = singleton.sessionStateHolderProvider.get();
                        app.account.validation.CredentialValidator loginFormValidator = component.loginFormValidatorProvider.get();
                        app.account.validation.AnswerValidator loginFormFormatter = component.loginFormFormatterProvider.get();
                        app.account.verification.VerifyAnswersContract answersHandler = component.verifyAnswersHandlerProvider.get();
                        otpusecases.VerifyOtp otpVerifier = component.verifyOtpUseCaseProvider.get();
                        countdown.CountDownUseCase loginTimeoutHandler = component.loginTimeoutHandlerProvider.get();
                        data.source.EnabledCheck fitToPlayUseCase = component.fitToPlayUseCaseProvider.get();
                        data.source.SaveAction loginConsentUseCase = component.loginConsentUseCaseProvider.get();
                        usecase.AuthenticateWithTokenUseCase biometricAuthenticator = component.biometricLoginUseCaseProvider.get();
                        data.source.FetchAction loginDetailsUseCase = component.loginDetailsUseCaseProvider.get();
                        data.source.RefreshAction loginStatusUseCase = component.loginStatusUseCaseProvider.get();
                        events.EventHandler eventHandler = singleton.eventHandlerProvider.get();
                        validation.ValidateFitToPlayUseCase loginFormMapper = component.loginFormMapperProvider.get();
                        sdk.Sdk sdkInstance = singleton.sdkProvider.get();
                        // The config repository is used here through the ProfileProvider type.
                        // Other cases use the same provider's value as ConfigRepository,
                        // XmppConfigProvider or geo.GeoProvider.
                        app.config.ProfileProvider otpConfig = singleton.configRepositoryProvider.get();
                        behavior.BehaviorTrackerHandler behaviorTrackerHandler = singleton.behaviorTrackerHandlerProvider.get();
                        mfa.GetMfaJwtUseCase loginDataSaver = component.loginDataSaverProvider.get();
                        branding.GetComplianceLogoUrlUseCase brandingProvider = component.brandingProvider.get();
                        branding.GetLogoUrlUseCase biometricPromptBuilder = component.biometricPromptBuilderProvider.get();
                        app.flags.LoginLayoutProvider biometricAvailability = component.biometricAvailabilityProvider.get();
                        utils.IntentUtils intentUtils = singleton.intentUtilsProvider.get();
                        app.environment.EnvironmentProvider environmentProvider = singleton.environmentProvider.get();
                        app.common.model.AppConfigurationProvider appConfiguration = singleton.appConfigurationProvider.get();
                        urlutils.UrlUtils urlUtils = singleton.urlUtilsProvider.get();
                        // LoginNavigationHelper is new for each view model and is typed as a
                        // BackgroundProvider. Its three inputs are environment, URL utilities and
                        // app configuration, in that order.
                        background.BackgroundProvider loginNavigationHelper = new helpers.LoginNavigationHelper(environmentProvider, urlUtils, appConfiguration);
                        footer.GetLoginFooterDataUseCase loginErrorHandler = component.loginErrorHandlerProvider.get();
                        config.LocalisationConfigurationProvider loginFeatureConfig = new config.LoginConfigLinks(singleton.configRepositoryProvider.get());
                        return (T) new LoginViewModel(savedStateHandle, loginHandler, loginConfig, otpResender, otpRequester, sessionStateHolder, loginFormValidator, loginFormFormatter, answersHandler, otpVerifier, loginTimeoutHandler, fitToPlayUseCase, loginConsentUseCase, biometricAuthenticator, loginDetailsUseCase,
                                loginStatusUseCase, eventHandler, loginFormMapper, sdkInstance, otpConfig, behaviorTrackerHandler, loginDataSaver, brandingProvider, biometricPromptBuilder, biometricAvailability, intentUtils, loginNavigationHelper, loginErrorHandler, loginFeatureConfig);
                    }
                // Builds LoginUseCase once per component. It shares the cached repository (id 26),
                // OTP setup helper (id 28) and marketing suppression use case (id 29) with other
                // login helpers. Progress state, result source, routing, content loader and quick
                // deposit come from the singleton graph.
                case 25:
                    {
                        app.account.api.AccountApi loginRepository = component.loginRepositoryProvider.get();
                        app.account.api.ProgressState progressState = singleton.progressStateProvider.get();
                        app.account.api.ResultSource resultSource = singleton.resultSourceProvider.get();
                        lastlogin.LastLoggedInProvider routingProvider = singleton.routingProvider.get();
                        app.state2.ContentLoader contentLoader = singleton.contentLoaderProvider.get();
                        otp.OtpSetupHelper loginTracker = component.loginTrackerProvider.get();
                        deposit.QuickDepositDataSource flagCheck = singleton.quickDepositDataSourceProvider.get();
                        marketing.MarketingSuppressionUseCase marketingSuppressionHandler = component.marketingSuppressionProvider.get();
                        return (T) new LoginUseCase(loginRepository, progressState, resultSource, routingProvider, contentLoader, loginTracker, flagCheck, marketingSuppressionHandler);
                    }
                // Builds LoginRepository together with its BiometricRepository. loginApiProvider
                // is read twice, and because that field is DoubleCheck-wrapped both reads return
                // the same LoginApi. FitToPlayConfigMapper is new here, but this case runs only
                // once per component.
                case 26:
                    {
                        login.Composer loginApi = component.loginApiProvider.get();
                        storage.LoginStorage loginStorage = singleton.loginStorageProvider.get();
                        account.mapper.FitToPlayConfigMapper loginResponseMapper = new account.mapper.FitToPlayConfigMapper();
                        login.Composer biometricLoginApi = component.loginApiProvider.get();
                        // This is the only value the class takes from the activity-retained graph
                        // rather than the singleton graph.
                        app.security.EncryptionManager biometricStorage = component.activityRetainedComponent.fragmentProvider.get();
                        storage.LoginStorage biometricLoginStorage = component.singletonComponent.loginStorageProvider.get();
                        BiometricRepository biometricRepository = new BiometricRepository(biometricLoginApi, biometricStorage, biometricLoginStorage);
                        return (T) new LoginRepository(loginApi, loginStorage, loginResponseMapper, biometricRepository);
                    }
                // LoginApi over the singleton network client. Cached by loginApiProvider, it is
                // shared by cases 26 and 29.
                case 27:
                    {
                        app.query.NetworkClient networkClient = singleton.networkClientProvider.get();
                        return (T) new LoginApi(networkClient);
                    }
                // OtpSetupChecker over the Sdk, cached as loginTrackerProvider and read by cases
                // 25, 35 and 36.
                case 28:
                    {
                        sdk.Sdk sdkInstance = singleton.sdkProvider.get();
                        return (T) new app.account.OtpSetupChecker(sdkInstance);
                    }
                // HandleMarketingSuppressionUseCase uses the Sdk, the cached LoginApi and the
                // singleton login storage; cached as marketingSuppressionProvider for case 25.
                case 29:
                    {
                        sdk.Sdk sdkInstance = singleton.sdkProvider.get();
                        login.Composer loginApi = component.loginApiProvider.get();
                        storage.LoginStorage loginStorage = singleton.loginStorageProvider.get();
                        return (T) new HandleMarketingSuppressionUseCase(sdkInstance, loginApi, loginStorage);
                    }
                // Cases 30 and 31 each wrap the cached repository from id 26. Only case 24 reads
                // them, as otpResender and otpRequester.
                case 30:
                    {
                        app.account.api.AccountApi loginRepository = component.loginRepositoryProvider.get();
                        return (T) new ResendOtpUseCase(loginRepository);
                    }
                case 31:
                    {
                        app.account.api.AccountApi loginRepository = component.loginRepositoryProvider.get();
                        return (T) new app.account.FitToPlayConfigurationsRepository(loginRepository);
                    }
                // Cases 32, 33, 38 and 43 build helpers with no constructor arguments. DoubleCheck
                // still makes each one a single instance per component.
                case 32:
                    return (T) new app.account.validation.LoginCredentialValidator();
                case 33:
                    return (T) new app.account.validation.SecurityAnswersValidator();
                // VerifyAnswersHandler combines the answers verifier (id 35), LoginUseCase (id 25)
                // and the biometric token use case (id 36). Since these are cached, it shares them
                // with LoginViewModel, which also receives ids 25 and 36 directly.
                case 34:
                    {
                        app.account.verification.VerifyAnswersUseCase2 answersVerifier = component.verifyAnswersUseCaseProvider.get();
                        login.LoginUseCase2 loginHandler = component.loginUseCaseProvider.get();
                        usecase.AuthenticateWithTokenUseCase biometricAuthenticator = component.biometricLoginUseCaseProvider.get();
                        return (T) new VerifyAnswersHandler(answersVerifier, loginHandler, biometricAuthenticator);
                    }
                // VerifyAnswersUseCase takes the same repository, progress state, result source,
                // content loader and OTP setup helper as case 25, but no routing provider.
                case 35:
                    {
                        app.account.api.AccountApi loginRepository = component.loginRepositoryProvider.get();
                        app.account.api.ProgressState progressState = singleton.progressStateProvider.get();
                        app.account.api.ResultSource resultSource = singleton.resultSourceProvider.get();
                        app.state2.ContentLoader contentLoader = singleton.contentLoaderProvider.get();
                        otp.OtpSetupHelper loginTracker = component.loginTrackerProvider.get();
                        return (T) new VerifyAnswersUseCase(loginRepository, progressState, resultSource, contentLoader, loginTracker);
                    }
                // Same inputs as case 25 in the same order, minus the quick deposit source and the
                // marketing suppression use case.
                case 36:
                    {
                        app.account.api.AccountApi loginRepository = component.loginRepositoryProvider.get();
                        app.account.api.ProgressState progressState = singleton.progressStateProvider.get();
                        app.account.api.ResultSource resultSource = singleton.resultSourceProvider.get();
                        lastlogin.LastLoggedInProvider routingProvider = singleton.routingProvider.get();
                        app.state2.ContentLoader contentLoader = singleton.contentLoaderProvider.get();
                        otp.OtpSetupHelper loginTracker = component.loginTrackerProvider.get();
                        return (T) new AuthenticateWithBiometricTokenUseCase(loginRepository, progressState, resultSource, routingProvider, contentLoader, loginTracker);
                    }
                // VerifyOtpUseCase passes the routing provider last, after the content loader,
                // whereas cases 25 and 36 place routing before the content loader.
                case 37:
                    {
                        app.account.api.AccountApi loginRepository = component.loginRepositoryProvider.get();
                        app.account.api.ProgressState progressState = singleton.progressStateProvider.get();
                        app.account.api.ResultSource resultSource = singleton.resultSourceProvider.get();
                        app.state2.ContentLoader contentLoader = singleton.contentLoaderProvider.get();
                        lastlogin.LastLoggedInProvider routingProvider = singleton.routingProvider.get();
                        return (T) new VerifyOtpUseCase(loginRepository, progressState, resultSource, contentLoader, routingProvider);
                    }
                case 38:
                    return (T) new com.velnedex.ballybet.features.account.domain.usecases.timeout.TimeoutCountDownFlowProvider();
                // Cases 39 to 42 each wrap the same cached repository in a different data-source
                // action: enabled check, save, fetch and refresh.
                case 39:
                    {
                        app.account.api.AccountApi loginRepository = component.loginRepositoryProvider.get();
                        return (T) new data.source.DataSourceEnabledCheck(loginRepository);
                    }
                case 40:
                    {
                        app.account.api.AccountApi loginRepository = component.loginRepositoryProvider.get();
                        return (T) new data.source.DataSourceSaveAction(loginRepository);
                    }
                case 41:
                    {
                        app.account.api.AccountApi loginRepository = component.loginRepositoryProvider.get();
                        return (T) new data.source.DataSourceFetchAction(loginRepository);
                    }
                case 42:
                    {
                        app.account.api.AccountApi loginRepository = component.loginRepositoryProvider.get();
                        return (T) new data.source.DataSourceRefreshAction(loginRepository);
                    }
                case 43:
                    return (T) new validation.ValidateFitToPlayUseCase();
                // GetMfaJwtUseCase also wraps the cached repository from id 26.
                case 44:
                    {
                        app.account.api.AccountApi loginRepository = component.loginRepositoryProvider.get();
                        return (T) new mfa.GetMfaJwtUseCase(loginRepository);
                    }
                // Delegates to the singleton complianceLogoUrlUseCaseProvider. Because
                // brandingProvider wraps this case in DoubleCheck, the first value is kept for
                // this component even if the singleton provider would return new ones.
                case 45:
                    {
                        logo.LogoProvider logoUrlProvider = AppComponent.logoUrlProvider(singleton);
                        return (T) singleton.complianceLogoUrlUseCaseProvider.get();
                    }
                // Delegates to the singleton logoUrlUseCaseProvider, and is likewise cached for
                // the component by biometricPromptBuilderProvider.
                case 46:
                    {
                        Context context = singleton.contextProvider.get();
                        Context biometricHelper = context;
                        logo.LogoProvider logoUrlProvider = AppComponent.logoUrlProvider(singleton);
                        return (T) singleton.logoUrlUseCaseProvider.get();
                    }
                // LoginLayoutProvider is built from the singleton graph's context and cached per
                // component.
                case 47:
                    {
                        Context context = singleton.contextProvider.get();
                        return (T) new app.flags.LoginLayoutProvider(context);
                    }
                // Delegates to the singleton loginFooterDataUseCaseProvider, cached per component
                // by loginErrorHandlerProvider as in case 45.
                case 48:
                    {
                        app.config.ConfigRepository networkErrorHandler = singleton.configRepositoryProvider.get();
                        urlutils.UrlUtils urlUtils = singleton.urlUtilsProvider.get();
                        app.environment.EnvironmentProvider environmentProvider = singleton.environmentProvider.get();
                        return (T) singleton.loginFooterDataUseCaseProvider.get();
                    }
                // MaintenanceViewModel gets a new NativeLoader on each call, passed last. Storage,
                // work scheduling, push-token handling and logout come from singleton providers.
                case 49:
                    {
                        app.storage.KeyValueStorage keyValueStorage = singleton.keyValueStorageProvider.get();
                        app.scheduling.WorkScheduler workScheduler = singleton.workSchedulerProvider.get();
                        app.callback.PushTokenHandler pushTokenHandler = singleton.pushTokenHandlerProvider.get();
                        logout.LogoutUseCase logoutUseCase = singleton.logoutUseCaseProvider.get();
                        nativelib.NativeLoader maintenanceStateMapper = new nativelib.NativeLoader();
                        return (T) new MaintenanceViewModel(keyValueStorage, workScheduler, pushTokenHandler, logoutUseCase, maintenanceStateMapper);
                    }
                // Same shape as case 8 with CookiesOptionsUseCase added in third position. It
                // shares the cached CookieConsentUseCase with case 8.
                case 50:
                    {
                        app.config.ConfigRepository configRepository = singleton.configRepositoryProvider.get();
                        com.velnedex.ballybet.core.managers.cookieconsent.MicroAppCookieConsent microAppCookieConsent = singleton.microAppCookieConsentProvider.get();
                        usecase.CookiesOptionsUseCase cookiesOptionsUseCase = singleton.cookiesOptionsUseCaseProvider.get();
                        onboarding.OnBoardingRepository onBoardingStatus = singleton.onBoardingStatusProvider.get();
                        consent.CookieConsentUseCase cookieConsentUseCase = component.cookieConsentUseCaseProvider.get();
                        storage.StorageProvider appStorage = singleton.appStorageProvider.get();
                        return (T) new cookieconsent2.CookieConsentViewModel(configRepository, microAppCookieConsent, cookiesOptionsUseCase, onBoardingStatus, cookieConsentUseCase, appStorage);
                    }
                // OfferInfoViewModel gets the headers provider and the session data use case.
                case 51:
                    {
                        app.sdk3.HeadersProvider gameSessionUseCase = singleton.headersProvider.get();
                        app.promo.data.ObserveSessionDataUseCase2 observeSessionDataUseCase = singleton.observeSessionDataUseCaseProvider.get();
                        return (T) new OfferInfoViewModel(gameSessionUseCase, observeSessionDataUseCase);
                    }
                case 52:
                    return (T) new app.reward.RewardOfferViewModel();
                // OnBoardingPageMapper is new for each view model, while the repository is the
                // singleton one.
                case 53:
                    {
                        onboarding.OnBoardingRepository onBoardingRepository = singleton.onBoardingRepositoryProvider.get();
                        com.velnedex.ballybet.features.onboarding.viewmodel.OnBoardingPageMapper onBoardingPagesProvider = new com.velnedex.ballybet.features.onboarding.viewmodel.OnBoardingPageMapper();
                        return (T) new OnBoardingViewModel(onBoardingRepository, onBoardingPagesProvider);
                    }
                // The REST headers come from restHeadersProvider, a different field from the
                // headersProvider used in cases 4, 51 and 55.
                case 54:
                    {
                        app.environment.EnvironmentProvider environmentProvider = singleton.environmentProvider.get();
                        app.config.ProfileProvider otpConfig = singleton.configRepositoryProvider.get();
                        app.cookies.OtpSetupWebViewClientProvider otpSetupWebViewClient = singleton.otpSetupWebViewClientProvider.get();
                        headers.HeadersProvider headersProvider = singleton.restHeadersProvider.get();
                        app.common.model.RemoteFeatureConfigurationProvider remoteFeatureConfiguration = singleton.remoteFeatureConfigurationProvider.get();
                        app.flags2.OtpBypassHandler otpBypassHandler = singleton.otpBypassHandlerProvider.get();
                        urlutils.UrlUtils urlUtils = singleton.urlUtilsProvider.get();
                        return (T) new OtpSetupViewModel(environmentProvider, otpConfig, otpSetupWebViewClient, headersProvider, remoteFeatureConfiguration, otpBypassHandler, urlUtils);
                    }
                // PromotionInfoViewModel gets its own RegexGroupExtractor, as GameViewModel does
                // in case 18. The two promotion URL use cases come from singleton providers.
                case 55:
                    {
                        app.sdk3.HeadersProvider gameSessionUseCase = singleton.headersProvider.get();
                        app.resources.util.RegexGroupExtractor regexGroupExtractor = new app.resources.util.RegexGroupExtractor();
                        app.promo.data.ObserveSessionDataUseCase2 observeSessionDataUseCase = singleton.observeSessionDataUseCaseProvider.get();
                        promotions.GetFinalPromotionUrlUseCase finalPromotionUrlUseCase = singleton.finalPromotionUrlUseCaseProvider.get();
                        promotions.GetFinalPromotionUrlFromNameUseCase finalPromotionUrlFromNameUseCase = singleton.finalPromotionUrlFromNameUseCaseProvider.get();
                        return (T) new PromotionInfoViewModel(gameSessionUseCase, regexGroupExtractor, observeSessionDataUseCase, finalPromotionUrlUseCase, finalPromotionUrlFromNameUseCase);
                    }
                // PromotionViewModel receives six singleton values in fetch order.
                case 56:
                    {
                        promotionsusecase.GetPromotionUseCase2 promotionUseCase = singleton.promotionUseCaseProvider.get();
                        login.LoggedInUseCase loggedInUseCase = singleton.loggedInUseCaseProvider.get();
                        app.dalnorio.timer.OffersUseCase offersUseCase = singleton.offersUseCaseProvider.get();
                        app.sdk.SdkServices sdkServices = singleton.sdkServicesProvider.get();
                        app.casino.analytics.CasinoTrackerHandlerProvider casinoTrackerHandler = singleton.casinoTrackerHandlerProvider.get();
                        promo.offers.OfferRemoverContract promotionsTracker = singleton.promotionsTrackerProvider.get();
                        return (T) new PromotionViewModel(promotionUseCase, loggedInUseCase, offersUseCase, sdkServices, casinoTrackerHandler, promotionsTracker);
                    }
                // The configuration use case is fetched first, but RegistrationViewModel receives
                // the suggested-usernames use case first; keep that order when editing.
                case 57:
                    {
                        com.velnedex.ballybet.ui.features.registration.domain.usecases.GetRegistrationConfigurationUseCase registrationConfigurationUseCase = singleton.registrationConfigurationUseCaseProvider.get();
                        com.velnedex.ballybet.ui.features.registration.domain.usecases.GetSuggestedUsernamesUseCase suggestedUsernamesUseCase = singleton.suggestedUsernamesUseCaseProvider.get();
                        com.velnedex.ballybet.features.registration.presentation.viewmodel.manager.RegistrationManager registrationManager = singleton.registrationManagerProvider.get();
                        app.registration.ConfigurationMapper registrationContract = singleton.registrationContractProvider.get();
                        return (T) new RegistrationViewModel(suggestedUsernamesUseCase, registrationConfigurationUseCase, registrationManager, registrationContract);
                    }
                // RetryPopUpViewModel needs only the app configuration.
                case 58:
                    {
                        app.common.model.AppConfigurationProvider appConfiguration = singleton.appConfigurationProvider.get();
                        return (T) new viewmodel.RetryPopUpViewModel(appConfiguration);
                    }
                // SearchViewModel shares the component's SavedStateHandle with case 24 and gets a
                // fresh GameListManager and PromoEligibility for each view model.
                case 59:
                    {
                        SavedStateHandle savedStateHandle = component.savedStateHandle;
                        com.velnedex.ballybet.casino.search.domain.usecase.SearchGamesUseCase searchUseCase = singleton.searchUseCaseProvider.get();
                        login.LoggedInUseCase loggedInUseCase = singleton.loggedInUseCaseProvider.get();
                        app.casino.analytics.CasinoTrackerHandlerProvider casinoTrackerHandler = singleton.casinoTrackerHandlerProvider.get();
                        GameListManager gameListManager = ViewModelComponent.gameListManager(component);
                        jackpot.JackpotManager jackpotManager = singleton.jackpotManagerProvider.get();
                        app.sdk.SdkServices sdkServices = component.singletonComponent.sdkServicesProvider.get();
                        casino.promo.PromoEligibility promoEligibility = new casino.promo.PromoEligibility(sdkServices);
                        config.CasinoConfigApi casinoConfigApi = singleton.casinoConfigApiProvider.get();
                        return (T) new SearchViewModel(savedStateHandle, searchUseCase, loggedInUseCase, casinoTrackerHandler, gameListManager, jackpotManager, promoEligibility, casinoConfigApi);
                    }
                // DalnoRioPopupViewModel receives nine arguments in fetch order: logged-in status,
                // date utils, logout, DalnoRioManagerEU, Sdk, remote feature configuration, the
                // dismissed-state update use case, the alert header image provider and the timer.
                case 60:
                    {
                        login.ObserveLoggedInStatusUseCase observeLoggedInStatus = singleton.observeLoggedInStatusProvider.get();
                        app.date.DateUtils dateUtils = singleton.dateUtilsProvider.get();
                        logout.LogoutUseCase logoutUseCase = singleton.logoutUseCaseProvider.get();
                        // The EU session reminder manager comes from a singleton factory method.
                        // WebViewViewModel (case 68) instead takes DalnoRioManager from
                        // dalnoRioManagerProvider.
                        DalnoRioManagerEU dalnoRioManager = AppComponent.dalnoRioManagerEU(singleton);
                        sdk.Sdk sdkInstance = singleton.sdkProvider.get();
                        app.common.model.RemoteFeatureConfigurationProvider remoteFeatureConfiguration = singleton.remoteFeatureConfigurationProvider.get();
                        qc.DalnoRioDismissedStateUpdateUseCase dateFormatter = singleton.dalnoRioDismissedStateUpdateProvider.get();
                        app.environment.EnvironmentProvider environmentProvider = component.singletonComponent.environmentProvider.get();
                        mc.AlertHeaderImageProvider dalnoRioUrlProvider = singleton.alertHeaderImageProvider.get();
                        DalnoRioTimer dalnoRioTimer = singleton.dalnoRioTimerProvider.get();
                        return (T) new DalnoRioPopupViewModel(observeLoggedInStatus, dateUtils, logoutUseCase, dalnoRioManager, sdkInstance, remoteFeatureConfiguration, dateFormatter, dalnoRioUrlProvider, dalnoRioTimer);
                    }
                // Builds the sports view model of case 61 from six singleton values; it is a
                // different class from the SportsViewModel built in case 62.
                case 61:
                    {
                        sportsnavigation.SportsNavigationApi sportsConfig = singleton.sportsConfigProvider.get();
                        messaging.MessageBus sportsBridge = singleton.sportsBridgeProvider.get();
                        mfe.MfeRouter actionDispatcher = singleton.actionDispatcherProvider.get();
                        app.routing2.RouteMatcher sportsNavigator = singleton.sportsNavigatorProvider.get();
                        login.ObserveLoggedInStatusUseCase observeLoggedInStatus = singleton.observeLoggedInStatusProvider.get();
                        webclient.WebViewClientBus sportsStateStore = singleton.sportsStateStoreProvider.get();
                        return (T) new com.velnedex.ballybet.sports.presentation.viewmodel.SportsViewModel(sportsConfig, sportsBridge, actionDispatcher, sportsNavigator, observeLoggedInStatus, sportsStateStore);
                    }
                // Follows the pattern of case 6 with fewer inputs: the same three static helpers,
                // a new LinkGroupsMapper and a new ShellNavigator, thirteen arguments in all. Date
                // utilities sit tenth here but seventh in case 6.
                case 62:
                    {
                        deeplink.DeeplinkProvider deeplinkProvider = singleton.deeplinkProvider.get();
                        sdk.Sdk sdkInstance = singleton.sdkProvider.get();
                        app.navigation3.HelpAwareNavigationResolver navigationResolver = singleton.helpAwareNavigationResolverProvider.get();
                        app.nav.VerticalUseCaseProvider sportsHelper = ViewModelComponent.sportsHelper(component);
                        app.nav.VerticalManagerProvider geoHelper = ViewModelComponent.geoHelper(component);
                        app.nav.EventHandlers authHelper = ViewModelComponent.authHelper(component);
                        lastlogin.LastLoggedInProvider router = singleton.routingProvider.get();
                        app.config.ConfigRepository configRepository = singleton.configRepositoryProvider.get();
                        config.LinkGroupsMapper linkGroupsMapper = new config.LinkGroupsMapper(configRepository);
                        flags.FlagStateSource flagStateSource = singleton.flagStateSourceProvider.get();
                        dates.DateUtils2 dateUtils = singleton.dateFormatterProvider.get();
                        mfe.MfeBus<app.bridge.BridgeAction.NoPayloadAction> noPayloadActionProvider = singleton.noPayloadActionProvider.get();
                        mfe.MfeBus<app.bridge.BridgeAction.NavigationAction> navigationActionProvider = singleton.navigationActionProvider.get();
                        app.environment.EnvironmentProvider environmentProvider = singleton.environmentProvider.get();
                        help.HelpUrlProvider shellNavigator = new shell.ShellNavigator(environmentProvider);
                        return (T) new SportsViewModel(deeplinkProvider, sdkInstance, navigationResolver, sportsHelper, geoHelper, authHelper, router, linkGroupsMapper, flagStateSource, dateUtils, noPayloadActionProvider, navigationActionProvider, shellNavigator);
                    }
                // The config repository is read twice: once as geo.GeoProvider to build a new
                // ConfigRepositoryImpl, and once as ConfigRepository passed directly.
                // GeolocationUrlHolder wraps a new GeolocationUrlBuilder over the environment.
                case 63:
                    {
                        Context context = singleton.contextProvider.get();
                        DeviceGPSCoordinatesProvider coordinatesProvider = new DeviceGPSCoordinatesProvider(context);
                        geo.GeoProvider configurationSource = singleton.configRepositoryProvider.get();
                        config.ConfigRepositoryImpl stateConfigMapper = new config.ConfigRepositoryImpl(configurationSource);
                        config.GeoStateRepositoryImpl casinoRepository = AppComponent.casinoRepository(singleton);
                        login.ObserveLoggedInStatusUseCase observeLoggedInStatus = singleton.observeLoggedInStatusProvider.get();
                        app.config.ConfigRepository configRepository = singleton.configRepositoryProvider.get();
                        StateChangeObservable stateChangeObservable = singleton.stateChangeObservableProvider.get();
                        app.common.model.AppConfigurationProvider appConfiguration = singleton.appConfigurationProvider.get();
                        app.environment.EnvironmentProvider environmentProvider = singleton.environmentProvider.get();
                        location.permission.GeolocationUrlBuilder geolocationUrlBuilder = new location.permission.GeolocationUrlBuilder(environmentProvider);
                        location.permission.GeolocationUrlHolder geolocationUrlHolder = new location.permission.GeolocationUrlHolder(geolocationUrlBuilder);
                        return (T) new StateConfirmingViewModel(coordinatesProvider, stateConfigMapper, casinoRepository, observeLoggedInStatus, configRepository, stateChangeObservable, appConfiguration, geolocationUrlHolder);
                    }
                // UnderMaintenanceViewModel needs only the maintenance config provider.
                case 64:
                    {
                        maintenance.FirebaseUnderMaintenanceConfigProvider maintenanceConfig = singleton.maintenanceConfigProvider.get();
                        return (T) new com.velnedex.ballybet.features.maintenance.viewmodel.UnderMaintenanceViewModel(maintenanceConfig);
                    }
                // VaultViewModel receives five singleton values in fetch order.
                case 65:
                    {
                        VaultSectionProvider vaultSectionProvider = singleton.vaultSectionProvider.get();
                        login.LoggedInUseCase loggedInUseCase = singleton.loggedInUseCaseProvider.get();
                        app.bingo.BingoTimerAdapter bingoTimerAdapter = singleton.bingoTimerProvider.get();
                        app.sdk.SdkServices sdkServices = singleton.sdkServicesProvider.get();
                        jackpot.JackpotManager jackpotManager = singleton.jackpotManagerProvider.get();
                        return (T) new VaultViewModel(vaultSectionProvider, loggedInUseCase, bingoTimerAdapter, sdkServices, jackpotManager);
                    }
                // GalroZaViewModel gets the singleton observable and config repository.
                case 66:
                    {
                        GalroZaObservable galroZaObservable = singleton.galroZaObservableProvider.get();
                        app.config.ConfigRepository configRepository = singleton.configRepositoryProvider.get();
                        return (T) new GalroZaViewModel(galroZaObservable, configRepository);
                    }
                // WebSocketViewModel wraps the singleton connector factory.
                case 67:
                    {
                        websocket.ConnectorFactory webSocketManager = singleton.webSocketManagerProvider.get();
                        return (T) new WebSocketViewModel(webSocketManager);
                    }
                // WebViewViewModel takes sixteen arguments. WebBridgeDependencies is built first
                // from seven values read through bridgeSingleton, the same AppComponent as
                // singleton. The behavior tracker, acquisition tracker and URL utilities are then
                // read again for the view model's own arguments. MicroAppMapper is new for each
                // view model.
                case 68:
                    {
                        urlutils.UrlUtils urlUtils = singleton.urlUtilsProvider.get();
                        webview2.MicroAppMapper microAppMapper = new webview2.MicroAppMapper(urlUtils);
                        AppComponent bridgeSingleton = component.singletonComponent;
                        com.google.gson.Gson jsonParser = bridgeSingleton.jsonParserProvider.get();
                        help.HelpUrlProvider helpUrlProvider = bridgeSingleton.helpUrlProvider.get();
                        acquisition.AcquisitionTracker tracker = bridgeSingleton.trackerProvider.get();
                        app.tracking.TrackingStorage analyticsConsent = bridgeSingleton.trackingStorageProvider.get();
                        behavior.BehaviorTrackerHandler behaviorTrackerHandler = bridgeSingleton.behaviorTrackerHandlerProvider.get();
                        app.config.ConfigRepository configRepository = bridgeSingleton.configRepositoryProvider.get();
                        googlepay.GooglePayHandler appInfoProvider = bridgeSingleton.googlePayHandlerProvider.get();
                        app.webbridge.WebBridgeDependencies webBridgeDependencies = new app.webbridge.WebBridgeDependencies(jsonParser, helpUrlProvider, tracker, analyticsConsent, behaviorTrackerHandler, configRepository, appInfoProvider);
                        logout.LogoutUseCase logoutUseCase = singleton.logoutUseCaseProvider.get();
                        urlutils.UrlUtils webUrlUtils = singleton.urlUtilsProvider.get();
                        contracts.FetchBalanceContract fetchBalance = singleton.fetchBalanceProvider.get();
                        keepalive.KeepAliveUseCase keepAliveUseCase = singleton.keepAliveUseCaseProvider.get();
                        android.webkit.CookieManager cookieManager = singleton.cookieManagerProvider.get();
                        session.ObserveSessionDataContract observeSessionData = singleton.observeSessionDataProvider.get();
                        sdk.Sdk sdkInstance = singleton.sdkProvider.get();
                        tracking.RouteTracker routeTracker = singleton.routeTrackerProvider.get();
                        behavior.BehaviorTrackerHandler webBehaviorTracker = singleton.behaviorTrackerHandlerProvider.get();
                        acquisition.AcquisitionTracker webTracker = singleton.trackerProvider.get();
                        events.EventHandler eventHandler = singleton.eventHandlerProvider.get();
                        deposit.QuickDepositDataSource flagCheck = singleton.quickDepositDataSourceProvider.get();
                        utils.IntentUtils intentUtils = singleton.intentUtilsProvider.get();
                        contract.SessionReminderManagerExtendedContract dalnoRioManager = singleton.dalnoRioManagerProvider.get();
                        return (T) new WebViewViewModel(microAppMapper, webBridgeDependencies, logoutUseCase, webUrlUtils, fetchBalance, keepAliveUseCase, cookieManager, observeSessionData, sdkInstance, routeTracker, webBehaviorTracker, webTracker, eventHandler,
                                flagCheck, intentUtils, dalnoRioManager);
                    }
                // XmppActionsViewModel takes six singleton action sources plus a
                // ShouldForceSessionLimitLogoutUseCase built for each view model over SdkServices.
                case 69:
                    {
                        logout.LogoutUseCase sdkInitializer = singleton.actionSdkInitializerProvider.get();
                        app.sdk2.FlagCheck setLimitAction = singleton.setLimitActionProvider.get();
                        app.sdk2.StringFlowSource closeAction = singleton.closeActionProvider.get();
                        app.sdk2.UnsupportedWebSourceRequestHandler mfeAction = singleton.mfeActionProvider.get();
                        app.sdk2.UnsupportedWebSourceRegistrar reminderAction = singleton.reminderActionProvider.get();
                        app.sdk2.LazyListStateHolder navigateAction = singleton.navigateActionProvider.get();
                        app.sdk.SdkServices sdkServices = component.singletonComponent.sdkServicesProvider.get();
                        ShouldForceSessionLimitLogoutUseCase forceLogoutUseCase = new ShouldForceSessionLimitLogoutUseCase(sdkServices);
                        return (T) new XmppActionsViewModel(sdkInitializer, setLimitAction, closeAction, mfeAction, reminderAction, navigateAction, forceLogoutUseCase);
                    }
                // Builds eight popup factories and a GsonHolder anew for each view model, each
                // factory reading Resources from the singleton graph. mapperSingleton and
                // accountSingleton are both component.singletonComponent, the same object as
                // singleton.
                case 70:
                    {
                        com.google.gson.Gson jsonParser = component.singletonComponent.jsonParserProvider.get();
                        app.xmpp.popup.GsonHolder messageParser = new app.xmpp.popup.GsonHolder(jsonParser);
                        AppComponent mapperSingleton = component.singletonComponent;
                        Resources resources = mapperSingleton.resourcesProvider.get();
                        app.config.XmppConfigProvider currencyConfig = mapperSingleton.configRepositoryProvider.get();
                        app.common.model.AppConfigurationProvider appConfiguration = mapperSingleton.appConfigurationProvider.get();
                        app.environment.EnvironmentProvider environmentProvider = mapperSingleton.environmentProvider.get();
                        app.xmpp.popup.GeoFailedPopupFactory sessionLimitMapper = new app.xmpp.popup.GeoFailedPopupFactory(resources, currencyConfig, appConfiguration, environmentProvider);
                        Resources bonusResources = mapperSingleton.resourcesProvider.get();
                        app.xmpp.popup.W2GWinPopupFactory bonusMapper = new app.xmpp.popup.W2GWinPopupFactory(bonusResources);
                        Resources infoResources = mapperSingleton.resourcesProvider.get();
                        app.xmpp.popup.WagerBlockedPopupFactory infoMapper = new app.xmpp.popup.WagerBlockedPopupFactory(infoResources);
                        Resources warningResources = mapperSingleton.resourcesProvider.get();
                        app.xmpp.popup.WagerAccountBetLimitPopupFactory warningMapper = new app.xmpp.popup.WagerAccountBetLimitPopupFactory(warningResources);
                        Resources realityCheckResources = mapperSingleton.resourcesProvider.get();
                        app.storage.KeyValueStorage keyValueStorage = mapperSingleton.keyValueStorageProvider.get();
                        app.util.DateFormatter dateUtils = mapperSingleton.dateFormatterProvider.get();
                        app.config.XmppConfigProvider realityCheckCurrency = mapperSingleton.configRepositoryProvider.get();
                        app.xmpp.popup.SpendingLimitPopupFactory realityCheckMapper = new app.xmpp.popup.SpendingLimitPopupFactory(realityCheckResources, keyValueStorage, dateUtils, realityCheckCurrency);
                        Resources balanceResources = mapperSingleton.resourcesProvider.get();
                        app.config.XmppConfigProvider balanceCurrency = mapperSingleton.configRepositoryProvider.get();
                        app.xmpp.popup.ConfirmNewLimitPopupFactory balanceMapper = new app.xmpp.popup.ConfirmNewLimitPopupFactory(balanceResources, balanceCurrency);
                        Resources expiryResources = mapperSingleton.resourcesProvider.get();
                        app.util.DateFormatter expiryDateUtils = mapperSingleton.dateFormatterProvider.get();
                        sdk.Sdk sdkInstance = mapperSingleton.sdkProvider.get();
                        app.xmpp.popup.SessionLimitPopupFactory expiryMapper = new app.xmpp.popup.SessionLimitPopupFactory(expiryResources, expiryDateUtils, sdkInstance);
                        AppComponent accountSingleton = component.singletonComponent;
                        Resources accountResources = accountSingleton.resourcesProvider.get();
                        app.config.ConfigRepository configRepository = accountSingleton.configRepositoryProvider.get();
                        app.xmpp.popup.DalnoRioPopupFactory accountMapper = new app.xmpp.popup.DalnoRioPopupFactory(accountResources, configRepository);
                        login.ObserveLoggedInStatusUseCase observeLoggedInStatus = singleton.observeLoggedInStatusProvider.get();
                        limits.LimitTypeProvider limitTypeProvider = singleton.limitTypeProvider.get();
                        sdk.Sdk popupSdk = singleton.sdkProvider.get();
                        xmppapi.XmppStateEventProvider currencyFormatter = singleton.xmppStateEventProvider.get();
                        events.EventHandler eventHandler = singleton.eventHandlerProvider.get();
                        // XmppMessagePopupViewModel takes fourteen arguments: the message parser,
                        // the eight factories in construction order, then logged-in status, limit
                        // type, Sdk, the XMPP state event provider and the event handler.
                        return (T) new XmppMessagePopupViewModel(messageParser, sessionLimitMapper, bonusMapper, infoMapper, warningMapper, realityCheckMapper, balanceMapper, expiryMapper, accountMapper, observeLoggedInStatus, limitTypeProvider, popupSdk,
                                currencyFormatter, eventHandler);
                    }
                // XmppViewModel gets the event handler, key-value storage, login storage and debug
                // notification mapper, all from singleton providers.
                case 71:
                    {
                        events.EventHandler eventHandler = singleton.eventHandlerProvider.get();
                        app.storage.KeyValueStorage keyValueStorage = singleton.keyValueStorageProvider.get();
                        storage.LoginStorage loginStorage = singleton.loginStorageProvider.get();
                        xmppdebug.XmppDebugNotificationMapper notificationMapper = singleton.xmppDebugNotificationMapperProvider.get();
                        return (T) new XmppViewModel(eventHandler, keyValueStorage, loginStorage, notificationMapper);
                    }
                // Reached only for an id outside 0 to 71, and the error carries that id. Every
                // SwitchingProvider this class creates uses an id in that range, so a new provider
                // needs both an id in the constructor and a matching case here.
                default:
                    throw new AssertionError(id);
            }
        }
    }

    public static final class ProviderIds {
        public static final int index2 = 0;
    }
}
