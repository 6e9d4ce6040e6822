package casino

import com.velnedex.ballybet.casino.contracts.navigation.CasinoTabType
import org.junit.Assert.assertEquals
import org.junit.Test

class CasinoTabMapperTest {
    @Test
    fun eachTabOpensItsOwnDestination() {
        assertEquals(
            listOf(HomeDestination.INSTANCE, PromotionsDestination.INSTANCE, LiveGamesDestination, TableGamesDestination),
            CasinoTabType.entries.map { it.toDestination() },
        )
    }
}
