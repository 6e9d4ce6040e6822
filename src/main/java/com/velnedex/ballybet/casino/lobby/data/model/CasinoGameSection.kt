/*
 * Models one lobby section as Gson reads it, carrying its games, slides, styling, carousel and
 * layout. Objects and lists default to null, and the two flags default to false. The companion's
 * withGames builds a new section that differs only in its games list and leaves the original
 * untouched.
 */
package com.velnedex.ballybet.casino.lobby.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CasinoGameSection(
    @SerializedName("title")
    val title: String? = null,

    @SerializedName("sectionId")
    val sectionId: String? = null,

    @SerializedName("entryId")
    val entryId: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("games")
    val games: List<CasinoGame>? = null,

    @SerializedName("slides")
    val slides: List<CasinoSlide>? = null,

    @SerializedName("href")
    val href: String? = null,

    @SerializedName("image")
    val image: String? = null,

    @SerializedName("webComponentData")
    val webComponentData: WebComponentData? = null,

    @SerializedName("style")
    val style: SectionStyle? = null,

    @SerializedName("carousel")
    var carousel: CasinoGamesCarousel? = null,

    @SerializedName("videoUrl")
    val videoUrl: String? = null,

    @SerializedName("layout")
    val layout: CasinoGameLayout? = null,

    @SerializedName("hasGames")
    val hasGames: Boolean = false,

    @SerializedName("isPersonalized")
    val isPersonalized: Boolean = false,

    ) : Serializable {

    companion object {

        /**
         * Creates new instance of this class with the given games list
         */
        fun withGames(section: CasinoGameSection, games: List<CasinoGame>?): CasinoGameSection {
            // Arguments follow constructor order, so a field added to the class must be added here
            // too, or the copy falls back to that field's default. The result shares the
            // original's nested objects and lists rather than copying them, so both sections point
            // at the same carousel instance.
            return CasinoGameSection(
                section.title,
                section.sectionId,
                section.entryId,
                section.name,
                games,
                section.slides,
                section.href,
                section.image,
                section.webComponentData,
                section.style,
                section.carousel,
                section.videoUrl,
                section.layout,
                section.hasGames,
                section.isPersonalized
            )
        }
    }
}
