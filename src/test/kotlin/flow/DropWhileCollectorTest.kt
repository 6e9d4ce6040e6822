package flow

import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DropWhileCollectorTest {
    @Test
    fun leadingMatchesAreDroppedAndEverythingFromTheFirstMissPasses() = runBlocking {
        val values = DropWhileCollector(flowOf(1, 2, 5, 1, 6)) { it < 3 }.toList()
        assertEquals(listOf(5, 1, 6), values)
    }
}
