package com.velnedex.ballybet.features.maintenance.viewmodel

import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.velnedex.ballybet.features.maintenance.model.UnderMaintenanceData
import configvalues.MaintenanceUpdate
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import maintenance.FirebaseUnderMaintenanceConfigProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UnderMaintenanceViewModelTest {

    @Test
    fun theScreenRestartsOnceTheRemoteSettingEndsMaintenance() {
        val updates = MutableStateFlow(MaintenanceUpdate(isUnderMaintenance = true))
        val viewModel = UnderMaintenanceViewModel(object : FirebaseUnderMaintenanceConfigProvider {
            override fun observeUpdates() = updates
        })
        val events = mutableListOf<MaintenanceAction>()
        viewModel.viewModelScope.launch(start = CoroutineStart.UNDISPATCHED) { viewModel.eventFlow.collect { events += it } }
        val data = UnderMaintenanceData(null, "background.png", null, "Down", null, null)

        viewModel.initialize(data)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ViewState.Ready(data), viewModel.uiState.value)
        assertEquals(emptyList<MaintenanceAction>(), events)

        updates.value = MaintenanceUpdate(isUnderMaintenance = false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<MaintenanceAction>(MaintenanceAction.Restart.instance), events)
    }
}
