/*
 * Holds seven ComposableLambdaImpl fields for the state selector screen, each built once with its
 * own fixed integer key and false as the second argument. Two of them take only a composer and a
 * change mask, and the other five also receive an A.b_2 scope first. Six of them make a single
 * TextKt.b call whose text comes from g_2.a with a fixed number. They differ in that number, the
 * padding, the S0.g_2(3) argument and which S_2 style is read from TypographyKt.b. The remaining
 * one emits a row node by hand and fills it with an icon, an H_2.a spacer and a text.
 */
package com.velnedex.ballybet.features.geolocation.presentation.view.component

import E0.g_2

import M.S_2

import Q.e0_2
import Q.e_2
import Q.f_2

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.n_2
import androidx.compose.foundation.layout.p_2
import androidx.compose.material.IconKt
import androidx.compose.material.TextKt
import androidx.compose.material.TypographyKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.internal.ComposableLambdaImpl

import com.velnedex.compose.theme.Spacing

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

import z.G_2
import z.H_2

// Composable lambdas of the state selector screen; each one skips its content
// when nothing changed and the composer allows skipping.
object `ComposableSingletons$StateSelectorScreenKt` {
    /**
     * Two-parameter lambdas test changed against mask 0xb. With changed = 2 the masked value is 2,
     * so the decision falls to composer.r(). With changed = 3 it is 3, so the text is emitted.
     */
    @JvmField
    public final val bodyTextLambda: ComposableLambdaImpl =
        ComposableLambdaImpl(538276070, false, { composer: Composer, changed: Int ->
            if (!((changed and 0xb) == 2 && composer.r()))
                // The final 131070 (0x1FFFE) sets bits 1 to 16, so by Kotlin's default-argument
                // mask only the first argument, the text from g_2.a, counts as passed. The null
                // style at position 16 is replaced by its default.
                TextKt.b(
                    g_2.a(2131952299, composer),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer,
                    0, 0, 131070
                )
            else
                composer.x()
        })

    /**
     * Scoped lambdas test mask 0x51 (bits 0, 4 and 6) against 16. changed = 18 masks to 16 and
     * defers to composer.r(), while changed = 17 masks to 17 and emits the text. hintTextLambda
     * and secondaryTextLambda pass the same number 2131952305 to g_2.a but differ in padding.
     */
    @JvmField
    public final val hintTextLambda: ComposableLambdaImpl =
        ComposableLambdaImpl(754036487, false, { itemScope: A.b_2, composer: Composer, changed: Int ->
            if (!((changed and 0x51) == 16 && composer.r()))
                // In PaddingKt.j, mask 13 (binary 1101) marks the first, third and fourth values
                // as defaults, so Spacing.large is the only explicit value. 65020 is 0xFDFC, which
                // leaves bits 0, 1, 9 and 16 clear, matching the passed text, modifier, S0.g_2(3)
                // and S_2.g style.
                TextKt.b(
                    g_2.a(2131952305, composer),
                    PaddingKt.j(
                        p_2.d(Modifier.Companion.b, 1.0F),
                        0.0F, Spacing.large, 0.0F, 0.0F, 13
                    ),
                    0L, 0L, null, null, null, 0L, null, S0.g_2(3), 0L, 0, false, 0, 0, null,
                    (composer.s(TypographyKt.b) as S_2).g,
                    composer, 0, 0, 65020
                )
            else
                composer.x()
        })

