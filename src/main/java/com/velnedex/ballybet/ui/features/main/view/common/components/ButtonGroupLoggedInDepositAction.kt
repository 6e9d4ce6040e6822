/*
 * A no-argument callback that sends BALANCE_CLICK to the header listener and does nothing when the
 * listener is null.
 */
package com.velnedex.ballybet.ui.features.main.view.common.components

import com.velnedex.ballybet.ui.features.main.view.common.NavHeaderView

internal class ButtonGroupLoggedInDepositAction(private val actionListener: NavHeaderView.NavHeaderActionListener?) : () -> Unit {
    override fun invoke() {
        actionListener?.handleAction(NavHeaderView.ActionType.BALANCE_CLICK)
    }
}
