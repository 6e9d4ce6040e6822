/*
 * Turns cached lobby sections into UI section entities. mapSection tests one section against an
 * ordered chain of conditions and the first match picks the entity kind. Each kind's layout comes
 * from createLayoutConfig, with SectionLayout.EmptySection(false) when the cache has no layout.
 * Game tiles come from toGame, which hands ordinary games to mapGame, and slides come from
 * toSlide. Tile dimensions come from toSizeSpec and the buckets in ExtraWrapper. The object keeps
 * no state of its own and reads only login state and feature flags from FeatureGate, so calls can
 * happen in any order.
 */
package app.casino.mapper

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import app.casino.sections.SectionMapperRules
import app.data.model.CarouselCustomsEntity
import app.data.model.CarouselSettings
import app.data.model.CarouselSize
import app.data.model.CasinoGamesCarouselEntity
import app.data.model.CasinoSlideEntity
import app.data.model.GameEntity
import app.data.model.GameSize
import app.data.model.SectionEntity
import app.data.model.SectionEntity.BannerEntity
import app.data.model.SectionEntity.BingoGamesWrapperEntity
import app.data.model.SectionEntity.BlueprintJackpotEntity
import app.data.model.SectionEntity.DFGSectionEntity
import app.data.model.SectionEntity.GamesWrapperEntity
import app.data.model.SectionEntity.InvisibleEntity
import app.data.model.SectionEntity.LegendaryJackpotEntity
import app.data.model.SectionEntity.PromotionsWrapperEntity
import app.data.model.SectionEntity.RedTigerJackpotEntity
import app.data.model.SectionEntity.SlideWrapperEntity
import app.data.model.SectionEntity.VideoBannerEntity
import app.data.model.SectionLayout
import datetime.DateUtil
import app.dfg.DfgConfiguration
import app.dfg.DfgIcon
import app.format.AmountFormatter
import app.theme.GameThemeConstants
import app.lobby.data.Bucket
import app.lobby.data.ExtraWrapper
import app.resources.util.ColorUtil
import app.resources.util.SplitGameSectionUtil
import com.velnedex.ballybet.casino.lobby.data.model.SectionStyle
import app.util2.FeatureGate
import app.bingo2.BingoInformation
import com.velnedex.ballybet.casino.lobby.data.model.cache.CasinoGameCache
import com.velnedex.ballybet.casino.lobby.data.model.cache.CasinoGameLayoutCache
import com.velnedex.ballybet.casino.lobby.data.model.cache.CasinoGameSectionCache
import com.velnedex.ballybet.casino.lobby.data.model.cache.CasinoGameSizeCache
import com.velnedex.ballybet.casino.lobby.data.model.cache.CasinoSlideCache
import com.velnedex.ballybet.casino.lobby.data.model.dfg.DfgIconType
import com.velnedex.ballybet.casino.lobby.data.model.dfg.DfgStatus
import com.velnedex.ballybet.casino.lobby.domain.entity.CasinoGameLayoutType
import com.velnedex.ballybet.casino.shared.data.mapper.ImageMapper
import games.jackpot.BlueprintJackpot
import games.jackpot.LegendaryJackpot
import games.jackpot.RedTigerJackpot
import jackpot.BalanceRequest
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * Maps API cache sections to UI entity sections.
 */
object SectionMapper {

