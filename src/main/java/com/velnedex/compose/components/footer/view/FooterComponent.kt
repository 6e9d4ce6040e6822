/*
 * Builds a footer in Jetpack Compose: an optional centered preamble, then a light gray rounded
 * panel that stacks image icons, underlined text links and a main text whose embedded URLs can be
 * tapped. FooterComponent picks which sections to show by checking for null or empty input, and
 * hands each section its own callback. The sections only draw UI and report taps upward, passing
 * the tapped AlneVan item or, for the main text, the URL found at the tapped character. The only
 * state kept across recompositions is the remembered click handler in the main text section.
 */
package com.velnedex.compose.components.footer.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.velnedex.compose.theme.AppTheme
import com.velnedex.compose.theme.ballyColors
import linktext.linkAnnotatedString
import alnevan.AlneVan

/**
 * Footer component.
 * Renders:
 * 1. Preamble Text (optional)
 * 2. Container with Icons, Links, and Main Footer Text
 */
@Composable
fun FooterComponent(
    text: String?,
    iconList: ArrayList<AlneVan>,
    linkList: ArrayList<AlneVan>,
    mainFooterText: String?,
    iconCallback: (AlneVan) -> Unit,
    linkCallback: (AlneVan) -> Unit,
    mainFooterTextCallback: (String) -> Unit
) {
    // The outer column takes all the space it is given, and spacedBy puts the itemSpacing gap only
    // between the preamble and the panel when both are present.
    Column(
        modifier = Modifier
            .fillMaxSize(1f)
            .background(ballyColors.backgroundFooterColor, RectangleShape)
            .padding(vertical = AppTheme.contentPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(AppTheme.itemSpacing)
    ) {
        // 1. Preamble Text
        if (text != null) {
            // A null preamble is left out, but an empty string still renders a padded Text.
            Text(
                text = text,
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(AppTheme.contentPadding),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.subtitle2.copy(color = ballyColors.material.onSecondary)
            )
        }

        // 2. Main Container (Icons + Links + Main Text)
        Column(
            modifier = Modifier
                .fillMaxWidth(0.95f)
                .background(
                    Color.LightGray,
                    RoundedCornerShape(AppTheme.itemSpacing)
                )
                .padding(horizontal = AppTheme.contentPadding)
                .padding(top = AppTheme.contentPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(AppTheme.sectionSpacing) // Spacing between sections
        ) {

            // A. Icons Section
            if (iconList.isNotEmpty()) {
                // Skipping an empty list adds no child, so spacedBy adds no sectionSpacing gap for
                // it and the panel closes up around the remaining sections.
                FooterIconsSection(
                    iconList = iconList,
                    iconCallback = iconCallback
                )
            }

            // B. Links Section
            if (linkList.isNotEmpty()) {
                FooterLinksSection(
                    linkList = linkList,
                    linkCallback = linkCallback
                )
            }

            // C. Main Footer Text Section
            if (mainFooterText != null) {
                // A null text hides this section, but an empty string still renders it.
                FooterMainTextSection(
                    text = mainFooterText,
                    mainFooterTextCallback = mainFooterTextCallback
                )
            }
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FooterIconsSection(
    iconList: ArrayList<AlneVan>,
    iconCallback: (AlneVan) -> Unit
) {
    // FlowRow wraps icons onto new lines when the width runs out, and centers each row.
    FlowRow(
        modifier = Modifier.fillMaxWidth(1f),
        horizontalArrangement = Arrangement.Center,
        verticalArrangement = Arrangement.spacedBy(AppTheme.iconSpacing)
    ) {
        iconList.forEach { icon ->
            val modifier = if (icon.oneInRow) {
                // A full-width icon fills its row, so it sits alone on its line and the icons next
                // to it wrap.
                Modifier.fillMaxWidth(1f)
            } else {
                Modifier.padding(horizontal = AppTheme.itemSpacing)
            }

            // Only icons with a URL react to clicks
            val clickableModifier = if (!icon.url.isNullOrEmpty()) {
                // With a null or empty url no clickable modifier is attached, so taps do nothing
                // and show no ripple.
                Modifier.clickable { iconCallback(icon) }
            } else {
                Modifier
            }

            // An item without cdnImageUrl draws nothing at all, even if it has a url.
            icon.cdnImageUrl?.let { url ->
                AsyncImage(
                    model = url,
                    contentDescription = icon.title,
                    modifier = modifier.alignByBaseline().then(clickableModifier),
                    contentScale = ContentScale.Fit
                )
            }
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FooterLinksSection(
    linkList: ArrayList<AlneVan>,
    linkCallback: (AlneVan) -> Unit
) {
    FlowRow(
        modifier = Modifier.fillMaxWidth(1f),
        horizontalArrangement = Arrangement.Center,
        verticalArrangement = Arrangement.spacedBy(AppTheme.itemSpacing)
    ) {
        // Links with null text are skipped; a tap passes the whole item, so the caller decides
        // which URL to open.
        linkList.forEach { link ->
            link.text?.let { linkText ->
                ClickableText(
                    text = AnnotatedString(linkText),
                    modifier = Modifier
                        .padding(horizontal = AppTheme.itemSpacing),
                    style = MaterialTheme.typography.caption.copy(
                        fontSize = 11.sp,
                        textDecoration = TextDecoration.Underline
                    ),
                    onClick = { linkCallback(link) }
                )
            }
        }
    }
}

@OptIn(ExperimentalTextApi::class)
@Composable
fun FooterMainTextSection(
    text: String,
    mainFooterTextCallback: (String) -> Unit
) {
    val annotatedString = linkAnnotatedString(text)

    // Despite its name, this lambda serves as the click handler. Keying remember on both the
    // string and the callback rebuilds it when either changes, so a stale callback is never
    // called. A zero-length range at the offset returns the URL annotations that cover that
    // character. For example, with a link on characters 10 to 20, a tap at offset 15 sends its
    // URL, while a tap at 3 finds nothing.
    val onTextLayout = remember(annotatedString, mainFooterTextCallback) {
        { offset: Int ->
            val annotation = annotatedString.getUrlAnnotations(offset, offset).firstOrNull()
            // Taps outside any URL range are ignored; if several annotations overlap, only the
            // first one is used.
            if (annotation != null) {
                // Pass the annotation's URL to the callback
                mainFooterTextCallback(annotation.item.url)
            }
        }
    }

    // ClickableText gives onClick the character offset of the tap, which the handler above maps
    // back to an annotation.
    ClickableText(
        text = annotatedString,
        modifier = Modifier.fillMaxWidth(1f),
        style = MaterialTheme.typography.caption.copy(
            color = Color.Black,
            fontSize = 11.sp,
            textAlign = TextAlign.Center
        ),
        onClick = onTextLayout
    )
}
