package config

import app.config.ConfigRepository
import app.config2.GeoLocationConfiguration
import com.google.gson.Gson
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LinkGroupsMapperTest {
    private fun repository(json: String?): ConfigRepository {
        val configuration = json?.let { Gson().fromJson(it, GeoLocationConfiguration::class.java) }
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConfigRepository::class.java)) { _, method, _ ->
            if (method.name == "getBadgeState") configuration else throw UnsupportedOperationException(method.name)
        } as ConfigRepository
    }

    @Test
    fun eachPolygonBecomesItsPointsInOrder() {
        val json = """{"polygons":[
            {"jurisdictionName":"NJ","coordinates":[{"latitude":40.5,"longitude":-74.2},{"latitude":41.0,"longitude":-73.9}]},
            {"jurisdictionName":"PA","coordinates":[]}]}"""
        val groups = LinkGroupsMapper(repository(json)).buildLinkGroups()
        assertEquals(2, groups.size)
        assertEquals(listOf(40.5 to -74.2, 41.0 to -73.9), groups[0].map { it.latitude to it.longitude })
        assertTrue(groups[1].isEmpty())
    }

    @Test
    fun noConfigurationOrNoPolygonsGiveNoGroups() {
        assertTrue(LinkGroupsMapper(repository(null)).buildLinkGroups().isEmpty())
        assertTrue(LinkGroupsMapper(repository("{}")).buildLinkGroups().isEmpty())
    }
}