    /**
     * Runs a fixed sequence: the applier check, creation or reuse chosen by composer.l(), the
     * Updater.b settings, the three children, and composer.H() last.
     */
    @JvmField
    public final val iconRowLambda: ComposableLambdaImpl =
        ComposableLambdaImpl(768797129, false, { itemScope: A.b_2, composer: Composer, changed: Int ->
            if (!((changed and 0x51) == 16 && composer.r())) {
                // Uses the same p_2.d and PaddingKt.j arguments as hintTextLambda, so
                // Spacing.large is again the only explicit padding value.
                val modifier: Modifier =
                    PaddingKt.j(p_2.d(Modifier.Companion.b, 1.0F), 0.0F, Spacing.large, 0.0F, 0.0F, 13)
                val measurePolicy: RowMeasurePolicy = n_2.b(
                    d_2.d,
                    b0.c_2.a_2.k, composer, 54
                )
                // compositeKeyHash is read before the node calls so the later check can compare it
                // with composer.f().
                val compositeKeyHash: Int = composer.D()
                val compositionLocalMap: e0_2 = composer.z()
                val materializedModifier: Modifier = ComposedModifierKt.c(composer, modifier)
                val factory: Function0<ComposeUiNode> = ComposeUiNode.Companion.b
                // The row node can only be emitted through the UI node applier
                if (composer.t() !is e_2)
                    f_2.a()
                else
                    composer.q()

                // When composer.l() is true the factory goes to composer.u(), otherwise
                // composer.A() runs. A true l() also forces the G_2.a call below.
                if (composer.l())
                    composer.u(factory)
                else
                    composer.A()

                // Updater.b receives measurePolicy, then compositionLocalMap, then
                // materializedModifier, each paired with a different ComposeUiNode.Companion
                // member.
                Updater.b(composer, measurePolicy, ComposeUiNode.Companion.g)
                Updater.b(composer, compositionLocalMap, ComposeUiNode.Companion.f)
                val setCompositeKeyHash: Function2<ComposeUiNode, Int, Unit> = ComposeUiNode.Companion.i
                // G_2.a is skipped only when composer.l() is false and composer.f() equals
                // compositeKeyHash.
                if (composer.l() || composer.f() != compositeKeyHash)
                    G_2.a(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                Updater.b(composer, materializedModifier, ComposeUiNode.Companion.d)
                // The icon, the H_2.a spacer and the text are emitted in that order inside the row
                // node.
                IconKt.a(
                    E0.d_2.a(2131231054, composer, 0),
                    g_2.a(2131952010, composer),
                    p_2.o(
                        Modifier.Companion.b,
                        15
                    ), 0L, composer, 392, 8
                )
                // H_2.a gets a modifier built from Spacing.extraSmall and sits between the icon
                // and the text.
                H_2.a(
                    composer,
                    PaddingKt.f(Modifier.Companion.b, Spacing.extraSmall)
                )
                // 65534 (0xFFFE) leaves bits 0 and 16 clear, so only the text and the S_2.e style
                // are passed.
                TextKt.b(
                    g_2.a(2131952304, composer),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composer.s(TypographyKt.b) as S_2).e,
                    composer, 0, 0, 65534
                )
                // Reached on every non-skipped run, closing the sequence started at the applier
                // check.
                composer.H()
            } else
                composer.x()
        })

    /**
     * Has the same shape as bodyTextLambda, differing only in the number given to g_2.a.
     */
    @JvmField
    public final val linkTextLambda: ComposableLambdaImpl =
        ComposableLambdaImpl(415372133, false, { composer: Composer, changed: Int ->
            if (!((changed and 0xb) == 2 && composer.r()))
                TextKt.b(
                    g_2.a(2131952306, composer),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer,
                    0, 0, 131070
                )
            else
                composer.x()
        })

    /**
     * Mask 5 (binary 0101) in PaddingKt.j keeps the second and fourth values, giving Spacing.small
     * and Spacing.medium.
     */
    @JvmField
    public final val secondaryTextLambda: ComposableLambdaImpl =
        ComposableLambdaImpl(868214901, false, { itemScope: A.b_2, composer: Composer, changed: Int ->
            if (!((changed and 0x51) == 16 && composer.r()))
                TextKt.b(
                    g_2.a(2131952305, composer),
                    PaddingKt.j(
                        p_2.d(Modifier.Companion.b, 1.0F),
                        0.0F, Spacing.small, 0.0F, Spacing.medium, 5
                    ),
                    0L, 0L, null, null, null, 0L, null, S0.g_2(3), 0L, 0, false, 0, 0, null,
                    (composer.s(TypographyKt.b) as S_2).g,
                    composer, 0, 0, 65020
                )
            else
                composer.x()
        })

    /**
     * Matches secondaryTextLambda apart from the number, Spacing.large in place of Spacing.small,
     * and the S_2.e style instead of S_2.g.
     */
    @JvmField
    public final val subtitleTextLambda: ComposableLambdaImpl =
        ComposableLambdaImpl(746656166, false, { itemScope: A.b_2, composer: Composer, changed: Int ->
            if (!((changed and 0x51) == 16 && composer.r()))
                TextKt.b(
                    g_2.a(2131952297, composer),
                    PaddingKt.j(
                        p_2.d(Modifier.Companion.b, 1.0F),
                        0.0F, Spacing.large, 0.0F, Spacing.medium, 5
                    ),
                    0L, 0L, null, null, null, 0L, null, S0.g_2(3), 0L, 0, false, 0, 0, null,
                    (composer.s(TypographyKt.b) as S_2).e,
                    composer, 0, 0, 65020
                )
            else
                composer.x()
        })

    /**
     * Uses mask 13 like hintTextLambda, so Spacing.extraLarge is its only explicit padding value,
     * together with the S_2.e style.
     */
    @JvmField
    public final val titleTextLambda: ComposableLambdaImpl =
        ComposableLambdaImpl(-2033818986, false, { itemScope: A.b_2, composer: Composer, changed: Int ->
            if (!((changed and 0x51) == 16 && composer.r()))
                TextKt.b(
                    g_2.a(2131952301, composer),
                    PaddingKt.j(
                        p_2.d(Modifier.Companion.b, 1.0F),
                        0.0F, Spacing.extraLarge, 0.0F, 0.0F, 13
                    ),
                    0L, 0L, null, null, null, 0L, null, S0.g_2(3), 0L, 0, false, 0, 0, null,
                    (composer.s(TypographyKt.b) as S_2).e,
                    composer, 0, 0, 65020
                )
            else
                composer.x()
        })
}