    /**
     * Branch order decides the result, because a section that fits several conditions takes the
     * first one. For example, a jackpot-typed section whose games carry webComponentData becomes a
     * bingo section while the web-component feature is on. Every branch returns a one-element list
     * except the large split-games path, whose size is whatever splitGameSectionUtil.buildSections
     * returns. A section that matches nothing becomes a single InvisibleEntity.
     */
    fun mapSection(
        cache: CasinoGameSectionCache,
        extra: ExtraWrapper,
        imageMapper: ImageMapper,
        visibilityUtil: FeatureGate,
        dateUtil: DateUtil,
        splitGameSectionUtil: SplitGameSectionUtil,
        applicationName: String,
    ): List<SectionEntity> {
        // When layout is null, layoutType is null too, and each branch uses EmptySection(false)
        // instead of calling createLayoutConfig.
        val layout = cache.layout
        val layoutType = layout?.type
        val slides = cache.slides
        val videoUrl = cache.videoUrl
        val href = cache.href
        val image = cache.image
        return when {
            // One game with webComponentData is enough to make the whole section bingo, but only
            // while the web-component feature flag is on. This branch and the small split-games
            // branch are the only ones that drop games whose isVisible is false.
            cache.games?.firstOrNull { it.webComponentData != null } != null &&
                visibilityUtil.appConfig.features.isWebComponentEnabled() -> listOf(
                BingoGamesWrapperEntity(
                    title   = cache.title,
                    sectionId = cache.sectionId.orEmpty(),
                    entryId = cache.entryId.orEmpty(),
                    name    = cache.name.orEmpty(),
                    layout  = layout?.let { createLayoutConfig(it, extra, visibilityUtil, null) } ?: SectionLayout.EmptySection(false),
                    columns = extra.bucket.columns,
                    games   = cache.games
                        ?.map { toGame(it, extra, imageMapper, visibilityUtil, dateUtil, sectionId = cache.sectionId, sectionTitle = cache.title) }
                        ?.filter { it.isVisible }
                        ?.toMutableStateList() ?: createPlaceholderGames(extra.bucket.smallHeight)
                )
            )

            // Suggested games from extra replace the cached games whenever extra holds any.
            // Placeholders appear only when both sources are missing: an empty suggested list and
            // a null cache list. Invisible games are kept here.
            layoutType in CasinoGameLayoutType.SUGGESTED_GAMES.types -> listOf(
                GamesWrapperEntity(
                    title   = cache.title,
                    sectionId = cache.sectionId.orEmpty(),
                    entryId = cache.entryId.orEmpty(),
                    name    = cache.name.orEmpty(),
                    layout  = layout?.let { createLayoutConfig(it, extra, visibilityUtil, null) } ?: SectionLayout.EmptySection(false),
                    columns = extra.bucket.columns,
                    games   = when {
                        // Suggested games are mapped with this section's id and title, so their
                        // tiles report this section rather than wherever they came from.
                        extra.suggestedGames.isNotEmpty() -> extra.suggestedGames
                            .map { toGame(it, extra, imageMapper, visibilityUtil, dateUtil, sectionId = cache.sectionId, sectionTitle = cache.title) }
                            .toMutableStateList()
                        else -> cache.games
                            ?.map { toGame(it, extra, imageMapper, visibilityUtil, dateUtil, sectionId = cache.sectionId, sectionTitle = cache.title) }
                            ?.toMutableStateList() ?: createPlaceholderGames(extra.bucket.smallHeight)
                    }
                )
            )

            // Promotion sections take all their content from extra.promotions and extra.offers.
            // Any cached games are ignored.
            layoutType in CasinoGameLayoutType.OFFER_PROMOTION.types -> listOf(
                PromotionsWrapperEntity(
                    title   = cache.title,
                    sectionId = cache.sectionId.orEmpty(),
                    entryId = cache.entryId.orEmpty(),
                    name    = cache.name.orEmpty(),
                    layout  = layout?.let { createLayoutConfig(it, extra, visibilityUtil, null) } ?: SectionLayout.EmptySection(false),
                    columns = extra.bucket.columns,
                    promotions = extra.promotions.toMutableStateList(),
                    offers     = extra.offers.toMutableStateList()
                )
            )

            // Each jackpot name in the layout becomes one RedTigerJackpot whose first two fields
            // are empty strings. Display names are looked up in GameThemeConstants.jackpotNames,
            // and an unknown name maps to "". As a result, jackpots and jackpotNames keep the same
            // length and order. The logo path goes to scaledImageUrl with its %s unfilled.
            layoutType in CasinoGameLayoutType.RED_TIGER_JACKPOT.types -> listOf(
                RedTigerJackpotEntity(
                    title            = cache.title,
                    sectionId               = cache.sectionId.orEmpty(),
                    entryId          = cache.entryId.orEmpty(),
                    name             = cache.name.orEmpty(),
                    layout           = layout?.let { createLayoutConfig(it, extra, visibilityUtil, null) } ?: SectionLayout.EmptySection(false),
                    columns          = extra.bucket.columns,
                    games            = cache.games
                        ?.map { toGame(it, extra, imageMapper, visibilityUtil, dateUtil, sectionId = cache.sectionId, sectionTitle = cache.title) }
                        ?.toMutableStateList() ?: createPlaceholderGames(extra.bucket.smallHeight),
                    jackpots         = layout?.jackpots
                        ?.map { RedTigerJackpot("", "", it) }
                        ?.toMutableStateList() ?: SnapshotStateList(),
                    jackpotNames     = layout?.jackpots
                        ?.map { GameThemeConstants.jackpotNames[it] ?: "" } ?: emptyList(),
                    redTigerLogo     = imageMapper.scaledImageUrl("jackpots-v2/redTiger/logo/scale-s%s/redTiger.png"),
                )
            )

            // Blueprint sections pass the layout's jackpot names through unchanged, so
            // jackpotNames lines up index for index with the BlueprintJackpot list. The three icon
            // URLs always come in the same fixed order: royal, king, regal.
            layoutType in CasinoGameLayoutType.BLUEPRINT_JACKPOT.types -> listOf(
                BlueprintJackpotEntity(
                    title              = cache.title,
                    sectionId                 = cache.sectionId.orEmpty(),
                    entryId            = cache.entryId.orEmpty(),
                    name               = cache.name.orEmpty(),
                    layout             = layout?.let { createLayoutConfig(it, extra, visibilityUtil, null) } ?: SectionLayout.EmptySection(false),
                    columns            = extra.bucket.columns,
                    games              = cache.games
                        ?.map { toGame(it, extra, imageMapper, visibilityUtil, dateUtil, sectionId = cache.sectionId, sectionTitle = cache.title) }
                        ?.toMutableStateList() ?: createPlaceholderGames(extra.bucket.smallHeight),
                    jackpots           = layout?.jackpots
                        ?.map { BlueprintJackpot("", it) }
                        ?.toMutableStateList() ?: SnapshotStateList(),
                    jackpotNames       = layout?.jackpots ?: emptyList(),
                    blueprintLogo      = imageMapper.scaledImageUrl("jackpots-v2/blueprint/logo/scale-s%s/blueprint.png"),
                    jackpotIconList    = listOf(
                        imageMapper.scaledImageUrl("jackpots-v2/blueprint/icons/scale-s%s/royal.png"),
                        imageMapper.scaledImageUrl("jackpots-v2/blueprint/icons/scale-s%s/king.png"),
                        imageMapper.scaledImageUrl("jackpots-v2/blueprint/icons/scale-s%s/regal.png"),
                    ),
                )
            )

            // The legendary branch needs a block because the jackpot list is shared by two fields.
            // It also formats the week's payout total for display.
            layoutType in CasinoGameLayoutType.LEGENDARY_JACKPOT.types -> {
                // With no layout jackpots, the tier names from GameThemeConstants are used. A
                // legendary section therefore still gets jackpot entries when its layout lists
                // none.
                val jackpotNames = layout?.jackpots ?: GameThemeConstants.tierNames
                // Every payout field reads the Legendary entry of extra.jackpotExtras. If that
                // entry is missing, the count and both show flags are null and the total formats
                // as 0.0.
                listOf(
                    LegendaryJackpotEntity(
                        title                  = cache.title,
                        sectionId                     = cache.sectionId,
                        entryId                = cache.entryId.orEmpty(),
                        name                   = cache.name,
                        layout                 = layout?.let { createLayoutConfig(it, extra, visibilityUtil, null) } ?: SectionLayout.EmptySection(false),
                        columns                = extra.bucket.columns,
                        games                  = cache.games
                            ?.map { toGame(it, extra, imageMapper, visibilityUtil, dateUtil, sectionId = cache.sectionId, sectionTitle = cache.title) }
                            ?.toMutableStateList() ?: createPlaceholderGames(extra.bucket.smallHeight),
                        jackpots               = jackpotNames.map { LegendaryJackpot("", it) }.toMutableStateList(),
                        jackpotNames           = jackpotNames,
                        jackpotIconsList       = listOf(
                            imageMapper.scaledImageUrl("jackpots-v2/legendary/icons/scale-s%s/legendary.png"),
                            imageMapper.scaledImageUrl("jackpots-v2/legendary/icons/scale-s%s/grand.png"),
                            imageMapper.scaledImageUrl("jackpots-v2/legendary/icons/scale-s%s/major.png"),
                            imageMapper.scaledImageUrl("jackpots-v2/legendary/icons/scale-s%s/mini.png"),
                        ),
                        legendaryJackpotLogo   = imageMapper.scaledImageUrl("jackpots-v2/legendary/logo/scale-s%s/legendaryLogo.png"),
                        legendaryJackpotBackground = imageMapper.scaledImageUrl("jackpots-v2/legendary/background/scale-s%s/background.png"),
                        lastWeekPayoutCount    = extra.jackpotExtras?.get(BalanceRequest.Legendary.INSTANCE)?.lastWeekPayoutCount,
                        lastWeekPayoutTotal    = NumberFormat.getCurrencyInstance(extra.locale ?: Locale.ROOT).apply {
                            // The formatter uses extra's locale, or Locale.ROOT when there is
                            // none. It keeps that locale's currency unless a non-empty ISO code is
                            // supplied.
                            extra.jackpotExtras?.get(BalanceRequest.Legendary.INSTANCE)?.currencyIso?.takeIf { it.isNotEmpty() }?.let {
                                // Currency.getInstance throws IllegalArgumentException for a code
                                // it does not recognise, and nothing here catches it.
                                currency = Currency.getInstance(it)
                            }
                        }.format(extra.jackpotExtras?.get(BalanceRequest.Legendary.INSTANCE)?.lastWeekPayoutTotal ?: 0.0),
                        showLastWeekPayoutCount = extra.jackpotExtras?.get(BalanceRequest.Legendary.INSTANCE)?.showLastWeekPayoutCount,
                        showLastWeekPayoutTotal = extra.jackpotExtras?.get(BalanceRequest.Legendary.INSTANCE)?.showLastWeekPayoutTotal,
                    )
                )
            }

            // SectionMapperRules decides whether the section is a split-games section. If
            // splitGameSectionUtil judges the game list large, the whole cache goes to
            // buildSections, which may produce more than one section entity.
            SectionMapperRules.hasSplitGames(cache) -> if (splitGameSectionUtil.isLargeGameList(cache.games.orEmpty())) {
                splitGameSectionUtil.buildSections(cache, extra, imageMapper, visibilityUtil, dateUtil)
            } else {
                // A short list stays in one games section. Invisible games are filtered out, and
                // placeholders are used when the game list is null.
                listOf(
                    GamesWrapperEntity(
                        title   = cache.title,
                        sectionId = cache.sectionId.orEmpty(),
                        entryId = cache.entryId.orEmpty(),
                        name    = cache.name.orEmpty(),
                        layout  = layout?.let { createLayoutConfig(it, extra, visibilityUtil, null) } ?: SectionLayout.EmptySection(false),
                        columns = extra.bucket.columns,
                        games   = cache.games
                            ?.map { toGame(it, extra, imageMapper, visibilityUtil, dateUtil, sectionId = cache.sectionId, sectionTitle = cache.title) }
                            ?.filter { it.isVisible }
                            ?.toMutableStateList() ?: createPlaceholderGames(extra.bucket.smallHeight)
                    )
                )
            }

            // Slides become a slide section only when the section has no games and is not of DFG
            // type. A DFG section with slides falls through to the later branches instead.
            !slides.isNullOrEmpty() && (cache.games.isNullOrEmpty() && layoutType !in CasinoGameLayoutType.DYNAMIC_DFG.types) -> listOf(
                SlideWrapperEntity(
                    title   = cache.title,
                    sectionId = cache.sectionId.orEmpty(),
                    entryId = cache.entryId.orEmpty(),
                    name    = cache.name.orEmpty(),
                    layout  = layout?.let { createLayoutConfig(it, extra, visibilityUtil, null) } ?: SectionLayout.EmptySection(false),
                    columns = extra.bucket.columns,
                    slides  = slides.map { toSlide(it, extra, imageMapper, layoutType, cache.name) }
                )
            )

            // This is the only branch that passes a URL to createLayoutConfig, where a video
            // banner uses it to choose its height. The stored video URL is
            // imageMapper.imageBaseUrl joined with the cached value.
            !videoUrl.isNullOrEmpty() -> listOf(
                VideoBannerEntity(
                    title    = cache.title,
                    sectionId       = cache.sectionId.orEmpty(),
                    entryId  = cache.entryId.orEmpty(),
                    name     = cache.name.orEmpty(),
                    layout   = layout?.let { createLayoutConfig(it, extra, visibilityUtil, videoUrl) } ?: SectionLayout.EmptySection(false),
                    columns  = extra.bucket.columns,
                    href     = href.orEmpty(),
                    image    = imageMapper.sectionImageUrl(extra, image, layoutType).orEmpty(),
                    videoUrl = AmountFormatter.concat(
                        imageMapper.imageBaseUrl,
                        videoUrl
                    ),
                    applicationName = applicationName,
                )
            )

            // A plain banner needs both a link and an image. Because this check comes after the
            // video branch, any section with a non-empty videoUrl has already become a video
            // banner.
            !href.isNullOrEmpty() && !image.isNullOrEmpty() && videoUrl.isNullOrEmpty() -> listOf(
                BannerEntity(
                    title   = cache.title,
                    sectionId = cache.sectionId.orEmpty(),
                    entryId = cache.entryId.orEmpty(),
                    name    = cache.name.orEmpty(),
                    layout  = layout?.let { createLayoutConfig(it, extra, visibilityUtil, null) } ?: SectionLayout.EmptySection(false),
                    columns = extra.bucket.columns,
                    href    = href,
                    image   = imageMapper.sectionImageUrl(extra, image, layoutType).orEmpty(),
                )
            )

            // This branch sits after the video and banner checks, so a DFG-typed section that has
            // a video URL, or a link plus an image, becomes a banner instead.
            layoutType in CasinoGameLayoutType.DYNAMIC_DFG.types -> {
                // loggedIn comes from whether any DFG configuration was delivered, not from the
                // session's login state.
                val hasDfgConfiguration = extra.dfgConfiguration.isNotEmpty()
                // DFG games stay null when the cache has none. Unlike the other game sections,
                // this one gets no placeholder tiles.
                val dfgGames = cache.games
                    ?.map {
                        // sectionId and sectionTitle are not passed, so every DFG tile keeps their
                        // empty-string defaults.
                        toGame(
                            cache                = it,
                            buckets              = extra,
                            imageMapper          = imageMapper,
                            visibilityUtil       = visibilityUtil,
                            dateUtil             = dateUtil,
                            isDfg                = true,
                            dfgConfiguration     = extra.dfgConfiguration,
                        )
                    }
                    ?.toMutableStateList()

                // Slides are mapped with the same layout type and name as slide sections. The DFG
                // section can therefore carry both games and slides.
                listOf(
                    DFGSectionEntity(
                        title                  = cache.title,
                        sectionId                     = cache.sectionId.orEmpty(),
                        entryId                = cache.entryId.orEmpty(),
                        name                   = cache.name.orEmpty(),
                        layout                 = layout?.let { createLayoutConfig(it, extra, visibilityUtil, null) } ?: SectionLayout.EmptySection(false),
                        columns                = extra.bucket.columns,
                        href                   = cache.href,
                        games                  = dfgGames,
                        slides                 = cache.slides?.map { toSlide(it, extra, imageMapper, layoutType, cache.name) },
                        style                  = cache.style?.let { SectionStyle() },
                        loggedIn               = hasDfgConfiguration,
                        isDfgFeatureEnabled    = visibilityUtil.appConfig.features.isProgressiveDfgEnabled(),
                    )
                )
            }

            else -> listOf(InvisibleEntity(SectionLayout.EmptySection(false)))
        }
    }

