/*
 * Builds the outer ConstraintSet, giving the background the whole parent and pinning the
 * components box along the parent's bottom edge.
 */
package com.velnedex.ballybet.casino.ingamenav.presentation.screens

import androidx.constraintlayout.compose.ConstraintSetScope as ConstraintSetBuilder

/**
 * Main InGameNav background and components ConstraintSet
 */
internal object InGameNavBackgroundSetBlock : Function1<ConstraintSetBuilder, Unit> {

    override fun invoke(set: ConstraintSetBuilder) {
        // Each id must equal the layoutId of the composable it places.
        val background = set.createRefFor("InGameNavBackground")
        val components = set.createRefFor("InGameNavComponents")

        set.constrain(background, InGameNavBackgroundBoxBlock)
        set.constrain(components, InGameNavComponentsBoxBlock)
    }
}
