/*
 * Converts a nullable GameMasterConfig into a GameMasterConfigEntity wrapped in Result2.Success,
 * and wraps errors in Result2.Fail. ResultMapper.mapResult decides which of the two is called for
 * a given response.
 */
package data.result

import app.data.model.Result2
import app.gamemaster.GameMasterConfigEntity
import session.GameMasterConfig

class GameMasterConfigMapper : ResultMapper<GameMasterConfig?, GameMasterConfigEntity?>() {

    override fun mapError(error: Throwable): Result2.Fail<GameMasterConfigEntity?> = Result2.Fail(error)

    override fun mapSuccess(value: GameMasterConfig?, traceId: Any?): Result2.Success<GameMasterConfigEntity?> {
        return value?.let {
            // The mobile file name wins only when mobileOverride is true and the name is
            // non-empty; with override true but an empty name, gameLoaderFileName is used.
            val gameLoaderFileName = when {
                it.mobileOverride == true && !it.mobileGameLoaderFileName.isNullOrEmpty() -> it.mobileGameLoaderFileName
                else -> null
            } ?: it.gameLoaderFileName

            val vendor = it.vendor

            // Missing chat settings give false flags and empty ids, never null.
            val chatService = it.chat != null && it.chat?.isEnabled == true
            val funPanel = it.funPanelEnabled == true
            val controlMobileChat = it.chat != null && it.chat?.controlMobileChat == true
            val roomListId = it.chat?.roomListId ?: ""
            val serviceId = it.chat?.serviceId ?: ""

            GameMasterConfigEntity(
                gameLoaderFileName,
                vendor,
                chatService,
                funPanel,
                controlMobileChat,
                roomListId,
                serviceId
            )
        }.let {
            // A null config still yields a success, as Success(null).
            Result2.Success(it)
        }
    }
}
