package com.velnedex.ballybet.features.devconfig

import androidx.compose.ui.semantics.SemanticsActions
import androidx.core.content.pm.ShortcutManagerCompat
import com.velnedex.ballybet.features.configuration.model.Environment
import com.velnedex.ballybet.features.devconfig.external.ExternalDevConfigActivity
import com.velnedex.ballybet.ui.features.casino.view.CasinoActivity
import com.velnedex.ballybet.ui.features.launcher.LauncherActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.BackendStandIn
import start.StartedApp

/** The developer screens of a debug build: the launcher's "Dev config" shortcut and the header's dev gear route. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DevMenuScreenTest {
    private val backend = BackendStandIn()

    @After
    fun stop() = backend.close()

    @Test
    fun theLaunchersShortcutOpensTheEnvironmentChoiceWhichStoresTheChosenOneAndRestarts() {
        val start = StartedApp(backend)
        // The app has started once (its launcher adds the shortcut and stores the synced environment).
        start.launch { it is CasinoActivity }
        val shortcut = ShortcutManagerCompat.getDynamicShortcuts(start.app).single { it.shortLabel == "Dev config" }
        val devConfig = start.launch(shortcut.intent) { it is ExternalDevConfigActivity }

        start.tap(devConfig, "Launch")

        assertEquals(LauncherActivity::class.java.name, start.followFrom(devConfig) { false }?.component?.className)
        val chosen = start.component.keyValueStorageProvider.get().get<Environment>("environment")!!
        assertEquals("rainbowrichescasino" to "live", chosen.websiteName to chosen.name)
    }

    @Test
    fun theDevGearRouteOpensTheDevMenuWhereAFeatureIsSwitched() {
        val start = StartedApp(backend)
        val casino = start.launch { it is CasinoActivity } as CasinoActivity
        start.tap(casino, "Developer settings")
        val menu = start.launch(start.followFrom(casino) { false }) { it is DevConfigActivity }
        start.tap(menu, "Features")

        val set = start.component.sdkProvider.get().featureSets.first()
        val (feature, before) = set.features.entries.first()
        val label = start.nodes(menu).first { start.texts(it) == listOf(feature.toString()) }
        val row = label.parent!!.children
        row[row.indexOfFirst { it.id == label.id } + 1].config[SemanticsActions.OnClick].action!!.invoke()

        assertEquals(!before, set.features[feature])
        assertEquals(mapOf(feature.toString() to !before),
            start.component.keyValueStorageProvider.get().get<Map<String, Boolean>>("local_feature_switching"))
    }
}
