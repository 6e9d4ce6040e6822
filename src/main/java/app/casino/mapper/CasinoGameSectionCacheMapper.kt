package app.casino.mapper

import app.casino.mapper.SettingsMapper.toCustomsCache
import app.casino.mapper.SettingsMapper.toSettingsCache
import app.casino.mapper.SettingsMapper.toSizeCache
import com.velnedex.ballybet.casino.lobby.data.model.CasinoGame
import com.velnedex.ballybet.casino.lobby.data.model.CasinoGameLayout
import com.velnedex.ballybet.casino.lobby.data.model.CasinoGameSection
import com.velnedex.ballybet.casino.lobby.data.model.CasinoGamesCarousel
import com.velnedex.ballybet.casino.lobby.data.model.CasinoSlide
import com.velnedex.ballybet.casino.lobby.data.model.WebComponentData
import com.velnedex.ballybet.casino.lobby.data.model.cache.CasinoGameCache
import com.velnedex.ballybet.casino.lobby.data.model.cache.CasinoGameLayoutCache
import com.velnedex.ballybet.casino.lobby.data.model.cache.CasinoGameSectionCache
import com.velnedex.ballybet.casino.lobby.data.model.cache.CasinoGamesCarouselCache
import com.velnedex.ballybet.casino.lobby.data.model.cache.CasinoSlideCache
import com.velnedex.ballybet.casino.lobby.data.model.cache.SectionStyleCache
import com.velnedex.ballybet.casino.lobby.data.model.cache.StyleCache
import com.velnedex.ballybet.casino.lobby.data.model.cache.VisibilityCache
import com.velnedex.ballybet.casino.lobby.data.model.cache.WebComponentDataCache

/**
 * Turns a section from the lobby API into the form the lobby cache keeps, field by field; a null
 * section gives an empty one.
 */
object CasinoGameSectionCacheMapper {

    fun toCache(section: CasinoGameSection?): CasinoGameSectionCache {
        if (section == null) return CasinoGameSectionCache()
        return CasinoGameSectionCache(
            title = section.title,
            sectionId = section.sectionId,
            entryId = section.entryId,
            name = section.name,
            games = section.games?.map { it.toCache() },
            slides = section.slides?.map { it.toCache() },
            href = section.href,
            image = section.image,
            webComponentData = section.webComponentData?.toCache(),
            style = section.style?.let { style ->
                SectionStyleCache(style.main?.let { StyleCache(it.backgroundColor, it.titleColor, it.backgroundImage) })
            },
            carousel = section.carousel?.toCache(),
            videoUrl = section.videoUrl,
            layout = section.layout?.toCache(),
        )
    }

    fun CasinoGame.toCache() = CasinoGameCache(
        title = title,
        sectionTitle = sectionTitle,
        name = name,
        sectionId = sectionId,
        evlaRia = evlaRia,
        size = size?.toSizeCache(),
        demoUrl = demoUrl,
        realUrl = realUrl,
        representativeColor = representativeColor,
        progressiveBackgroundColor = progressiveBackgroundColor,
        imgUrlPattern = imgUrlPattern,
        fullImageUrl = fullImageUrl,
        webComponentData = webComponentData?.toCache(),
        isProgressiveJackpot = isProgressiveJackpot,
        sectionName = sectionName,
        position = position,
        dfgWeeklyImgUrlPattern = dfgWeeklyImgUrlPattern,
        categoryName = categoryName,
        loggedOutImgUrlPattern = loggedOutImgUrlPattern,
        videoUrlPattern = videoUrlPattern,
    )

    private fun CasinoSlide.toCache() = CasinoSlideCache(image, representativeColor, link, bucketType, name)

    private fun WebComponentData.toCache() = WebComponentDataCache(name, location, attributes)

    private fun CasinoGamesCarousel.toCache() =
        CasinoGamesCarouselCache(withHover, customs?.toCustomsCache(), settings?.toSettingsCache())

    private fun CasinoGameLayout.toCache() = CasinoGameLayoutCache(
        carousel = carousel?.toCache(),
        show = show?.let { VisibilityCache(it.loggedIn, it.loggedOut) },
        className = className,
        header = header?.enabled?.toString(),
        type = type,
        jackpots = jackpots,
    )
}
