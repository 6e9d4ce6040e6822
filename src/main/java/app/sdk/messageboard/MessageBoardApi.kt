/*
 * Fetches site-type message board messages through the shared network service held in SdkServices,
 * and returns the parsed MessageBoardResponse wrapped in Result2.
 */
package app.sdk.messageboard

import messageboard.MessageBoardResponse
import app.network2.Get
import app.network2.Result2
import app.sdk.SdkServices

/**
 * Message board api implementation
 */
internal class MessageBoardApi(private val sdk: SdkServices) : MessageBoardDataSource {

    override suspend fun getSiteMessages(): Result2<MessageBoardResponse> {
        return sdk.networkApi.requestWithMockHeader(
            Get(null),
            "api/messageboard/messages?messageTypes=SITE",
            MessageBoardResponse::class.java
        )
    }
}
