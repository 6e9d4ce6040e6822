package com.velnedex.ballybet.features.configuration

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.remoteconfig.RemoteConfigSource
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.Gson
import com.velnedex.ballybet.features.configuration.firebase.data.repositories.FirebaseUnderMaintenanceSettingRepository
import helper.FirebaseConfigKeyHelper
import helper.FirebaseConfigKeyHelper.EnvironmentType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FirebaseUnderMaintenanceSettingRepositoryTest {

    /** Remote values under each key: only the key that the environment picks says "under maintenance". */
    private class Remote(private val maintenanceKey: String) : RemoteConfigSource {
        override val updatesFlow = MutableSharedFlow<Any>()
        override fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(true)
        override fun activate(): Task<Boolean> = Tasks.forResult(true)
        override fun getString(key: String) = if (key == maintenanceKey) "{\"isUnderMaintenance\":true}" else ""
    }

    private val owner = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.CREATED }
    }

    private fun readsUnderMaintenance(key: String, environment: String, type: EnvironmentType): Boolean {
        val helper = FirebaseConfigKeyHelper(
            object : FirebaseConfigKeyHelper.Settings { override fun environment() = MutableStateFlow(environment) },
            object : FirebaseConfigKeyHelper.BuildInfo { override fun environmentType() = type }
        )
        val repository = FirebaseUnderMaintenanceSettingRepository(Remote(key), Gson(), owner, helper)
        shadowOf(Looper.getMainLooper()).idle()
        return repository.getStateFlow().value.isUnderMaintenance
    }

    @Test
    fun theEnvironmentPicksTheMaintenanceKeyAndTheBuildTypeDoesWhenNoneIsPicked() {
        val cases = listOf(
            Triple("under_maintenance_npe", "NPE-PP", EnvironmentType.PRODUCTION),
            Triple("under_maintenance_pp", "uat-pp", EnvironmentType.DEVELOPMENT),
            Triple("under_maintenance_int", "crt1", EnvironmentType.PRODUCTION),
            Triple("under_maintenance_live", "live", EnvironmentType.DEVELOPMENT),
            Triple("under_maintenance", "demo", EnvironmentType.DEVELOPMENT),
            Triple("under_maintenance_npe", "", EnvironmentType.STAGING),
            Triple("under_maintenance_live", "", EnvironmentType.PRODUCTION)
        )
        cases.forEach { (key, environment, type) ->
            assertEquals("$environment/$type", true, readsUnderMaintenance(key, environment, type))
        }
        assertEquals(false, readsUnderMaintenance("under_maintenance_live", "qa-pp", EnvironmentType.PRODUCTION))
    }
}
