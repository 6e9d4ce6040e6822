package com.velnedex.ballybet.casino.lobby.domain.usecase

import app.data.model.BackgroundEntity
import app.data.model.CategoryEntity
import app.data.model.RemoteLastPlayedGameBarEntity
import app.data.model.Result2
import app.data.model.SectionEntity
import com.velnedex.ballybet.casino.lobby.domain.exception.CasinoApiException
import datasource.CategoryDataSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class GetCategoryListUseCaseTest {

    private fun source(result: Result2<List<CategoryEntity>>) = object : CategoryDataSource {
        override suspend fun getCategories() = result
        override suspend fun fetchSections(categoryAlias: String): Result2<List<SectionEntity>> = throw AssertionError()
        override suspend fun fetchLastPlayedGameBar(): RemoteLastPlayedGameBarEntity = throw AssertionError()
    }

    @Test
    fun givesTheCategoriesOrThrowsTheFailuresMessage() {
        val slots = CategoryEntity("1", "slots", "Slots", null, "/slots", BackgroundEntity("red"), "slots")
        assertEquals(listOf(slots), runBlocking { GetCategoryListUseCase(source(Result2.Success(listOf(slots))))() })

        val error = assertThrows(CasinoApiException::class.java) {
            runBlocking { GetCategoryListUseCase(source(Result2.Fail(IllegalStateException("offline"))))() }
        }
        assertEquals("offline", error.message)
    }
}
