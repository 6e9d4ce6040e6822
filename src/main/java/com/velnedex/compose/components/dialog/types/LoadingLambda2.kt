/*
 * Draws a loading dialog body from a captured logo URL and message. When the incoming flags allow
 * it, the group is skipped; otherwise one column layout node is emitted holding a logo image, a
 * spinner and a text block. Unlike the other lambdas here, the Int argument is read rather than
 * ignored.
 */
package com.velnedex.compose.components.dialog.types

import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.h_2
import androidx.compose.foundation.layout.p_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import com.velnedex.compose.components.dialog.components.content.DialogTextWrapper
import com.velnedex.compose.components.dialog.components.image.LogoImageWrapper
import com.velnedex.compose.components.loadingSpinner
import com.velnedex.compose.theme.AppTheme
import content.DialogBody
import content.DialogContent

internal class LoadingLambda2(
    private val logoUrl: String,
    private val message: String
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {

        // Skipping happens only when the bits selected by 0xb equal 2 and the composer is
        // skipping. For example, changed = 2 gives 2 and may skip, while changed = 3 gives 3 and
        // always takes the else branch.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val companion = Modifier
            val modifier = PaddingKt.f(p_2.r(companion, null, 3), AppTheme.contentPadding)
            val horizontalAlignment: b0.e_2.a_2 = b0.c_2.a_2.n
            // The column policy lays children out in emission order, so reordering the three calls
            // below reorders them on screen.
            val measurePolicy: ColumnMeasurePolicy =
                h_2.a(androidx.compose.foundation.layout.d_2.d, horizontalAlignment, composer, 54)
            val compositeKeyHash = composer.currentCompositeKeyHash
            val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val materialized = ComposedModifierKt.c(composer, modifier)
            val factory: () -> ComposeUiNode = ComposeUiNode.Constructor
            // Emits the column node holding the logo, the spinner and the message
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a new node is created from ComposeUiNode.Constructor; on
            // recomposition the existing node is reused instead.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater.b(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater.b(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash: ComposeUiNode.(Int) -> Unit = ComposeUiNode.SetCompositeKeyHash
            // The remembered slot holds the last key hash, so the node is updated only when
            // inserting or when the hash has changed.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            Updater.b(composer, materialized, ComposeUiNode.SetModifier)
            // The plain URL and message are wrapped into DialogContent.Url and DialogBody.BodyText
            // here, so the constructor needs only Strings.
            LogoImageWrapper(DialogContent.Url(logoUrl), composer, 0)
            loadingSpinner(PaddingKt.h(p_2.r(companion, null, 3), 0.0f, AppTheme.spinnerPadding, 1), composer, 6)
            DialogTextWrapper(DialogBody.BodyText(message), composer, 70)
            composer.endNode()
        }

    }



}
