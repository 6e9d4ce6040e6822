package app.data.model

import Oi.b_2

/**
 * Every field is nullable, so callers must handle any one of them being absent.
 */
data class LastPlayedGameItemEntity(
    @b_2("name")
    val name: String?,
    @b_2("title")
    val title: String?,
    @b_2("full_image_url")
    val fullImageUrl: String?,
    @b_2("demo_url")
    val demoUrl: String?,
    @b_2("cash_url") val cashUrl: String?,
    @b_2("lastPlayedGameModeIsDemo") val lastPlayedGameModeIsDemo: Boolean?,
)
