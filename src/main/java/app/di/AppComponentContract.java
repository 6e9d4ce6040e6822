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
import events.PageTrackingCallbacks;
import events.ScreenTrackingCallbacks;
import events.EventTrackingCallbacks;
import app.base.MaintenanceView;
import header.HeaderCallbacks;
import slides.SlideCallbacks;
import geolocation.GeoCallbacks;
import notifications.NotificationCallbacks;
import account.AccountCallbacks;
import settings.SettingsCallbacks;
import app.deeplink.DeepLinkCallbacks;
import betting.BetCallbacks;
import location.LocationCallbacks;
import location.PermissionCallbacks;
import views.ViewCallbacks;

/**
 * One component type implements every callback and entry-point interface below, so any new
 * interface added must be implemented by the concrete component.
 */
public abstract class AppComponentContract implements WebViewCallbacks, SmartLockCallbacks,
    RewardWebViewCallbacks, CookieConsentCallbacks, CookieConsentListener, SessionCallbacks,
    ModalCallbacks, PageTrackingCallbacks, ScreenTrackingCallbacks, EventTrackingCallbacks,
    MaintenanceView, HeaderCallbacks, SlideCallbacks, GeoCallbacks, NotificationCallbacks,
    AccountCallbacks, SettingsCallbacks, DeepLinkCallbacks, BetCallbacks, LocationCallbacks,
    PermissionCallbacks, ViewCallbacks, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint,
    GeneratedComponent {
}
