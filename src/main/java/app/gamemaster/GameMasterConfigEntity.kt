/*
 * Immutable game loader settings; only roomListId and serviceId may be null.
 */
package app.gamemaster

data class GameMasterConfigEntity(
        val gameLoaderFileName: String,
        val vendor: String,
        val isChatEnabled: Boolean,
        val funPanelEnabled: Boolean,
        val controlMobileChat: Boolean,
        val roomListId: String?,
        val serviceId: String?,
)
