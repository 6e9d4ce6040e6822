package dalnorio

import com.velnedex.ballybet.libraries.session_reminder.presentation.model.DalnoRioAction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DalnoRioActionsTest {
    @Test
    fun eachActionNameFromTheServerMapsToItsAction() {
        DalnoRioAction.entries.filter { it != DalnoRioAction.UNSUPPORTED }.forEach {
            assertEquals(it, parseAction(it.name))
        }
    }

    @Test
    fun unknownOrDifferentlyCasedNamesAreUnsupported() {
        assertEquals(DalnoRioAction.UNSUPPORTED, parseAction("logout"))
        assertEquals(DalnoRioAction.UNSUPPORTED, parseAction(""))
        assertEquals(DalnoRioAction.UNSUPPORTED, parseAction("OPEN_CASHIER"))
    }
}
