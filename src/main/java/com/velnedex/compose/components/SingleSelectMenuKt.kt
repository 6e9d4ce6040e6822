/*
 * Draws a menu from MenuData.SingleSelectMenuData: a title text above a bordered, elevated
 * container whose inner column holds one clickable text and one divider per entry of
 * singleSelectItemList. Clicking an entry passes that entry's onClickEvent string to clickEvent,
 * and no selection state is kept here. The outer and inner columns are built by the same steps:
 * obtain a measure policy, create or reuse a node, write policy, local map and modifier through
 * Updater.b, then emit children. Before returning, the function stores in the scope from
 * composer.Z() a lambda that calls it again.
 */
@file:JvmName("SingleSelectMenuKt")

package com.velnedex.compose.components

import E0.g_2
import M.S_2
import Q.f_2
import Q.o0_2
import We.t0_2
import z.G_2
import app.menu.MenuData
import dimens.Elevations
import com.velnedex.compose.theme.AppTheme
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.h_2
import androidx.compose.foundation.layout.p_2
import androidx.compose.material.DividerKt
import androidx.compose.material.TextKt
import androidx.compose.material.TypographyKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.a_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.c_2
import androidx.compose.ui.node.ComposeUiNode

/**
 * Border width passed with borderColor to u.e_2.a. The result becomes the fifth argument of
 * M.c_2.a below.
 */
val strokeWidth = 1f

