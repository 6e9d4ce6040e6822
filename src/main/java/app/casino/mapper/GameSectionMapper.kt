/*
 * Turns casino game sections, from the cache or from a remote response, into one flat list of
 * visible SectionEntity items wrapped in Result2.Success. Both paths call SectionMapper.mapSection
 * with the same injected helpers and the configured application name. The remote path first
 * converts each section to its cache form, so both sources share one mapping. A null array yields
 * an empty list, not a failure.
 */
package app.casino.mapper

import app.data.model.Result2
import app.data.model.SectionEntity
import app.lobby.data.ExtraWrapper
import com.velnedex.ballybet.casino.lobby.data.model.CasinoGameSection
import com.velnedex.ballybet.casino.lobby.data.model.cache.CasinoGameSectionCache
import com.velnedex.ballybet.casino.shared.data.mapper.ImageMapper
import config.CasinoConfigApi
import datetime.DateUtil
import data.result.BaseMapper
import app.resources.util.SplitGameSectionUtil
import app.util2.FeatureGate

class GameSectionMapper(
    private val imageMapper: ImageMapper,
    private val visibilityUtil: FeatureGate,
    private val dateUtil: DateUtil,
    private val splitGameSectionUtil: SplitGameSectionUtil,
    private val casinoConfigurationAPI: CasinoConfigApi
) :
    BaseMapper<Array<CasinoGameSection>?, Array<CasinoGameSectionCache>?, List<SectionEntity>>() {

    /**
     * Wraps the throwable unchanged, without mapping or inspecting it.
     */
    override fun toError(
        error: Throwable
    ): Result2.Fail<List<SectionEntity>> = Result2.Fail(error)

    override fun fromCache(
        cache: Array<CasinoGameSectionCache>?,
        extra: Any?
    ): Result2.Success<List<SectionEntity>> {
        // The extra argument must be an ExtraWrapper, and a null value or any other type makes
        // this cast throw.
        val extraWrapper = extra as ExtraWrapper
        // Each cache section maps to a collection of entities, which is why the results are
        // flattened. The application name is read again for every section.
        val sections = cache?.map {
            SectionMapper.mapSection(
                cache = it,
                extra = extraWrapper,
                imageMapper = imageMapper,
                visibilityUtil = visibilityUtil,
                dateUtil = dateUtil,
                splitGameSectionUtil = splitGameSectionUtil,
                applicationName = casinoConfigurationAPI.appConfigurationName()
            )
        }?.flatten()?.filter { section ->
            section.isVisible
        } ?: emptyList()

        return Result2.Success(sections)
    }

    override fun fromRemote(
        remote: Array<CasinoGameSection>?,
        extra: Any?
    ): Result2.Success<List<SectionEntity>> {
        val extraWrapper = extra as ExtraWrapper
        val sectionEntities = remote?.map {
            SectionMapper.mapSection(
                cache = CasinoGameSectionCacheMapper.toCache(it),
                extra = extraWrapper,
                imageMapper = imageMapper,
                visibilityUtil = visibilityUtil,
                dateUtil = dateUtil,
                splitGameSectionUtil = splitGameSectionUtil,
                applicationName = casinoConfigurationAPI.appConfigurationName()
            )
        }
            ?.flatten()
            ?.filter {
                // Hidden sections are dropped here exactly as in fromCache, so both sources filter
                // identically.
                it.isVisible
            }
            ?: emptyList()

        return Result2.Success(sectionEntities)
    }

}