    /**
     * Creates a [SectionLayout] from a [CasinoGameLayoutCache].
     */
    fun createLayoutConfig(
        cache: CasinoGameLayoutCache,
        buckets: ExtraWrapper,
        visibilityUtil: FeatureGate,
        url: String?,
    ): SectionLayout {
        // Whether a section is visible depends on the current session: logged-in users get the
        // layout's show.loggedIn flag and others get show.loggedOut. A missing show block hides
        // the section in both states.
        val visibility = when (visibilityUtil.appConfig.session.isLoggedIn().value) {
            true -> cache.show?.loggedIn ?: false
            false -> cache.show?.loggedOut ?: false
        }
        // A carousel block in the layout takes precedence over the layout type, so any layout that
        // has one becomes a custom carousel.
        val carouselCache = cache.carousel
        val sizeCache = carouselCache?.customs?.size
        val carouselIsWide = if (sizeCache == null) false else sizeCache.wide
        // After the carousel check, layout types are tested in a fixed order. Anything unmatched
        // becomes a DefaultTile that carries only visibility.
        return when {
            carouselCache != null -> SectionLayout.Carousel(
                isVisible  = visibility,
                headerEnabled = false,
                carousel   = CasinoGamesCarouselEntity(
                    withHover = carouselCache.withHover,
                    customs  = carouselCache.customs?.let { customs ->
                        val rows = customs.itemsPerColumn?.coerceAtMost(3) ?: 3
                        // Rows come from itemsPerColumn, capped at 3 and defaulting to 3. The cap
                        // applies only from above, so a value of 0 gives a height of 8. For
                        // example, a small height of 100 with 3 rows gives 300 + 4 × 8 = 332. A
                        // wide carousel takes half the bucket's columns through integer division,
                        // so 5 columns become 2.
                        CarouselCustomsEntity(
                            enabled       = customs.enabled,
                            numberOfRows  = rows,
                            // Rows of small tiles plus an 8 spacing before, between and after them
                            size          = CarouselSize(
                                height = (buckets.bucket.smallHeight * rows).toFloat() + (rows + 1) * 8,
                                width  = if (customs.size?.wide == true) buckets.bucket.columns / 2 else buckets.bucket.columns,
                            ),
                        )
                    },
                    settings = carouselCache.settings?.let { settings ->
                        CarouselSettings(slidesToShow = settings.slidesToShow, interval = settings.autoplaySpeed, enabled = settings.autoplay)
                    },
                ),
                peekNextItem = false,
            )
            // Suggested games use one row of small tiles across all columns. Positionally,
            // CarouselSettings(2, 0, false) means 2 slides to show, an interval of 0 and autoplay
            // off.
            cache.type in CasinoGameLayoutType.SUGGESTED_GAMES.types -> {
                val carousel = CasinoGamesCarouselEntity(
                    customs = CarouselCustomsEntity(
                        enabled       = true,
                        numberOfRows  = 1,
                        size = CarouselSize(height = buckets.bucket.smallHeight.toFloat(), width = buckets.bucket.columns),
                    ),
                    settings = CarouselSettings(2, 0, false),
                )
                // peekNextItem is true here and for offers, but false for custom and DFG
                // carousels.
                SectionLayout.Carousel(isVisible = visibility, headerEnabled = false, carousel = carousel, peekNextItem = true)
            }
            // Offers and promotions use a single row at the bucket's wide height and half its
            // columns. For example, 4 columns give a width of 2.
            cache.type in CasinoGameLayoutType.OFFER_PROMOTION.types -> {
                val carousel = CasinoGamesCarouselEntity(
                    customs = CarouselCustomsEntity(
                        enabled       = true,
                        numberOfRows  = 1,
                        size = CarouselSize(height = buckets.bucket.wideHeight.toFloat(), width = buckets.bucket.columns / 2),
                    ),
                    settings = CarouselSettings(2, 0, false),
                )
                SectionLayout.Carousel(isVisible = visibility, headerEnabled = false, carousel = carousel, peekNextItem = true)
            }
            // Slide banners take their height from the slide-banner bucket's small height. They
            // pass it as an Int, while the hero and video banners convert theirs to Float.
            cache.type in CasinoGameLayoutType.SLIDE_BANNER.types -> SectionLayout.Slide(
                height     = buckets.slideBannerBucket.smallHeight,
                isVisible  = visibility,
            )
            // A hero banner is sized from the large-banner bucket. A null className becomes "".
            cache.type in CasinoGameLayoutType.HERO_BANNER.types -> SectionLayout.HeroBanner(
                isVisible   = visibility,
                height      = buckets.largeBannerBucket.smallHeight.toFloat(),
                className   = cache.className ?: "",
            )
            // A video banner uses the first video bucket whose videoTileType appears anywhere in
            // the URL. For example, a URL containing "tall" picks a bucket typed "tall" if that
            // bucket comes first. If there is no URL or no bucket matches, the bucket's small
            // height is used.
            cache.type in CasinoGameLayoutType.VIDEO_BANNER.types -> SectionLayout.HeroBanner(
                isVisible   = visibility,
                height      = when (url) {
                    null -> buckets.bucket.smallHeight
                    else -> buckets.videoBuckets.firstOrNull { url.contains(it.videoTileType) }?.videoHeight ?: buckets.bucket.smallHeight
                }.toFloat(),
                className   = cache.className.orEmpty(),
            )
            // Large and small banners produce the same Banner layout and set no height here.
            cache.type in CasinoGameLayoutType.LARGE_BANNER.types || cache.type in CasinoGameLayoutType.SMALL_BANNER.types -> SectionLayout.Banner(
                className   = cache.className.orEmpty(),
                isVisible   = visibility,
            )
            // A DFG layout pairs a slide strip at slide-banner height with a one-row carousel at
            // the bucket's tall height. The carousel shows 3 slides with autoplay off. Both parts
            // share the section's visibility.
            cache.type in CasinoGameLayoutType.DYNAMIC_DFG.types -> SectionLayout.DFG(
                slideLayout = SectionLayout.Slide(isVisible = visibility, height = buckets.slideBannerBucket.smallHeight),
                gamesLayout = SectionLayout.Carousel(
                    isVisible = visibility,
                    headerEnabled = false,
                    carousel  = CasinoGamesCarouselEntity(
                        customs = CarouselCustomsEntity(
                            enabled       = true,
                            numberOfRows  = 1,
                            size = CarouselSize(
                                width  = when {
                                    carouselIsWide -> buckets.bucket.columns / 2
                                    else           -> buckets.bucket.columns
                                },
                                height = buckets.bucket.tallHeight.toFloat(),
                            ),
                        ),
                        settings = CarouselSettings(3, 0, false),
                    ),
                    peekNextItem = false,
                ),
                isVisible = visibility,
            )
            else -> SectionLayout.DefaultTile(isVisible = visibility)
        }
    }

