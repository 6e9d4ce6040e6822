/*
 * Holds one game's descriptive data as decoded from JSON with Gson, binding each property to its
 * key through SerializedName. The nullable properties are typed to allow keys that are missing or
 * null in the payload, while name, title, introductionContent, howToPlayContent and evlaRia are
 * declared non-null.
 */
package game

import com.google.gson.annotations.SerializedName

/**
 * Each annotation repeats its property's own name, so a property can be renamed in Kotlin only if
 * the annotation keeps the old JSON key.
 */
data class GameInfoResponse(
    @SerializedName("name") val name: String,
    @SerializedName("title") val title: String,
    @SerializedName("standalone") val standalone: Boolean?,
    @SerializedName("hideHeader") val hideHeader: Boolean?,
    @SerializedName("demoUrl") val demoUrl: String?,
    @SerializedName("realUrl") val realUrl: String?,
    @SerializedName("infoImgUrlPattern") val infoImgUrlPattern: String?,
    @SerializedName("imgUrlPattern") val imgUrlPattern: String?,
    @SerializedName("backgroundImage") val backgroundImage: String?,
    @SerializedName("representativeColor") val representativeColor: String?,
    @SerializedName("minBet") val minBet: String?,
    @SerializedName("maxBet") val maxBet: String?,
    @SerializedName("infoDetails") val infoDetails: String?,
    @SerializedName("introductionContent") val introductionContent: String,
    @SerializedName("howToPlayContent") val howToPlayContent: String,
    @SerializedName("fullscreenDisabled") val fullscreenDisabled: Boolean?,
    @SerializedName("evlaRia") val evlaRia: String
) {
    /**
     * Replaces the generated data class text, which would begin with GameInfoResponse, with a
     * GameInfo prefix and lists every property in declaration order; a new property must be added
     * here by hand to appear in this output.
     */
    override fun toString(): String =
        "GameInfo(name=$name, title=$title, standalone=$standalone, hideHeader=$hideHeader, " +
            "demoUrl=$demoUrl, realUrl=$realUrl, infoImgUrlPattern=$infoImgUrlPattern, " +
            "imgUrlPattern=$imgUrlPattern, backgroundImage=$backgroundImage, " +
            "representativeColor=$representativeColor, minBet=$minBet, maxBet=$maxBet, " +
            "infoDetails=$infoDetails, introductionContent=$introductionContent, " +
            "howToPlayContent=$howToPlayContent, fullscreenDisabled=$fullscreenDisabled, evlaRia=$evlaRia)"
}
