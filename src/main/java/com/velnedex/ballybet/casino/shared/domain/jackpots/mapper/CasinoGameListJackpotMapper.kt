package com.velnedex.ballybet.casino.shared.domain.jackpots.mapper

import mapper.GameListJackpotMapper
import app.sdk.SdkServices
import jackpots.JackpotsProviderContract
import app.data.model.GameEntity.CasinoGameEntity
import games.jackpot.RegularJackpot
import jackpot.JackpotInfo
import androidx.compose.runtime.snapshots.SnapshotStateList
import java.text.NumberFormat
import java.util.Currency

class CasinoGameListJackpotMapper(
    private val jackpotsProvider: JackpotsProviderContract,
    private val sdk: SdkServices
): GameListJackpotMapper {

    val indexesByKey: MutableMap<String, MutableList<Int>> = mutableMapOf()

    /**
     * Match gamelist keys with returned jackpot keys and add jackpot content, where available, to the correct indices
     */
    suspend fun addJackpotsToGameList(
        elements: SnapshotStateList<CasinoGameEntity>
    ) {
        // Cleared on every call so indices from an earlier list cannot point into the current one.
        indexesByKey.clear()
        val jackpots = jackpotsProvider.getAllJackpotsMap()
        // LinkedHashMap keeps keys in first-seen order, so updates run in list order. One jackpot
        // key can match several games, e.g. name "x" at indices 2 and 7 gives x -> [2, 7].
        val matchedIndexes = LinkedHashMap<String, MutableList<Int>>()
        elements.forEachIndexed { index, casinoGameEntity ->
            val key = casinoGameEntity.name
            // Games with no name, or with a name that has no jackpot, are left untouched.
            if (key != null && jackpots.containsKey(key)) {
                val indices = matchedIndexes[key]
                if (indices != null) {
                    indices.add(index)
                } else {
                    matchedIndexes[key] = mutableListOf(index)
                }
            }
        }
        indexesByKey.putAll(matchedIndexes)
        indexesByKey.forEach { (key, indices) ->
            applyFormattedAmounts(elements, indices, jackpots[key])
        }
    }

    fun applyFormattedAmounts(
        elements: SnapshotStateList<CasinoGameEntity>,
        indices: List<Int>,
        jackpot: JackpotInfo?
    ) {
        indices.forEach {
            // A null jackpot still rewrites the entry, with null jackpot assets.
            val jackpotAssets = if (jackpot != null) {
                val locale = sdk.configurationApi.locale()
                val formattedJackpot = NumberFormat.getCurrencyInstance(locale).apply {
                    // The amount uses the configured locale for layout but the jackpot's own
                    // currency code, which must be a valid ISO code or getInstance throws.
                    currency = Currency.getInstance(jackpot.currencyIso)
                }.format(jackpot.currentValue)
                RegularJackpot(formattedJackpot, jackpot.gameName)
            } else {
                null
            }
            // Assigning through the index replaces the element, so Compose sees the change in the
            // snapshot list.
            elements[it] = elements[it].withJackpot(jackpotAssets)
        }
    }

}
