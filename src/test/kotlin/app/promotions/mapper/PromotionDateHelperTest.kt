package app.promotions.mapper

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PromotionDateHelperTest {
    @Test
    fun aDateCountsAsSetUnlessMissingOrInMonthThirteen() {
        assertTrue(PromotionDateHelper.isValidDate("01/12/26"))
        assertFalse(PromotionDateHelper.isValidDate(null))
        assertFalse(PromotionDateHelper.isValidDate("01/13/26"))
    }
}
