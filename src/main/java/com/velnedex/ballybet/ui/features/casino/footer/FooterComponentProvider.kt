package com.velnedex.ballybet.ui.features.casino.footer

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import b0.c_2
import com.velnedex.ballybet.ui.features.casino.growl.GrowlBody
import com.velnedex.ballybet.ui.features.casino.growl.GrowlCursor
import com.velnedex.compose.components.footer.view.FooterComponent
import com.velnedex.compose.theme.PaddingMedium
import footer.FooterProvider
import footer.FooterProviderImpl
import footer.toDisplayModel
import app.footer.Tile
import app.data.model.BelneRioConfiguration

/**
 * This class is responsible for providing footer and growl composable.
 * */
class FooterComponentProvider(
    footerProviderHelper: FooterProviderImpl
) {
    /**
     * Only the FooterProvider contract is used from here, even though the constructor takes the
     * concrete implementation.
     */
    private val footerHelper: FooterProvider = footerProviderHelper

    /**
     * The returned lambda runs provideFooterData and getFooterEntity on every recomposition of the
     * caller, not once when this function is called.
     */
    @Composable
    fun provideFooterComponent(context: Context): @Composable () -> Unit = {
        footerHelper.provideFooterData()
        val footerEntity = footerHelper.getFooterEntity()

        footerEntity?.run {
            // When getFooterEntity returns null, nothing is drawn and no click handlers are wired.
            FooterComponent(
                footerTitle = title,
                iconList = iconList.map { it.toDisplayModel() },
                linkList = linkList.map { it.toDisplayModel() },
                text = footerMainText,
                onIconClick = { iconItem ->
                    val selectedIcon = Tile(
                        image = iconItem.image,
                        imageUrl = iconItem.imageUrl,
                        url = iconItem.url,
                        text = iconItem.text,
                        title = iconItem.title,
                        cdnImageUrl = iconItem.cdnImageUrl,
                        oneInRow = iconItem.oneInRow
                    )
                    footerHelper.onIconItemClicked(context = context, tiles = selectedIcon)
                },

                onFooterLogoClick = { logoItem ->
                    val selectedLogo = Tile(
                        image = logoItem.image,
                        imageUrl = logoItem.imageUrl,
                        url = logoItem.url,
                        text = logoItem.text,
                        title = logoItem.title,
                        cdnImageUrl = logoItem.cdnImageUrl,
                        oneInRow = logoItem.oneInRow
                    )
                    footerHelper.onLogoItemClicked(context = context, tiles = selectedLogo)
                },

                onLinkClick = { link ->
                    footerHelper.onFooterLinkClicked(context = context, link = link)
                }
            )
        }
    }

    /**
     * A null belneRio yields a lambda that emits nothing, so callers can always invoke the
     * result.
     */
    @Composable
    fun provideBelneRioComponent(
        context: Context,
        belneRio: BelneRioConfiguration?,
        closeClicked: () -> Unit
    ): @Composable () -> Unit = {
        belneRio?.let { belneRioConfiguration ->
            Column(
                modifier = Modifier
                    .padding(horizontal = PaddingMedium),
                verticalArrangement = Arrangement.c,
                horizontalAlignment = c_2.a_2.m,
            ) {
                // The body comes before the cursor in the column, so the cursor is drawn beneath
                // the growl in its background colour.
                GrowlBody(
                    belneRio = belneRioConfiguration,
                    closeClicked = closeClicked
                )
                GrowlCursor(belneRioConfiguration.growlBackgroundColor)
            }
        }
    }
}
