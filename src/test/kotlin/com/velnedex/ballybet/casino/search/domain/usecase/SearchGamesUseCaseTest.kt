package com.velnedex.ballybet.casino.search.domain.usecase

import app.data.model.GameEntity
import app.data.model.Result2
import com.velnedex.ballybet.casino.search.domain.exception.SearchQueryException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import searchsource.SearchDataSource

@RunWith(RobolectricTestRunner::class)
class SearchGamesUseCaseTest {
    private fun useCase(answer: Result2<List<GameEntity.CasinoGameEntity>>) = SearchGamesUseCase(object : SearchDataSource {
        override suspend fun search(query: String) = answer
    })

    private val rainbow = GameEntity.CasinoGameEntity(title = "Rainbow Riches", name = "rainbow", isVisible = true, isVisibleInSearch = true)

    @Test
    fun aQueryWithNoMatchesIsAnnouncedAndMatchesAreNot() = runBlocking {
        val empty = useCase(Result2.Success(emptyList()))
        val announced = async(start = CoroutineStart.UNDISPATCHED) { withTimeoutOrNull(1_000) { empty.searchFlow.first() } }
        assertEquals(emptyList<GameEntity.CasinoGameEntity>(), empty.searchGames("zzz"))
        assertEquals("zzz", announced.await())

        val found = useCase(Result2.Success(listOf(rainbow)))
        val silent = async(start = CoroutineStart.UNDISPATCHED) { withTimeoutOrNull(200) { found.searchFlow.first() } }
        assertEquals(listOf(rainbow), found.searchGames("rain"))
        assertNull(silent.await())
    }

    @Test
    fun aFailedLookupIsThrownWithItsMessage() = runBlocking {
        try {
            useCase(Result2.Fail(IllegalStateException("search down"))).searchGames("rain")
            fail("expected SearchQueryException")
        } catch (e: SearchQueryException) {
            assertEquals("search down", e.message)
        }
    }
}
