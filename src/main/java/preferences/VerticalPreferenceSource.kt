package preferences

import com.velnedex.ballybet.core.navigation.models.VerticalType

/**
 * Whether each vertical is switched on.
 */
interface VerticalPreferenceSource {
    fun isVerticalEnabled(verticalType: VerticalType): Boolean

    fun setVerticalEnabled(verticalType: VerticalType, enabled: Boolean)
}
