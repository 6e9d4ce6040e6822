package com.velnedex.ballybet.ui.common

import androidx.annotation.StringRes

/**
 * A text for the UI, given as text or as a string resource.
 */
data class UXString(val text: String? = null, @StringRes val resourceId: Int? = null)
