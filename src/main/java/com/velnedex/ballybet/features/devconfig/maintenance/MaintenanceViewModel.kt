/*
 * Backs a developer-maintenance screen. It loads a native library when built and exposes a native
 * crash call. It also forwards push tokens to a caller, turns text-field input into a stored debug
 * timeout, and starts logout in the view model's coroutine scope.
 */
package com.velnedex.ballybet.features.devconfig.maintenance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import logout.LogoutUseCase
import kotlinx.coroutines.launch
import nativelib.NativeLoader
import app.callback.PushTokenHandler
import app.scheduling.WorkScheduler
import app.storage.KeyValueStorage

class MaintenanceViewModel(
    val storage: KeyValueStorage,
    val scheduler: WorkScheduler,
    private val tokenHandler: PushTokenHandler,
    private val logoutUseCase: LogoutUseCase,
    nativeLoader: NativeLoader,
) : ViewModel() {

    /**
     * This must run before testNdkCrash is called. If the library is missing, System.loadLibrary
     * throws and construction fails.
     */
    init {
        // Native library that provides testNdkCrash()
        System.loadLibrary("test-ndk-crash")
    }

    fun getPushNotificationToken(callback: (String) -> Unit) {
        // Each call adds another subscription, so calling it twice delivers tokens to both
        // callbacks.
        tokenHandler.subscribe { token -> callback(token) }
    }

    /**
     * Returns a new handler on each call. For example, "1500" stores 1500L under
     * DEBUG_TIMEOUT_VALUE, while "15s" stores nothing.
     */
    fun handleTimeoutValueChange(): (String) -> Unit {
        return { textFieldValue: String ->
            if (textFieldValue.isNotBlank()) {
                // Non-numeric or overflowing input is skipped, as is blank input; only a parsed
                // value is stored.
                textFieldValue.toLongOrNull()?.let { storage.put(it, "DEBUG_TIMEOUT_VALUE") }
            }
        }
    }

    external fun testNdkCrash(): Int

    fun logout() {
        // The launch is tied to viewModelScope, so logout is cancelled if the view model is
        // cleared first.
        viewModelScope.launch {
            logoutUseCase.execute()
        }
    }
}
