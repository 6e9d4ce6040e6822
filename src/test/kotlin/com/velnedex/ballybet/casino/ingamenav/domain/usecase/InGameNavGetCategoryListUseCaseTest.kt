package com.velnedex.ballybet.casino.ingamenav.domain.usecase

import app.data.model.Result2
import com.velnedex.ballybet.casino.lobby.domain.exception.CasinoApiException
import datasource.InGameNavDataSource
import games.InGameNavCategoryEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InGameNavGetCategoryListUseCaseTest {
    private fun useCase(answer: Result2<List<InGameNavCategoryEntity>>) =
        InGameNavGetCategoryListUseCase(object : InGameNavDataSource {
            override suspend fun getCategories() = answer
            override suspend fun getSection(sectionId: String) = throw UnsupportedOperationException()
        })

    @Test
    fun categoriesArePassedOnAndAFailureIsThrown() = runBlocking {
        val slots = InGameNavCategoryEntity("1", "slots", "Slots", "/slots", listOf("native-*"))
        assertEquals(listOf(slots), useCase(Result2.Success(listOf(slots))).getCategoryList())
        try {
            useCase(Result2.Fail(RuntimeException("cache down"))).getCategoryList()
            fail("expected CasinoApiException")
        } catch (e: CasinoApiException) {
            assertEquals("cache down", e.message)
        }
    }
}
