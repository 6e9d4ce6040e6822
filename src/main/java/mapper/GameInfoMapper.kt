package mapper

import androidx.compose.ui.unit.dp
import app.data.model.Result2
import app.lobby.data.Bucket
import app.network2.ApiSuccess
import app.network2.Failure
import app.resources.util.ColorUtil
import com.velnedex.ballybet.casino.shared.data.mapper.ImageMapper
import game.GameInfoResponse
import gameinfo.GameInfo
import app.network2.Result2 as ApiResult

/**
 * Turns the game info response into the game info page's content: the info image (or the game's
 * tile image) on the CDN at the bucket's wide tile height, the texts of its tabs, its colour, and
 * the minimum and maximum bets under the demo and real play buttons. A game without a real-play
 * URL gets an empty [GameInfo.url] (it can't be played).
 */
class GameInfoMapper(private val imageMapper: ImageMapper) {

    fun map(dataModel: ApiResult<GameInfoResponse>, bucket: Bucket): Result2<GameInfo?> =
        when (val response = dataModel.response) {
            is ApiSuccess<*> -> Result2.Success((response.body as GameInfoResponse).toGameInfo(bucket))
            is Failure<*> -> Result2.Fail(response.error)
            else -> Result2.Fail(Throwable("Generic error"))
        }

    private fun GameInfoResponse.toGameInfo(bucket: Bucket): GameInfo {
        val pattern = infoImgUrlPattern ?: imgUrlPattern
        val colour = representativeColor?.let { ColorUtil.parseColor(it) } ?: 0
        return GameInfo(
            id = name,
            name = name,
            url = realUrl.orEmpty(),
            urlLink = realUrl.orEmpty(),
            imagePattern = pattern,
            introduction = introductionContent,
            howToPlay = howToPlayContent,
            moreInfo = infoDetails,
            statusBarColour = colour,
            backgroundColor = colour,
            imageUrl = pattern?.let(imageMapper::scaledImageUrl),
            imageHeight = bucket.wideHeight.dp,
            showPrimary = !demoUrl.isNullOrEmpty(),
            betNumber = minBet,
            secondaryNumber = maxBet,
        )
    }
}
