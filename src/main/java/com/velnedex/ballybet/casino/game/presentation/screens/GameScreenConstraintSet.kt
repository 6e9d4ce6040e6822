/*
 * Builds the ConstraintLayout rules that place three children, matched by the ids InGameNavBar,
 * GameWebView and OperatorBar, on the game screen. The nav bar is placed first, and the web view
 * and operator bar hang off its end edge or its bottom edge. So a change to one position branch
 * has to be matched in the same branch of the other two blocks. getGameScreenConstraintSet wraps
 * an instance in a ConstraintSet, which calls invoke with its scope.
 */
package com.velnedex.ballybet.casino.game.presentation.screens

import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

// position 2 puts the nav bar along the start edge, any other value puts it along the top
class GameScreenConstraintSet(
    val position: Int,
    val wideLayout: Boolean,
    val wideWebView: Boolean
) : Function1<ConstraintSetScope, Unit> {
    override fun invoke(scope: ConstraintSetScope) {
        // These strings tie each reference to the child that carries the same layoutId, so they
        // must match the ids set on the composables.
        val refNavBar = scope.createRefFor("InGameNavBar")
        val refWebView = scope.createRefFor("GameWebView")
        val refOperatorBar = scope.createRefFor("OperatorBar")

        scope.constrain(refNavBar) {
            when(position) {
                2 -> {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    bottom.linkTo(parent.bottom)

                    width = Dimension.wrapContent
                    // fillToConstraints stretches the bar between the parent's top and bottom
                    // links, so it spans the full height as a side rail.
                    height = Dimension.fillToConstraints
                } else -> {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)

                    width = Dimension.fillToConstraints
                    // preferredWrapContent sizes the bar to its content but lets the start and end
                    // links clamp it.
                    height = Dimension.preferredWrapContent
                }
            }
        }

        scope.constrain(refWebView) {
            when(position) {
                2 -> {
                    start.linkTo(refNavBar.end)
                    end.linkTo(parent.end)

                    // The web view starts below the operator bar only when both flags are true.
                    // Otherwise, in the start-edge layout, it starts at the parent top beside the
                    // nav bar.
                    if (wideWebView && wideLayout) {
                        top.linkTo(refOperatorBar.bottom)
                    } else {
                        top.linkTo(parent.top)
                    }

                    bottom.linkTo(parent.bottom)

                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                } else -> {
                    if (wideWebView && wideLayout) {
                        top.linkTo(refOperatorBar.bottom)
                    } else {
                        // In the top layout without the operator bar, the web view starts directly
                        // under the nav bar.
                        top.linkTo(refNavBar.bottom)
                    }
                    bottom.linkTo(parent.bottom)

                    // No start or end links are set in this branch, so matchParent is what gives
                    // the web view its full width.
                    width = Dimension.matchParent
                    height = Dimension.fillToConstraints
                }
            }
        }

        scope.constrain(refOperatorBar) {
            // Visibility depends on wideWebView alone. With wideWebView true and wideLayout false,
            // the bar is shown, but the web view's top is not linked to it.
            visibility = if (wideWebView) {
                Visibility.Visible
            } else {
                Visibility.Gone
            }

            when(position) {
                2 -> {
                    start.linkTo(refNavBar.end)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)

                    width = Dimension.fillToConstraints
                    height = Dimension.preferredWrapContent
                } else -> {
                    // In the top layout, the operator bar stacks directly under the nav bar.
                    top.linkTo(refNavBar.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)

                    width = Dimension.matchParent
                    height = Dimension.preferredWrapContent
                }
            }
        }
    }
}

/**
 * The game screen's constraint set for the orientation, operator bar and width it is shown with.
 */
fun getGameScreenConstraintSet(orientation: Int, showOperatorBar: Boolean, fullWidth: Boolean): ConstraintSet =
    ConstraintSet(GameScreenConstraintSet(orientation, fullWidth, showOperatorBar))
