/*
 * Returns half the given size, rounding down, like SlideHalfEnter.
 */
package com.velnedex.ballybet.casino.ingamenav.presentation.screens

class SlideHalfExit: (Int) -> Int {
    override fun invoke(fullSize: Int): Int = fullSize/2
}
