package app.di

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.velnedex.ballybet.ui.features.launcher.mvvm.model.ConfigType
import com.velnedex.ballybet.ui.features.launcher.mvvm.vm.LauncherViewModel
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn
import versioncheck.VersionCheckState
import java.lang.reflect.Proxy

/** The view model component: the launcher's view model from its Hilt map checks the version file on the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ViewModelComponentTest {
    private val backend = BackendStandIn()

    @After
    fun stop() = backend.close()

    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> if (m.returnType == Map::class.java) emptyMap<String, String>() else null } as T

    @Test
    fun theLauncherFromTheHiltMapReadsTheVersionFileThenTheSiteConfigs() = runBlocking {
        val app = (ApplicationProvider.getApplicationContext<Application>() as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        app.keyValueStorageProvider.get().put(backend.environment, "environment")
        // What HiltViewModelFactory does: a component per view model, then the provider under the view model's class.
        val component = ComponentPairHolder(app, ComponentImpl(app)).savedStateHandle(SavedStateHandle())
            .viewModelLifecycle(RetainedLifecycleImpl()).build()
        val map = EntryPoints.get(component, HiltViewModelFactory.ViewModelFactoriesEntryPoint::class.java).hiltViewModelMap
        val launcher = map[LauncherViewModel::class.java]!!.get() as LauncherViewModel

        launcher.handleVersionCheck()
        val deadline = System.currentTimeMillis() + 15_000
        while (launcher.versionCheckState.value is VersionCheckState.Unavailable && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The version file and the site's state-agnostic configs (under the version's path) are read: the version is
        // checked. With no backend, it asks to retry the version file.
        assertEquals(VersionCheckState.VersionChecked, launcher.versionCheckState.value)
        backend.close()
        launcher.handleVersionCheck()
        assertEquals(ConfigType.VERSION_FILE, (launcher.versionCheckState.value as VersionCheckState.ConfigReceived).configType)
    }
}