    /**
     * Height checks tall before wide, so a size flagged both tall and wide gets tallHeight with a
     * width of 2. Width is 2 columns only for wide sizes; every other size, tall ones included,
     * spans 1.
     */
    fun CasinoGameSizeCache.toSizeSpec(bucket: Bucket): GameSize = GameSize(
        height = when {
            this.tall -> bucket.tallHeight.toFloat()
            this.wide -> bucket.wideHeight.toFloat()
            else      -> bucket.smallHeight.toFloat()
        },
        width  = when {
            this.wide -> 2
            else      -> 1
        },
    )

    /**
     * The slide's image is resolved against the section type, and its colour is parsed from the
     * cached string. The name field gets whatever the caller passes as sectionTitle; mapSection
     * passes the section's name.
     */
    fun toSlide(
        cache: CasinoSlideCache,
        buckets: ExtraWrapper,
        imageMapper: ImageMapper,
        sectionType: String?,
        sectionTitle: String?,
    ): CasinoSlideEntity = CasinoSlideEntity(
        image               = imageMapper.sectionImageUrl(buckets, cache.image, sectionType),
        representativeColor = ColorUtil.parseColor(cache.representativeColor),
        link                = cache.link,
        bucketType          = cache.bucketType,
        name                = sectionTitle,
    )

