package app.player2

import androidx.compose.runtime.mutableStateListOf
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import app.data.model.SectionEntity
import app.data.model.SectionLayout
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExoPlayerListFactoryTest {

    private fun video(url: String) = SectionEntity.VideoBannerEntity(
        title = null, sectionId = null, entryId = null, name = "banner", layout = SectionLayout.DefaultTile(true), columns = 1,
        href = null, image = null, videoUrl = url, applicationName = "BallyBet",
    )

    @Test
    fun onlyVideoBannersGetAPreparedLoopingPlayerEachOnItsVideo() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val factory = ExoPlayerListFactory(
            context, object : PlayerWrapperFactory {}, CacheDataSourceFactory(context), DefaultTrackSelector(context),
        )
        val sections = mutableStateListOf<Any?>(video("https://cdn.example/a.mp4"), "not a section", null, video("https://cdn.example/b.mp4"))

        val players = factory.buildPlayers(sections)

        assertEquals(2, players.size)
        assertEquals(
            listOf("https://cdn.example/a.mp4", "https://cdn.example/b.mp4"),
            players.map { it.player.currentMediaItem?.localConfiguration?.uri.toString() },
        )
        players.forEach {
            assertTrue(it.player.playWhenReady)
            assertEquals(Player.REPEAT_MODE_ONE, it.player.repeatMode)
            assertTrue(it.player.playbackState != Player.STATE_IDLE)
            it.player.release()
        }
    }
}
