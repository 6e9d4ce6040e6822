package start

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.activity.result.IntentSenderRequest
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.startup.InitializationProvider
import com.google.firebase.provider.FirebaseInitProvider
import app.di.AppComponent
import app.storage2.VerticalTypeProvider
import com.velnedex.ballybet.application.MainApplication
import com.velnedex.ballybet.core.navigation.models.VerticalType
import com.velnedex.ballybet.features.account.presentation.view.LoginActivity
import com.velnedex.ballybet.features.geolocation.config.GeoLocationFeatures
import com.velnedex.ballybet.features.geolocation_contract.models.GeoState
import config.GeoStateRepositoryImpl
import geolocation.geolocationConfig
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import standin.BackendStandIn

/**
 * The app as Android starts it, under Robolectric: the manifest's Application with what its androidx.startup provider
 * runs, the settings of a returning casino player on the backend stand-in, then the launcher and each activity that
 * the one before starts. Job tests start here and go on from the screen the player sees.
 */
class StartedApp(val backend: BackendStandIn) {
    val app = RuntimeEnvironment.getApplication() as MainApplication
    val component = app.generatedComponent() as AppComponent

    private companion object {
        /** The first exception that no one caught since the app started. */
        @Volatile
        var crash: Throwable? = null
    }

    /** The activities started so far, the one the player sees last. */
    val screens = mutableListOf<Activity>()

    /** The activities of the task that aren't destroyed yet, oldest first. */
    private val task = mutableListOf<ActivityController<out Activity>>()

