/*
 * Hilt-injected promotions fragment that adds no behaviour beyond its generated base class.
 */
package com.velnedex.ballybet.casino.promotions.presentation

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PromotionsFragment : Hilt_PromotionsFragment() {
}
