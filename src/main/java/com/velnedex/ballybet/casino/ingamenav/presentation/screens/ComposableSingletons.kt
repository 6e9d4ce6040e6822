/*
 * Two composable lambdas, keyed 1513016263 and 221594000, build the same layout: a node whose
 * measure policy comes from BoxKt.e with a fixed alignment, holding one image drawn by ImageKt.a.
 * Each works on the composer it is handed. It stores the measure policy, local map, composite key
 * hash and materialized modifier on the node through Updater.b, then calls ImageKt.a, then
 * composer.H(). The two differ only in the first number passed to d_2.a for the image; every other
 * argument matches.
 */
package com.velnedex.ballybet.casino.ingamenav.presentation.screens

import E0.d_2
import E0.g_2
import Q.f_2
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.p_2
import androidx.compose.runtime.Updater
import androidx.compose.runtime.a_2
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import b0.c_2
import z.E_2
import z.G_2

/**
 * The body tests (changed and 0x51) != 16, because infix and binds tighter than !=. With changed =
 * 17 the masked value is 17, so the layout is built without consulting composer.r().
 */
val buttonIconLambda: ComposableLambdaImpl = ComposableLambdaImpl(
    1513016263, // key of the composable lambda
    false,
    { _: E_2, composer: a_2, changed: Int ->
        if (changed and 0x51 != 16 || !composer.r()) {
            // Box filling the button with a centered image
            val alignment = c_2.a_2.e
            val modifier = p_2.c(androidx.compose.ui.c_2.a_2.b, 1.0f)
            val measurePolicy = BoxKt.e(alignment, false)
            val compositeKeyHash = composer.D()
            val localMap = composer.z()
            val materializedModifier = ComposedModifierKt.c(composer, modifier)
            val factory = ComposeUiNode.Companion.b
            if (composer.t() !is Q.e_2) {
                f_2.a()
            }
            composer.q()
            if (composer.l()) {
                composer.u(factory)
            } else {
                composer.A()
            }
            Updater.b(composer, measurePolicy, ComposeUiNode.Companion.g)
            Updater.b(composer, localMap, ComposeUiNode.Companion.f)
            val setCompositeKeyHash = ComposeUiNode.Companion.i
            // The hash read before the node was started is compared here, so G_2.a runs when
            // composer.l() is true or composer.f() returns a different value.
            if (composer.l() || composer.f() != compositeKeyHash) {
                G_2.a(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Updater.b(composer, materializedModifier, ComposeUiNode.Companion.d)
            ImageKt.a(
                d_2.a(2131231045, composer, 0),
                g_2.a(2131951940, composer),
                null,
                null,
                y0.d_2.a_2.b,
                0.0f,
                null,
                composer,
                24584,
                108
            )
            composer.H()
        } else {
            // This branch runs only when the masked flags equal 16 and composer.r() returns true;
            // for example, changed = 48 gives 48 and 0x51 = 16. No node or image is emitted on
            // this path.
            composer.x()
        }
        Unit
    }
)

/**
 * This has the same structure and flag test as buttonIconLambda, so any edit to the shared layout
 * must be made in both lambdas.
 */
val secondButtonIconLambda: ComposableLambdaImpl = ComposableLambdaImpl(
    221594000, // key of the composable lambda
    false,
    { _: E_2, composer: a_2, changed: Int ->
        if (changed and 0x51 != 16 || !composer.r()) {
            // Box filling the button with a centered image
            val alignment = c_2.a_2.e
            val modifier = p_2.c(androidx.compose.ui.c_2.a_2.b, 1.0f)
            val measurePolicy = BoxKt.e(alignment, false)
            val compositeKeyHash = composer.D()
            val localMap = composer.z()
            val materializedModifier = ComposedModifierKt.c(composer, modifier)
            val factory = ComposeUiNode.Companion.b
            if (composer.t() !is Q.e_2) {
                f_2.a()
            }
            composer.q()
            if (composer.l()) {
                composer.u(factory)
            } else {
                composer.A()
            }
            Updater.b(composer, measurePolicy, ComposeUiNode.Companion.g)
            Updater.b(composer, localMap, ComposeUiNode.Companion.f)
            val setCompositeKeyHash = ComposeUiNode.Companion.i
            if (composer.l() || composer.f() != compositeKeyHash) {
                G_2.a(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Updater.b(composer, materializedModifier, ComposeUiNode.Companion.d)
            ImageKt.a(
                d_2.a(2131231046, composer, 0),
                g_2.a(2131951940, composer),
                null,
                null,
                y0.d_2.a_2.b,
                0.0f,
                null,
                composer,
                24584,
                108
            )
            composer.H()
        } else {
            // As in the first lambda, this skips the Box and the image entirely when the flag test
            // gives 16 and composer.r() is true.
            composer.x()
        }
        Unit
    }
)
