package app.di;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import app.search.SearchFragmentInjector;
import app.casino.verification.CasinoVerificationInjector;
import app.geofencing.GeofencingInjector;
import app.login.smartlock.FitToPlayPopupFragmentInjector;
import messagepopup.XmppMessagePopupFragmentInjector;
import faq.MarketingSuppressedPopupFragmentInjector;
import sports.SportsFragmentInjector;
import about.AboutFragmentInjector;
import account.AccountSettingsFragmentInjector;
import cleardata.ClearDataPopupFragmentInjector;
import offers.OfferInfoFragmentInjector;
import promotioninfo.PromotionInfoFragmentInjector;
import promotions.PromotionsFragmentInjector;
import lobby.LobbyFragmentInjector;
import auth.SignInInjector;
import auth.SignUpInjector;
import home.HomeInjector;
import navigation.NavigationInjector;
import profile.ProfileInjector;
import balance.BalanceInjector;
import referral.ReferralInjector;
import environment.EnvironmentDebugFragmentInjector;
import features.FeatureFragmentInjector;
import chat.ChatInjector;
import tour.TourInjector;
import history.HistoryInjector;
import receipt.ReceiptInjector;
import xmpp2.XmppInjector;
import cards.CardInjector;

/**
 * Gathers the injector interfaces for every fragment and screen, so adding a screen here requires
 * an inject method in the implementation.
 */
public abstract class BaseComponentContractTwo implements SignInInjector, SignUpInjector,
    HomeInjector, NavigationInjector, LobbyFragmentInjector,
    MarketingSuppressedPopupFragmentInjector, OfferInfoFragmentInjector,
    PromotionInfoFragmentInjector, PromotionsFragmentInjector, SearchFragmentInjector,
    CasinoVerificationInjector, ProfileInjector, BalanceInjector, GeofencingInjector,
    ReferralInjector, XmppMessagePopupFragmentInjector, FitToPlayPopupFragmentInjector,
    EnvironmentDebugFragmentInjector, FeatureFragmentInjector, ChatInjector, TourInjector,
    HistoryInjector, ReceiptInjector, XmppInjector, AboutFragmentInjector,
    AccountSettingsFragmentInjector, ClearDataPopupFragmentInjector, SportsFragmentInjector,
    CardInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
    ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
}
