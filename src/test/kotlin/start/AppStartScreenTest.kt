package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.di.AppComponent
import app.home.MediaPlayerState
import app.storage2.VerticalTypeProvider
import com.velnedex.ballybet.R
import com.velnedex.ballybet.application.MainApplication
import com.velnedex.ballybet.casino.lobby.presentation.LobbyFragment
import com.velnedex.ballybet.core.navigation.models.VerticalType
import com.velnedex.ballybet.features.geolocation.config.GeoLocationFeatures
import com.velnedex.ballybet.features.geolocation_contract.models.GeoState
import com.velnedex.ballybet.ui.features.casino.view.CasinoActivity
import config.GeoStateRepositoryImpl
import geolocation.geolocationConfig
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import standin.BackendStandIn

/**
 * The program's start (README: "Start the app"): the app as Android starts it, under Robolectric, from its manifest:
 * the manifest's Application, then the launcher activity, then each activity that the one before starts. The backend
 * stand-in runs meanwhile; each screen's text is printed and its picture saved under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartScreenTest {

    private val backend = BackendStandIn()

    @After
    fun stop() = backend.close()

    @Test
    fun theAppStartsFromItsManifestAndShowsTheCasinoLobbyWithTheStandInsGames() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        // What the host runs at start through androidx.startup (the manifest's provider), which Robolectric doesn't run.
        if (!androidx.work.WorkManager.isInitialized()) androidx.work.WorkManager.initialize(app, androidx.work.Configuration.Builder().build())
        // The settings a returning casino player has: the environment and the Remote Config server (the stand-in), the
        // state and the casino picked and the onboarding seen on an earlier launch; geofencing, which needs a location
        // service, is off here.
        val component = app.generatedComponent() as AppComponent
        val storage = component.keyValueStorageProvider.get()
        storage.put(backend.environment, "environment")
        System.setProperty("firebase.remoteconfig.url", backend.remoteConfigUrl)
        GeoStateRepositoryImpl(storage).saveSelectedState(GeoState.NewJersey)
        component.onBoardingRepositoryProvider.get().markOnBoardingComplete()
        val sdk = component.sdkProvider.get()
        VerticalTypeProvider(storage, storage, sdk).setVertical(VerticalType.CASINO)
        sdk.setFeatureEnabled(sdk.getFeatureSet(geolocationConfig.name), GeoLocationFeatures.GEO_FENCING, false)
        // Frames come only as the clock moves on (the launcher's loader would spin forever).
        ShadowChoreographer.setPaused(true)

        val screens = mutableListOf<Activity>()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        while (intent != null && screens.size < 6) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            screens += activity
            // Each screen works on the stand-in's answers (on IO threads) until it starts the next one; the last one
            // rests once its lobby shows games.
            var next: Intent? = null
            waitFor(30_000) { shadowOf(activity).nextStartedActivity?.also { next = it } ?: lobbyGames(activity)?.takeIf { it.isNotEmpty() } }
            intent = next
            report(screens.size, activity)
        }

        val casino = screens.last() as CasinoActivity
        assertEquals(R.id.casino_lobby_fragment, casino.navController.currentDestination?.id)
        assertTrue(screenTexts(casino).toString(), "Featured" in screenTexts(casino))
        assertEquals(listOf("Rainbow Riches", "Diamond Spins"), lobbyGames(casino))
    }

    /** The games the casino's lobby shows, once its home page is read. */
    private fun lobbyGames(activity: Activity): List<String>? {
        val casino = activity as? CasinoActivity ?: return null
        val lobby = casino.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_interactive)
            ?.childFragmentManager?.primaryNavigationFragment as? LobbyFragment ?: return null
        val state = lobby.viewModel.sectionsState.value as? MediaPlayerState.Main ?: return null
        return state.data.filterIsInstance<app.data.model.SectionEntity.GamesWrapperEntity>().flatMap { it.games.map { game -> game.title } }
    }

    private fun <T> waitFor(millis: Long, value: () -> T?): T? {
        val deadline = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            value()?.let { return it }
            Thread.sleep(16)
        }
        return null
    }

    /** The texts a screen shows: its text views' and its Compose views' texts and descriptions. */
    private fun screenTexts(activity: Activity): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is ViewRootForTest) {
                view.semanticsOwner.getAllSemanticsNodes(true).forEach { node ->
                    node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
                    node.config.getOrNull(SemanticsProperties.ContentDescription)?.let { texts += it }
                }
            } else if (view is TextView && view.text.isNotBlank()) {
                texts += view.text.toString()
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }

    /** Prints what the screen shows and saves its picture as target/screens/<n>-<activity>.png. */
    private fun report(number: Int, activity: Activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val root = activity.window.decorView
        val name = "$number-${activity.javaClass.simpleName}"
        println("Screen $name: ${screenTexts(activity).joinToString(" | ")}")
        val picture = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(picture))
        val file = File("target/screens/$name.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  saved ${file.path}")
    }
}
