package app.sdk.messageboard

import app.network2.Result2
import messageboard.MessageBoardResponse

/**
 * Reads the site's messages from the message board.
 */
interface MessageBoardDataSource {
    suspend fun getSiteMessages(): Result2<MessageBoardResponse>
}
