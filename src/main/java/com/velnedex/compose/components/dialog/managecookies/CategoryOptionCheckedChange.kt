/*
 * Adapts a two-argument checked-change callback into a one-argument switch handler by passing the
 * item's name as the first argument.
 */
package com.velnedex.compose.components.dialog.managecookies

import cookieconsent.CategoryOptionItem

internal class CategoryOptionCheckedChange(
    private val onCheckedChange: (String, Boolean) -> Unit,
    private val item: CategoryOptionItem,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        onCheckedChange(item.name, checked)
    }
}