fun SingleSelectMenu(
    singleSelectMenuData: MenuData.SingleSelectMenuData,
    clickEvent: (eventTrigger: String) -> Unit,
    composer: a_2,
    changed: Int,
) {
    // Every later call uses the composer returned by composer.o, which shadows the parameter of
    // the same name.
    val composer = composer.o(-738617236)
    val modifierCompanion = c_2.a_2.b
    val verticalSpacing = AppTheme.verticalSpacing
    // p_2.d(modifierCompanion, 1f) is combined with both spacing values through PaddingKt.g. The
    // same p_2.d call with 1f recurs for the inner column, each item and each divider.
    val columnModifier = PaddingKt.g(
        p_2.d(modifierCompanion, 1f),
        AppTheme.horizontalSpacing,
        verticalSpacing
    )
    val measurePolicy = h_2.a(androidx.compose.foundation.layout.d_2.c, b0.c_2.a_2.m, composer, 0)
    val compositeKey = composer.P
    val localMap = composer.Q()
    val materialized = ComposedModifierKt.c(composer, columnModifier)
    val factory = ComposeUiNode.Companion.b
    if (composer.a !is Q.e_2) {
        f_2.a()
    }
    composer.q()
    // composer.O chooses between creating a new node from ComposeUiNode.Companion.b via composer.u
    // and calling composer.A. The Updater.b writes below run in both cases, so this choice must
    // come first.
    if (composer.O) {
        composer.u(factory)
    } else {
        composer.A()
    }
    Updater.b(composer, measurePolicy, ComposeUiNode.Companion.g)
    Updater.b(composer, localMap, ComposeUiNode.Companion.f)
    val setCompositeKey = ComposeUiNode.Companion.i
    // t0_2.c runs only when composer.O is set or composer.f() differs from compositeKey, so an
    // unchanged key is not written again.
    if (composer.O || composer.f() != compositeKey) {
        t0_2.c(compositeKey, composer, compositeKey, setCompositeKey)
    }
    Updater.b(composer, materialized, ComposeUiNode.Companion.d)
    TextKt.b(
        g_2.a(singleSelectMenuData.title, composer),
        PaddingKt.h(modifierCompanion, 0.0f, verticalSpacing, 1),
        0L,
        0L,
        null,
        null,
        null,
        0L,
        null,
        null,
        0L,
        0,
        false,
        0,
        0,
        null,
        (composer.s(TypographyKt.b) as S_2).h,
        composer,
        48,
        0,
        65532
    )
    // The elevation, the shape made from verticalSpacing, and the border all go to M.c_2.a. Its
    // content lambda holds the item column.
    val elevation = Elevations.card
    val shape = G.f_2.a(verticalSpacing)
    val borderColor = i0.S_2.d
    M.c_2.a(
        null,
        shape,
        0L,
        0L,
        u.e_2.a(strokeWidth, borderColor),
        elevation,
        Y.a_2.c(
            -10677389,
            composer,
            { composeInternal: a_2, changed1: Int ->
                if ((changed1 and 0xb).equals(2) && composeInternal.r()) {
                    composeInternal.x()
                } else {
                    val itemsModifier = p_2.d(modifierCompanion, 1f)
                    val itemsPolicy = h_2.a(
                        androidx.compose.foundation.layout.d_2.c,
                        b0.c_2.a_2.m,
                        composeInternal,
                        0
                    )
                    // These are the same node steps as the outer column, but the inner composer
                    // supplies its key, local map, type check and new-node flag through D(), z(),
                    // t() and l(). The key is written by G_2.a instead of t0_2.c.
                    val itemsKey = composeInternal.D()
                    val itemsLocalMap = composeInternal.z()
                    val itemsMaterialized = ComposedModifierKt.c(composeInternal, itemsModifier)
                    val itemsFactory = ComposeUiNode.Companion.b
                    if (composeInternal.t() !is Q.e_2) {
                        f_2.a()
                    }
                    composeInternal.q()
                    if (composeInternal.l()) {
                        composeInternal.u(itemsFactory)
                    } else {
                        composeInternal.A()
                    }
                    Updater.b(composeInternal, itemsPolicy, ComposeUiNode.Companion.g)
                    Updater.b(composeInternal, itemsLocalMap, ComposeUiNode.Companion.f)
                    val setItemsKey = ComposeUiNode.Companion.i
                    if (composeInternal.l() || composeInternal.f() != itemsKey) {
                        G_2.a(itemsKey, composeInternal, itemsKey, setItemsKey)
                    }
                    Updater.b(composeInternal, itemsMaterialized, ComposeUiNode.Companion.d)
                    // Each composeInternal.J is matched by a later composeInternal.B. This one is
                    // closed by the B after the loop, and the one inside the loop by the B after
                    // the onClick cache, so keep them paired when editing.
                    composeInternal.J(-779640606)
                    // Each entry adds one text and one divider, so three entries give three
                    // dividers, including one under the last entry. An empty list leaves the
                    // bordered container with no children.
                    for (singleSelectItem in singleSelectMenuData.singleSelectItemList) {
                        val title = g_2.a(singleSelectItem.title, composeInternal)
                        val itemModifier = PaddingKt.f(p_2.d(modifierCompanion, 1f), AppTheme.horizontalSpacing)
                        composeInternal.J(-2064193254)
                        // onClick is rebuilt and stored with composeInternal.C only if I() reports
                        // clickEvent or this entry as changed, or if the stored value is
                        // a_2.a_3.a. Otherwise the lambda returned by composeInternal.f() is
                        // reused.
                        val itemChanged = composeInternal.I(clickEvent) or composeInternal.I(singleSelectItem)
                        var onClick = composeInternal.f()
                        if (itemChanged || onClick === a_2.a_3.a) {
                            onClick = {
                                clickEvent(singleSelectItem.onClickEvent)
                            }
                            composeInternal.C(onClick)
                        }
                        composeInternal.B()
                        TextKt.b(
                            title,
                            ClickableKt.c(7, itemModifier, null, onClick as () -> Unit, false),
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            (composeInternal.s(TypographyKt.b) as S_2).i,
                            composeInternal,
                            0,
                            0,
                            65532
                        )
                        DividerKt.a(
                            p_2.d(modifierCompanion, 1f),
                            0L,
                            0.0f,
                            0.0f,
                            composeInternal,
                            6,
                            14
                        )
                    }
                    composeInternal.B()
                    composeInternal.H()
                }
            }
        ),
        composer,
        1794048,
        13
    )
    // composer.V(true) comes after all children. composer.Z() may return null, and in that case no
    // replay lambda is set on scope.d.
    composer.V(true)
    val scope = composer.Z()
    if (scope != null) {
        // recomposes the menu with the same arguments
        scope.d = { composeInternal: a_2, _: Int ->
            SingleSelectMenu(singleSelectMenuData, clickEvent, composeInternal, o0_2.a(changed or 1))
        }
    }
}
