/*
 * Fragment-level Hilt component contract that gathers fragment and screen injector interfaces. It
 * joins them with Hilt's FragmentComponent, the fragment view-model factory entry point and the
 * view-with-fragment builder entry point. It declares nothing itself, so a concrete fragment
 * component must implement each inject method that the listed interfaces declare.
 * SearchFragmentInjector comes from this list, which is how a SearchFragment can be handed to such
 * a component.
 */
package app.di;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import app.search.SearchFragmentInjector;
import com.velnedex.ballybet.casino.shared.presentation.popups.AgeVerificationFragmentInjector;
import app.geolocation.ui.GeoFencingPopupInjector;
import app.login.smartlock.FitToPlayPopupFragmentInjector;
import app.xmpp3.XmppMessagePopupFragmentInjector;
import faq.MarketingSuppressedPopupFragmentInjector;
import sportsinjector.SportsFragmentInjector;
import aboutinjector.AboutFragmentInjector;
import accountsettingsinjector.AccountSettingsFragmentInjector;
import cleardata.ClearDataPopupFragmentInjector;
import app.offers2.OfferInfoFragmentInjector;
import promotioninfoinjection.PromotionInfoFragmentInjector;
import app.promotions.PromotionsFragmentInjector;
import lobbyinjection.LobbyFragmentInjector;
import auth.SignInInjector;
import auth.SignUpInjector;
import home.HomeInjector;
import navigation.NavigationInjector;
import profile.ProfileInjector;
import balance.BalanceInjector;
import referral.ReferralInjector;
import environmentinjection.EnvironmentDebugFragmentInjector;
import app.devconfig2.FeatureFragmentInjector;
import chat.ChatInjector;
import tour.TourInjector;
import history.HistoryInjector;
import receipt.ReceiptInjector;
import xmpp2.XmppDebugFragmentGeneratedInjector;
import cards.CardInjector;

/**
 * Java rejects an interface listed twice here. Adding an injector interface obliges the concrete
 * component to implement its inject method, and removing one drops the guarantee that the
 * component can inject that screen.
 */
public abstract class BaseComponentContractTwo implements SignInInjector, SignUpInjector,
    HomeInjector, NavigationInjector, LobbyFragmentInjector,
    MarketingSuppressedPopupFragmentInjector, OfferInfoFragmentInjector,
    PromotionInfoFragmentInjector, PromotionsFragmentInjector, SearchFragmentInjector,
    AgeVerificationFragmentInjector, ProfileInjector, BalanceInjector, GeoFencingPopupInjector,
    ReferralInjector, XmppMessagePopupFragmentInjector, FitToPlayPopupFragmentInjector,
    EnvironmentDebugFragmentInjector, FeatureFragmentInjector, ChatInjector, TourInjector,
    HistoryInjector, ReceiptInjector, XmppDebugFragmentGeneratedInjector, AboutFragmentInjector,
    AccountSettingsFragmentInjector, ClearDataPopupFragmentInjector, SportsFragmentInjector,
    CardInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
    ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
}
