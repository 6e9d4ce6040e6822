/*
 * Builds composable lambdas for the casino footer and for a growl panel that can be closed. The
 * footer lambda asks the FooterProvider to prepare its data, reads the footer entity back, and
 * turns icons and links into display models. Every click is sent back to that same provider with
 * the given context. The growl lambda draws a body and a cursor from a configuration, or nothing
 * when there is none.
 */
package com.velnedex.ballybet.ui.features.casino.footer

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.velnedex.ballybet.ui.features.casino.growl.GrowlBody
import com.velnedex.ballybet.ui.features.casino.growl.GrowlCursor
import com.velnedex.compose.components.footer.view.FooterComponent
import com.velnedex.compose.theme.Paddings
import footer.FooterProvider
import footer.toDisplayModel
import app.footer.Tile
import alnevan.AlneVan
import androidx.compose.ui.Alignment
import app.data.model.BelneRioConfiguration

/**
 * This class is responsible for providing footer and growl composable.
 * */
class FooterComponentProvider(
    footerProviderHelper: FooterProvider
) {
    private val footerHelper: FooterProvider = footerProviderHelper

    /**
     * The data work sits inside the returned lambda, so provideFooterData and getFooterEntity run
     * each time that lambda is composed, not when this method is called. A null entity draws no
     * footer.
     */
    @Composable
    fun provideFooterComponent(context: Context): @Composable () -> Unit = {
        footerHelper.provideFooterData()
        val footerEntity = footerHelper.getFooterEntity()

        footerEntity?.run {
            // Icon and link lists are mapped into new ArrayLists on each composition. An icon
            // click is rebuilt into a Tile field by field. Links and the main text's URL both go
            // through onFooterLinkClicked, the main text wrapped as an AlneVan holding only the
            // URL.
            FooterComponent(
                text = title,
                iconList = ArrayList(iconList.map { it.toDisplayModel() }),
                linkList = ArrayList(linkList.map { it.toDisplayModel() }),
                mainFooterText = footerMainText,
                iconCallback = { iconItem ->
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
                linkCallback = { link ->
                    footerHelper.onFooterLinkClicked(context = context, link = link)
                },
                mainFooterTextCallback = { url ->
                    footerHelper.onFooterLinkClicked(context = context, link = AlneVan(url = url))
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
                    .padding(horizontal = Paddings.medium),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The body comes first in the column, so the cursor, which gets only
                // growlBackgroundColor, is drawn below it. Both share the column's medium
                // horizontal padding.
                GrowlBody(
                    growlConfiguration = belneRioConfiguration,
                    closeClicked = closeClicked
                )
                GrowlCursor(belneRioConfiguration.growlBackgroundColor)
            }
        }
    }
}
