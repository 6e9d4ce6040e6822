package com.velnedex.ballybet.features.settings.presentation.accountsettings.viewmodel

import accountsettings.AccountSettingsState
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.di.AppComponent
import app.di.ComponentImpl
import app.di.ComponentPairHolder
import com.velnedex.ballybet.application.MainApplication
import com.velnedex.ballybet.features.settings.data.constants.OddsFormat
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The account settings' view model as the app's components make it: the chosen odds format is kept and a reset
 * forgets it.
 */
@RunWith(RobolectricTestRunner::class)
class AccountSettingsStandInTest {
    private val app = (RuntimeEnvironment.getApplication() as MainApplication).generatedComponent() as AppComponent

    private inline fun <reified T> viewModel(): T {
        val component = ComponentPairHolder(app, ComponentImpl(app)).savedStateHandle(SavedStateHandle())
            .viewModelLifecycle(RetainedLifecycleImpl()).build()
        val map = EntryPoints.get(component, HiltViewModelFactory.ViewModelFactoriesEntryPoint::class.java).hiltViewModelMap
        return map[T::class.java]!!.get() as T
    }

    private fun shownOdds(): OddsFormat {
        val settings = viewModel<AccountSettingsViewModel>()
        shadowOf(Looper.getMainLooper()).idle()
        return (settings.uiState.value as AccountSettingsState.Content).oddsFormat.also { settings.onOddsFormatSelectionChanged("decimal") }
    }

    @Test
    fun theChosenOddsFormatIsShownNextTimeUntilReset() {
        assertEquals(OddsFormat.AMERICAN, shownOdds())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(OddsFormat.DECIMAL, shownOdds())
        app.betSettingsManagerProvider.get().resetOddsFormat()
        assertEquals(OddsFormat.AMERICAN, shownOdds())
    }
}
