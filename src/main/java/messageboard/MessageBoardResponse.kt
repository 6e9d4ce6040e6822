package messageboard

import com.google.gson.JsonObject

/**
 * The message board's answer: its data holds the messages, each kept as the JSON object it came
 * as (the offers mapping reads "originType", "messageBody" and the rest by name).
 */
data class MessageBoardResponse(
    val data: MessageBoardData?
)

/**
 * The messages of a [MessageBoardResponse].
 */
data class MessageBoardData(
    val items: List<JsonObject>?
)
