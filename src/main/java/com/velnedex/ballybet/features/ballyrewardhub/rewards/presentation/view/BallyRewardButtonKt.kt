/*
 * Shows a reward button as a coin with a balance or as a square coin tile, and sends the view
 * model's one-off effects to the navigator. BallyRewardButton picks the variant from the view
 * model's opt-in check and the caller's optedIn flag; both variants send clicks to onPrimaryAction
 * on the view model through RewardButtonActions. ObserveBallyRewardEffect collects the effects
 * flow and passes each effect, with the context and the latest opt-in flag, to
 * FeatureNavigator.navigate.
 */
package com.velnedex.ballybet.features.ballyrewardhub.rewards.presentation.view

import rewardactions.RewardButtonActions
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.lifecycle.viewmodel.compose.viewModel
import com.velnedex.ballybet.R
import com.velnedex.ballybet.features.ballyrewardhub.rewards.presentation.viewmodel.BallyRewardButtonViewModel
import com.velnedex.ballybet.features.ballyrewardhub.rewards.presentation.viewmodel.RewardButtonEffects
import com.velnedex.compose.theme.AppTheme
import dimension.RewardButtonDimension
import kotlinx.coroutines.flow.SharedFlow
import navigation.FeatureNavigator

@Composable
internal fun BallyRewardButton(
    optedIn: Boolean,
    rewardBalance: String,
    viewModel: BallyRewardButtonViewModel = viewModel(),
    featureNavigator: FeatureNavigator,
    highlighted: Boolean,
    imageSize: Dp,
    labelSize: Dp,
    optInHeight: Dp
) {
    // The effects flow is not turned into state here; it is handed as a flow to
    // ObserveBallyRewardEffect, which collects each emission.
    val effect = viewModel.effects
    // collectAsState recomposes this function whenever optInChecked emits, so the branch below is
    // chosen again once the check finishes.
    val optInStatus by viewModel.optInChecked.collectAsState()

    // Until the opt-in check has completed the balance view is shown.
    if (optInStatus) {
        // The opt-in answer comes from the caller's optedIn, not from the view model; optInStatus
        // only decides whether that answer is used yet.
        if (optedIn){
            BallyGalvoLixOptIn(
                rewardBalance = rewardBalance,
                inputs = viewModel,
                imageSize = imageSize,
                labelSize = labelSize,
                optInHeight = optInHeight
            )
        }else{
            BallyGalvoLixOptOut(viewModel, imageSize)
        }
    } else {
        BallyGalvoLixOptIn(
            rewardBalance = rewardBalance,
            inputs = viewModel,
            imageSize = imageSize,
            labelSize = labelSize,
            optInHeight = optInHeight
        )
    }
    // Called after the if/else rather than inside one branch, so effects are observed whichever
    // variant is shown.
    ObserveBallyRewardEffect(
        rewardEffect = effect,
        featureNavigator = featureNavigator,
        optIn = optedIn,
    )
}

@Composable
fun BallyGalvoLixOptIn(
    rewardBalance: String,
    inputs: RewardButtonActions,
    imageSize: Dp,
    labelSize: Dp,
    optInHeight: Dp
){
    // With wrapContentWidth the width follows the length of the balance text, while the height is
    // fixed by optInHeight.
    ConstraintLayout(
        modifier = Modifier
            .wrapContentWidth()
            .height(optInHeight),
        constraintSet = getRewardButtonOptInConstraintSet()
    ){
        // Padding comes before clickable in the modifier chain, so the start padding of imageSize
        // is not part of the click target.
        Image(
            modifier = Modifier
                .layoutId("rewardImage")
                .padding(start = imageSize)
                .clickable { inputs.onPrimaryAction() },
            painter = painterResource(R.drawable.ic_coin),
            contentDescription = null
        )

        // The balance text has no click handler, so only the coin image triggers the primary
        // action in this variant.
        Text(
            modifier = Modifier
                .layoutId("rewardBalance")
                .padding(end = labelSize),
            text = rewardBalance
        )
    }

}

/**
 * The ids created here must match the layoutId strings in BallyGalvoLixOptIn, or the constraints
 * silently stop applying.
 */
private fun getRewardButtonOptInConstraintSet(): ConstraintSet = ConstraintSet {
    val image = createRefFor("rewardImage")
    val balance = createRefFor("rewardBalance")
    // The image is pinned to the parent's start and the balance starts at the image's end, so the
    // two sit in one row, each centred vertically in the parent.
    constrain(image) {
        start.linkTo(parent.start)
        centerVerticallyTo(parent)
    }
    constrain(balance) {
        start.linkTo(image.end)
        centerVerticallyTo(parent)
    }
}

@Composable
fun BallyGalvoLixOptOut(
    inputs: RewardButtonActions,
    imageSize: Dp
){
    // The box is an imageSize square. clip comes before background, so the fill follows the
    // rounded corners, and clickable comes after clip, so its ripple is clipped too.
    Box(
        modifier = Modifier
            .width(imageSize)
            .height(imageSize)
            .clip(RoundedCornerShape(AppTheme.cornerRadius))
            .background(MaterialTheme.colors.primary)
            .clickable {
                inputs.onPrimaryAction()
            },
        contentAlignment = Alignment.Center
    ) {
        // fillMaxSize followed by padding shrinks the coin inside the square by IMAGE_PADDING on
        // every side.
        Image(
            modifier = Modifier
                .fillMaxSize()
                .padding(RewardButtonDimension.IMAGE_PADDING),
            painter = painterResource(R.drawable.ic_coin),
            contentDescription = stringResource(R.string.ballyRewardHero)
        )
    }
}

@Composable
fun ObserveBallyRewardEffect(
    rewardEffect: SharedFlow<RewardButtonEffects>,
    featureNavigator: FeatureNavigator,
    optIn: Boolean,
) {
    val context = LocalContext.current
    val currentOptIn by rememberUpdatedState(optIn)

    // Keyed on the flow instance: recompositions with the same flow keep the running collection,
    // and a new flow cancels it and starts collecting again.
    LaunchedEffect(rewardEffect) {
        // The context is captured when the effect starts; optIn is read at each effect so a later
        // change is seen without restarting collection.
        rewardEffect.collect { effect ->
            featureNavigator.navigate(context, effect, currentOptIn)
        }
    }
}
