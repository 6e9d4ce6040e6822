package preferences

import com.velnedex.ballybet.core.navigation.models.VerticalType

/**
 * The vertical (casino or sports) the user last chose.
 */
interface VerticalTypeSource {
    fun setVertical(vertical: VerticalType)

    fun getVertical(): VerticalType?
}