    /**
     * A tile becomes one of three kinds. DFG tiles are chosen only by the isDfg argument. Bingo
     * tiles need webComponentData and the web-component flag. Every other game goes to mapGame,
     * which marks it as not visible in search.
     */
    fun toGame(
        cache: CasinoGameCache,
        buckets: ExtraWrapper,
        imageMapper: ImageMapper,
        visibilityUtil: FeatureGate,
        dateUtil: DateUtil,
        isDfg: Boolean = false,
        dfgConfiguration: List<DfgConfiguration> = emptyList(),
        sectionId: String? = "",
        sectionTitle: String? = "",
    ): GameEntity {
        // A DFG game whose configuration is IN_PROGRESS shows its weekly image pattern, but only
        // while the progressive DFG feature is on. Every other case uses the game's normal image
        // URL.
        val getImageUrl: (CasinoGameCache) -> String? = {
            when {
                isDfg ->
                    if (dfgConfiguration.firstOrNull { dfgConfig -> dfgConfig.evlaRia == it.evlaRia }?.status == DfgStatus.IN_PROGRESS &&
                        visibilityUtil.appConfig.features.isProgressiveDfgEnabled())
                        imageMapper.scaledImageUrl(it.dfgWeeklyImgUrlPattern.orEmpty())
                    else
                        imageMapper.gameImageUrl(buckets, it)

                else -> imageMapper.gameImageUrl(buckets, it)
            }
        }
        return when {
            isDfg -> {
                // Each lookup takes the first configuration whose evlaRia matches the game.
                // Duplicate entries are ignored, and a game with no entry is neither available nor
                // in progress.
                val isDfgGameEnable = dfgConfiguration.firstOrNull { dfgConfig -> dfgConfig.evlaRia == cache.evlaRia }?.status == DfgStatus.AVAILABLE
                val isInProgress = dfgConfiguration.firstOrNull { dfgConfig -> dfgConfig.evlaRia == cache.evlaRia }?.status == DfgStatus.IN_PROGRESS
                val image = getImageUrl(cache)
                val summary = dfgConfiguration.firstOrNull { dfgConfig -> dfgConfig.evlaRia == cache.evlaRia }?.summary
                // Today counts as played only when the summary has an entry for its currentDay
                // with played == true. A missing summary or missing entry counts as not played, so
                // the play button is shown.
                val isPlayedToday = summary?.daysPlayed
                    ?.firstOrNull { dfgDaysPlayed -> dfgDaysPlayed.day == summary?.currentDay }
                    ?.played == true
                // The time until end of day is computed only for a game that is in progress and
                // already played today. Otherwise the field is an empty string.
                GameEntity.DfgGameEntity(
                    title = cache.title.orEmpty(),
                    name = cache.name,
                    evlaRia = cache.evlaRia,
                    size = cache.size?.toSizeSpec(buckets.bucket) ?: GameSize(buckets.bucket.smallHeight.toFloat(), 1),
                    demoUrl = cache.demoUrl,
                    realUrl = cache.realUrl,
                    representativeColor = cache.representativeColor?.let { ColorUtil.parseColor(it) },
                    fullImageUrl = image,
                    isVisible = visibilityUtil.canShow(cache.loggedOutImgUrlPattern),
                    sectionTitle = sectionTitle,
                    sectionId = sectionId,
                    jackpot = null,
                    dfgIcons = buckets.dfgBucket.dfgPositions.mapIndexed { index, dfgPosition ->
                        DfgIcon(
                            top  = dfgPosition.row.toFloat(),
                            left = dfgPosition.column.toFloat(),
                            iconType = summary?.daysPlayed?.getOrNull(index)?.let { day ->
                                when {
                                    // Icon i shows day i of daysPlayed, with played taking
                                    // precedence over today and today over future. For example, a
                                    // day marked both today and played shows PLAYED. A day with no
                                    // flags set, or a position beyond the end of the list, shows
                                    // MISSED.
                                    day.played == true -> DfgIconType.PLAYED
                                    day.today == true  -> DfgIconType.OPEN
                                    day.future == true -> DfgIconType.CLOSED
                                    else               -> DfgIconType.MISSED
                                }
                            } ?: DfgIconType.MISSED,
                        )
                    },
                    isInProgress = isInProgress,
                    isAvailable = isDfgGameEnable,
                    mfgEarnedPicks = summary?.mfgEarnedPicks ?: 0,
                    shouldShowPlayButton = !isPlayedToday,
                    daysLeftInCurrentMonth = dateUtil.getDaysLeftInMonth(),
                    dfgWinners = dfgConfiguration.firstOrNull { dfgConfig -> dfgConfig.evlaRia == cache.evlaRia }?.winnersDetails,
                    formattedTimeUntilEndOfDay = if (isInProgress && isPlayedToday) dateUtil.getTimeUntilEndOfDay() else "",
                )
            }
            // This uses the same test that sends a section down the bingo branch in mapSection, so
            // every game with web-component data in such a section becomes a bingo tile.
            cache.webComponentData != null && visibilityUtil.appConfig.features.isWebComponentEnabled() -> {
                val image = getImageUrl(cache)
                val attributes = cache.webComponentData?.attributes
                // Attribute values that are not Strings are treated as missing, and the cover
                // colour defaults to "rgb(0,0,0)".
                val coverColor = attributes?.get("covercolor") as? String ?: "rgb(0,0,0)"
                // A missing or non-String stream attribute leaves the stream URL empty.
                val streamUrl = attributes?.get("stream") as? String ?: ""
                // A bingo tile takes its section title and id from the game cache itself, not from
                // the sectionId and sectionTitle arguments. Apart from the cover colour and stream
                // URL, its bingo information is fixed.
                GameEntity.BingoGameEntity(
                    title = cache.title.orEmpty(),
                    name = cache.name,
                    evlaRia = cache.evlaRia,
                    size = cache.size?.toSizeSpec(buckets.bucket) ?: GameSize(buckets.bucket.smallHeight.toFloat(), 1),
                    demoUrl = cache.demoUrl,
                    realUrl = cache.realUrl,
                    representativeColor = cache.representativeColor?.let { ColorUtil.parseColor(it) },
                    fullImageUrl = image,
                    isVisible = visibilityUtil.canShow(cache.loggedOutImgUrlPattern),
                    sectionTitle = cache.sectionTitle,
                    sectionId = cache.sectionId,
                    jackpot = null,
                    bingoInformation = BingoInformation("", "", "", "-", "", coverColor, false, false, streamUrl),
                )
            }
            else -> mapGame(cache, buckets, imageMapper, visibilityUtil, false)
        }
    }

