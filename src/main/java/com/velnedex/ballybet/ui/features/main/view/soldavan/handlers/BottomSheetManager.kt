package com.velnedex.ballybet.ui.features.main.view.soldavan.handlers

import android.view.View
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import logging.Logger

/**
 * Bridges sheet callbacks to the three lambdas; registers itself on the sheet's behavior when
 * constructed, so bottomSheet must already sit in a layout that BottomSheetBehavior.from accepts.
 */
class BottomSheetManager(
    private val bottomSheet: ComposeView,
    private val onMenuVisibleAction: () -> Unit,
    private val onMenuInvisibleAction: () -> Unit,
    private val onMenuSlide: (Float) -> Unit
) : BottomSheetBehavior.BottomSheetCallback() {
    val bottomSheetBehavior: BottomSheetBehavior<ComposeView> by lazy {
        BottomSheetBehavior.from(bottomSheet)
    }

    init {
        bottomSheetBehavior.apply {
            isFitToContents = false
            halfExpandedRatio = MAX_SCROLL_BEFORE_CLOSE
            // Register this manager as a callback only once: the behavior adds a callback it
            // doesn't already hold
            addBottomSheetCallback(this@BottomSheetManager)
        }
    }

    /**
     * Makes the sheet visible; the caller then sets the state it opens in.
     */
    fun displayBottomSheet() {
        bottomSheet.visibility = View.VISIBLE
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        Logger.d("SoldaVan - Slide off set = $slideOffset")
        // The same 0.6 threshold is the half-expanded ratio set in init; offsets at or above it are not forwarded,
        // so onMenuSlide only sees values below 0.6.
        if (slideOffset < MAX_SCROLL_BEFORE_CLOSE) {
            onMenuSlide(slideOffset)
        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        Logger.d("SoldaVan - State : $newState")
        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                onMenuVisibleAction()
            }

            // Dragging, settling and any other state fall through with no call, so visibility
            // changes only fire on resting states.
            BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_HIDDEN -> {
                onMenuInvisibleAction()
            }
        }
    }

    companion object {
        private const val MAX_SCROLL_BEFORE_CLOSE = 0.6f
    }
}
