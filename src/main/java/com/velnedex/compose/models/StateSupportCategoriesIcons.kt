package com.velnedex.compose.models

import androidx.annotation.DrawableRes
import com.velnedex.compose.R

/**
 * The icon of each vertical a state supports, looked up by the vertical's name in upper case.
 */
enum class StateSupportCategoriesIcons(@param:DrawableRes val iconRes: Int) {
    CASINO(R.drawable.ic_vertical_casino),
    SPORTS(R.drawable.ic_vertical_sports)
}
