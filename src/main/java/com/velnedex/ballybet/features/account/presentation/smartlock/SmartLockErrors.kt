package com.velnedex.ballybet.features.account.presentation.smartlock

/**
 * What went wrong in the smart lock flow. SmartLockCoordinator reads them by position: the first
 * two are failures shown as a smart lock error, the picker's cancellation is a dismissal.
 */
enum class SmartLockErrors {
    NO_CREDENTIALS_PRESENT,
    SAVE_CREDENTIALS_FAILURE,
    CREDENTIALS_PICKER_CANCELLED,
}
