package app.config2

import com.google.gson.annotations.SerializedName

/**
 * Class that describes the relationship between a given mini game and its main game.
 */
data class MiniGameConfig(
    @SerializedName("associatedMainGameKey")
    val associatedMainGameKey: String,
    @SerializedName("miniGameKey")
    val miniGameKey: String,
)
