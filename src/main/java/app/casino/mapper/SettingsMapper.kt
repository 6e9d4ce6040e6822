/*
 * Copies Settings models and their nested parts into matching cache types, field by field. A
 * Settings may hold Responsive entries, and each entry carries a breakpoint, optional Customs and
 * a full nested Settings. As a result, toSettingsCache and toResponsiveCache call each other until
 * a level has no responsive list.
 */
package app.casino.mapper

import com.velnedex.ballybet.casino.lobby.data.model.CasinoGameSize
import com.velnedex.ballybet.casino.lobby.data.model.Customs
import com.velnedex.ballybet.casino.lobby.data.model.Responsive
import com.velnedex.ballybet.casino.lobby.data.model.Settings
import com.velnedex.ballybet.casino.lobby.data.model.cache.CasinoGameSizeCache
import com.velnedex.ballybet.casino.lobby.data.model.cache.CustomsCache
import com.velnedex.ballybet.casino.lobby.data.model.cache.ResponsiveCache
import com.velnedex.ballybet.casino.lobby.data.model.cache.SettingsCache

object SettingsMapper {

    /**
     * A null responsive list stays null rather than becoming an empty list.
     */
    fun Settings.toSettingsCache() : SettingsCache =
        SettingsCache(
            adaptiveHeight = adaptiveHeight,
            arrows = arrows,
            autoplay = autoplay,
            autoplaySpeed = autoplaySpeed,
            dots = dots,
            draggable = draggable,
            infinite = infinite,
            pauseOnFocus = pauseOnFocus,
            pauseOnHover = pauseOnHover,
            slidesToScroll = slidesToScroll,
            slidesToShow = slidesToShow,
            swipeToSlide = swipeToSlide,
            swipe = swipe,
            responsive = responsive?.map { item ->
                item.toResponsiveCache()
            }
        )


    /**
     * This function is reachable only from toSettingsCache. The nested settings are converted
     * unconditionally, while customs stays null when absent.
     */
    private fun Responsive.toResponsiveCache() : ResponsiveCache =
        ResponsiveCache (
            breakpoint = breakpoint,
            customs = customs?.toCustomsCache(),
            settings = settings.toSettingsCache()
        )


    /**
     * A null size maps to a null size cache, and the enabled and itemsPerColumn values are copied
     * as they are.
     */
    fun Customs.toCustomsCache() : CustomsCache =
            CustomsCache(
                itemsPerColumn = itemsPerColumn,
                enabled = enabled,
                size = size?.toSizeCache()
            )

 fun CasinoGameSize.toSizeCache() : CasinoGameSizeCache =
     CasinoGameSizeCache(
       wide = wide,
         tall = tall
     )

}
