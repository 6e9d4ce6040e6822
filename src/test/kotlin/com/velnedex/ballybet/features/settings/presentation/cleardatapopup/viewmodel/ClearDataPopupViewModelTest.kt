package com.velnedex.ballybet.features.settings.presentation.cleardatapopup.viewmodel

import android.os.Looper
import logout.LogoutActionsHelper2
import logout.LogoutUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.odds.BetSettingsManager
import storage.StorageClearUseCase
import utils.IntentUtils
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class ClearDataPopupViewModelTest {

    private val calls = mutableListOf<String>()

    private inline fun <reified T> recording(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
            calls += m.name + (args?.filter { it !is kotlin.coroutines.Continuation<*> }?.takeIf { it.isNotEmpty() }?.toString() ?: "")
            if (m.returnType == java.lang.Boolean.TYPE || m.name == "logout") true else Unit
        } as T

    @Test
    fun clearingDataLogsOutResetsTheOddsClearsStorageThenRestartsOutsideOnboarding() {
        ClearDataPopupViewModel(
            recording<BetSettingsManager>(),
            recording<StorageClearUseCase>(),
            LogoutUseCase(recording<LogoutActionsHelper2>()),
            recording<IntentUtils>(),
        ).clearDataWithRestart()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("logout", "resetOddsFormat", "invoke", "restartApp[false]"), calls)
    }
}
