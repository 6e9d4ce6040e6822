package start

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.velnedex.ballybet.R
import com.velnedex.ballybet.ui.features.casino.view.CasinoActivity
import org.robolectric.Shadows.shadowOf

/**
 * A game as a player reaches it from the start: the lobby's first game tile opens its info, whose "PLAY FOR FUN"
 * plays it; the game bar's menu button opens the in-game menu.
 */
class PlayedGame(val start: StartedApp) {
    val casino = start.launch { tiles(it).isNotEmpty() } as CasinoActivity

    /**
     * A screen's games: the clickable nodes of its lists that scroll down (the lobby's sections, the search's results;
     * the lobby's category menu scrolls sideways).
     */
    fun tiles(activity: Activity): List<SemanticsNode> = start.nodes(activity).filter {
        SemanticsActions.OnClick in it.config && it.parent?.config?.contains(SemanticsProperties.VerticalScrollAxisRange) == true
    }

    /** The screen the casino shows (its navigation's current fragment). */
    fun screen(): Fragment? = casino.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_interactive)
        ?.childFragmentManager?.primaryNavigationFragment

    /** Taps the lobby's first game (the home page's first, Rainbow Riches) and waits for its info. */
    fun openInfo(): Fragment {
        click(tiles(casino).first())
        start.waitFor(10_000) { start.screenTexts(casino).takeIf { "PLAY FOR FUN" in it } }
        return screen()!!
    }

    /** Plays the game from its info for fun and gives the address its page loaded. */
    fun playForFun(): String {
        start.tap(casino, "PLAY FOR FUN")
        return start.waitFor(10_000) { start.views(casino).filterIsInstance<WebView>().firstOrNull()?.let { shadowOf(it).lastLoadedUrl } }!!
    }

    /** Opens the in-game menu from the game bar's first button; gives the menu's icon buttons, Home then Search. */
    fun menuButtons(): List<SemanticsNode> {
        click(start.nodes(casino).first { SemanticsActions.OnClick in it.config })
        val menu = screen()!!.childFragmentManager.findFragmentByTag("in_game_nav_dialog") as DialogFragment
        // The menu's window: a backdrop that closes it, then the icon buttons (no text: icons only) and the categories.
        return start.waitFor(5_000) {
            windowNodes(menu.dialog!!.window!!.decorView).filter { SemanticsActions.OnClick in it.config && start.texts(it).isEmpty() }
                .drop(1).takeIf { it.size == 2 }
        }!!
    }

    fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        start.waitFor(200) { null }
    }
}

/** The Compose nodes a window shows from its [root] view (a dialog's, which the activity's own window doesn't hold). */
fun windowNodes(root: View): List<SemanticsNode> = when (root) {
    is ViewRootForTest -> root.semanticsOwner.getAllSemanticsNodes(true)
    is ViewGroup -> (0 until root.childCount).flatMap { windowNodes(root.getChildAt(it)) }
    else -> emptyList()
}
