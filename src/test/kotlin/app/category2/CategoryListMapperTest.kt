package app.category2

import app.data.model.BackgroundEntity
import app.data.model.CategoryEntity
import app.data.model.IconEntity
import com.velnedex.ballybet.casino.lobby.data.model.Background
import com.velnedex.ballybet.casino.lobby.data.model.Category
import com.velnedex.ballybet.casino.lobby.data.model.Icon
import com.velnedex.ballybet.casino.lobby.data.model.cache.CategoryCache
import com.velnedex.ballybet.casino.shared.data.mapper.ImageMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CategoryListMapperTest {
    private val mapper = CategoryListMapper(ImageMapper("https://cdn.test/", 2))

    @Test
    fun remoteCategoriesKeepOnlyNativeOnesAndBuildIconUrls() {
        val slots = Category(
            id = "1", name = "slots", title = "Slots", availability = listOf("web", "native-*"),
            icons = listOf(Icon("svg", "icons/scale-s%s/slots.svg")), url = "/slots",
            background = Background("red"), slug = "slots",
        )
        val webOnly = Category(id = "2", availability = listOf("web"))
        val noAvailability = Category(id = "3")

        val result = mapper.fromRemote(arrayOf(slots, webOnly, noAvailability), null)

        assertEquals(
            listOf(
                CategoryEntity(
                    "1", "slots", "Slots", listOf(IconEntity("https://cdn.test/icons/scale-s2/slots.svg")),
                    "/slots", BackgroundEntity("red"), "slots",
                )
            ),
            result.entity,
        )
    }

    @Test
    fun cachedCategoriesGetEmptyStringsAndAWhiteBackgroundForWhatIsMissing() {
        val cached = CategoryCache(id = "7", availability = listOf("native-*"))

        val result = mapper.fromCache(arrayOf(cached), null)

        assertEquals(listOf(CategoryEntity("7", "", "", null, "", BackgroundEntity("white"), "")), result.entity)
    }

    @Test
    fun noCategoriesGiveAnEmptySuccessAndErrorsAreWrapped() {
        assertTrue(mapper.fromRemote(null, null).entity.isEmpty())
        assertTrue(mapper.fromCache(null, null).entity.isEmpty())
        val error = IllegalStateException("down")
        assertEquals(error, mapper.toError(error).error)
    }
}