    init {
        // Crashlytics' collection off, as its setting stores it: it sends nothing (no Crashlytics server here).
        app.getSharedPreferences("com.google.firebase.crashlytics", 0).edit().putBoolean("firebase_crashlytics_collection_enabled", false).commit()
        // Crashlytics hands uncaught exceptions on to the runtime's handler, and ends the JVM when there is none: the JVM's
        // own printing stands in for it, and the next wait fails with the exception (on a device, the app would crash).
        crash = null
        if (Thread.getDefaultUncaughtExceptionHandler() == null) Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            System.err.print("Exception in thread \"${thread.name}\" ")
            e.printStackTrace()
            crash = crash ?: e
        }
        // What the manifest's providers (androidx.startup's, Firebase's) run at start on a device; Robolectric runs none.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${app.packageName}.firebaseinitprovider")
        // The settings a returning casino player has: the environment and the Remote Config server (the stand-in), the
        // state and the casino picked, the onboarding seen and the cookies chosen on an earlier launch; geofencing, which
        // needs a location service, is off here.
        val storage = component.keyValueStorageProvider.get()
        storage.put(backend.environment, "environment")
        System.setProperty("firebase.remoteconfig.url", backend.remoteConfigUrl)
        GeoStateRepositoryImpl(storage).saveSelectedState(GeoState.NewJersey)
        component.onBoardingRepositoryProvider.get().markOnBoardingComplete()
        component.appStorageProvider.get().setCookiePreferences("ts:0%7Cconsent:true")
        val sdk = component.sdkProvider.get()
        VerticalTypeProvider(storage, storage, sdk).setVertical(VerticalType.CASINO)
        sdk.setFeatureEnabled(sdk.getFeatureSet(geolocationConfig.name), GeoLocationFeatures.GEO_FENCING, false)
        // Frames come only as the clock moves on (the launcher's loader would spin forever).
        ShadowChoreographer.setPaused(true)
    }

    /**
     * Starts [intent] (the launcher's by default) and each activity it starts in turn, until [rest] holds on the
     * newest one; returns the one the player sees.
     */
    fun launch(intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName), rest: (Activity) -> Boolean): Activity {
        var next = intent
        while (next != null && screens.size < 8) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next.component!!.className) as Class<Activity>
            // A start that clears the task (NEW_TASK | CLEAR_TASK) pauses the task's screens before the new one starts, and
            // destroys them once it shows.
            val clears = next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0
            if (clears) task.forEach { it.pause() }
            val controller = Robolectric.buildActivity(type, next).setup()
            if (clears) task.onEach { it.close() }.clear()
            task += controller
            val activity = controller.get()
            screens += activity
            next = followFrom(activity, rest)
        }
        return screens.last()
    }

    /** Waits until [activity] starts another one (returned) or [rest] holds on it (null); reports the screen. */
    fun followFrom(activity: Activity, rest: (Activity) -> Boolean): Intent? {
        var next: Intent? = null
        waitFor(30_000) { shadowOf(activity).nextStartedActivity?.also { next = it } ?: activity.takeIf(rest) }
        report(screens.size, activity)
        return next
    }

    fun <T> waitFor(millis: Long, value: () -> T?): T? {
        val deadline = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            crash?.let { throw AssertionError("the app crashed", it) }
            value()?.let { return it }
            Thread.sleep(16)
        }
        return null
    }

    /** The Compose nodes a screen shows (merged, as a user sees them). */
    fun nodes(activity: Activity): List<SemanticsNode> {
        val nodes = mutableListOf<SemanticsNode>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is ViewRootForTest) nodes += view.semanticsOwner.getAllSemanticsNodes(true)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return nodes
    }

    /** The texts of one Compose node: its texts, its field's text and its descriptions. */
    fun texts(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) +
        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** Taps what shows [text]: a Compose node that can be clicked, or else a view (or the clickable view around it). */
    fun tap(activity: Activity, text: String) {
        val node = nodes(activity).firstOrNull { text in texts(it) && SemanticsActions.OnClick in it.config }
        if (node != null) node.config[SemanticsActions.OnClick].action!!.invoke() else {
            var view: View? = views(activity).first { it is TextView && it.text.toString() == text }
            while (view != null && !view.isClickable) view = view.parent as? View
            view!!.performClick()
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Types [text] into the [index]th text field the screen shows. */
    fun type(activity: Activity, index: Int, text: String) {
        nodes(activity).filter { SemanticsActions.SetText in it.config }[index].config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /**
     * Logs a member in from the header's LOG IN on [vertical]: the login screen, its fields and its button; then Play
     * services' save-password dialog (no service here) closes, and the login screen with it. Back on [vertical] once
     * its header shows the balance.
     */
    fun logIn(vertical: Activity, username: String = "player", password: String = "secret1"): LoginActivity {
        tap(vertical, "LOG IN")
        val login = Robolectric.buildActivity(LoginActivity::class.java, followFrom(vertical) { false }).setup().get()
        waitFor(10_000) { nodes(login).filter { SemanticsActions.SetText in it.config }.takeIf { it.size == 2 } }
        type(login, 0, username)
        type(login, 1, password)
        tap(login, "LOG IN")
        waitFor(10_000) { component.loginStorageProvider.get().getMemberData() }
        val dialog = PendingIntent.getActivity(login, 0, Intent(), PendingIntent.FLAG_IMMUTABLE).intentSender
        login.smartLockHandler.credentialsSaverLauncher.launch(IntentSenderRequest.Builder(dialog).build())
        login.activityResultRegistry.dispatchResult(shadowOf(login).lastIntentSenderRequest.requestCode, Activity.RESULT_OK, null)
        waitFor(10_000) { screenTexts(vertical).firstOrNull { it.startsWith("$") } }
        return login
    }

    /** The views a screen shows. */
    fun views(activity: Activity): List<View> {
        val views = mutableListOf<View>()
        fun walk(view: View) {
            if (!view.isShown) return
            views += view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return views
    }

    /** The texts a screen shows: its text views' and its Compose views' texts and descriptions. */
    fun screenTexts(activity: Activity): List<String> {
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
    fun report(number: Int, activity: Activity) {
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

/** A tap on a link of the page, as the web view asks its client before following it. */
fun follows(webView: WebView, url: String) = shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView,
    object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    })
