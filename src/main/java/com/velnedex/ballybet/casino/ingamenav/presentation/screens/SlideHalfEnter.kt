/*
 * Returns half the given size using integer division, so 401 gives 200.
 */
package com.velnedex.ballybet.casino.ingamenav.presentation.screens

class SlideHalfEnter: (Int) -> Int {
    override fun invoke(fullSize: Int): Int = fullSize/2
}
