/*
 * Exposes Compose's layoutId modifier as an extension taking a String.
 */
package app.network3

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId as withLayoutId

fun Modifier.layoutId(layoutId: String): Modifier =
    this.withLayoutId(layoutId)