    /**
     * An ordinary game tile: the game's own image, size from the bucket, shown as [canShow]
     * decides for its logged-out image.
     */
    fun mapGame(
        cache: CasinoGameCache,
        buckets: ExtraWrapper,
        imageMapper: ImageMapper,
        visibilityUtil: FeatureGate,
        isVisibleInSearch: Boolean,
    ): GameEntity = GameEntity.CasinoGameEntity(
        title = cache.title.orEmpty(),
        name = cache.name,
        evlaRia = cache.evlaRia,
        size = cache.size?.toSizeSpec(buckets.bucket) ?: GameSize(buckets.bucket.smallHeight.toFloat(), 1),
        demoUrl = cache.demoUrl,
        realUrl = cache.realUrl,
        representativeColor = cache.representativeColor?.let { ColorUtil.parseColor(it) },
        fullImageUrl = imageMapper.gameImageUrl(buckets, cache),
        isVisible = visibilityUtil.canShow(cache.loggedOutImgUrlPattern),
        isVisibleInSearch = isVisibleInSearch,
        sectionTitle = cache.sectionTitle,
        sectionId = cache.sectionId,
    )

    /**
     * Blank small tiles that stand in a section whose games are not known, so the section keeps
     * its place and height until its games arrive.
     */
    private fun createPlaceholderGames(height: Int): SnapshotStateList<GameEntity> =
        List(PLACEHOLDER_GAMES) {
            // Each placeholder is marked visible, so it survives the isVisible filters, and hidden
            // from search, so searches do not list it.
            GameEntity.CasinoGameEntity(
                title = "",
                size = GameSize(height.toFloat(), 1),
                isVisible = true,
                isVisibleInSearch = false,
            )
        }.toMutableStateList()

    /**
     * Every section without a game list shows this many placeholder tiles.
     */
    private const val PLACEHOLDER_GAMES = 4
}
