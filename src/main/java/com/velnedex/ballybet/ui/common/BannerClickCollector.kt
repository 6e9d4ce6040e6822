package com.velnedex.ballybet.ui.common

import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.login.event.LoginFlowEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Only SoldaVanMenuNavEvent values collapse the bottom sheet, and all other emitted values are
 * ignored.
 */
internal class BannerClickCollector<T>(private val activity: BaseVerticalActivity) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as? LoginFlowEvent.SoldaVanMenuNavEvent)
            ?.let {
                activity.bottomSheetManager.bottomSheetBehavior.state =
                    BottomSheetBehavior.STATE_COLLAPSED
            } ?: Unit
    }
}
