package com.velnedex.ballybet.ui.features.launcher.popup

/**
 * The launcher's popups. The launcher names them by what happened: a forced update can only be
 * installed, a soft update can be installed or left, maintenance shows its message, and an
 * unsupported OS only tells the user.
 */
enum class LauncherDialogPopupType {
    NoInternetAndUpdateNotificationPopup,
    NoInternetPopup,
    UpdateNotificationPopup,
    NotImplemented;

    companion object {
        val TYPE_FORCE_UPDATE = NoInternetPopup
        val TYPE_SOFT_UPDATE = NoInternetAndUpdateNotificationPopup
        val TYPE_MAINTENANCE = UpdateNotificationPopup
        val TYPE_UNSUPPORTED = NotImplemented
    }
}
