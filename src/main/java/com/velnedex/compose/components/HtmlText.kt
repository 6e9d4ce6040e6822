/*
 * Shows HTML in an embedded TextView so that links render and can be tapped, after swapping
 * placeholder href values for real URLs.
 */
package com.velnedex.compose.components

import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat

@Composable
fun HtmlText(
  modifier: Modifier = Modifier,
  html: String,
  map: Map<String, String> = emptyMap(),
  linkColor: Int,
  textSize: Float,
  textAlignment: Int,
  maxLines: Int = Int.MAX_VALUE,
) {
  var text = html
  map.forEach {
    // Each key must appear unquoted after href=. For example, key terms with value /t turns
    // href=terms into href="/t".
    text = text.replace("href=${it.key}", "href=\"${it.value}\"")
  }
  // factory creates the TextView once, while update reapplies the parsed text, styling and
  // LinkMovementMethod on every recomposition.
  AndroidView(
    modifier = modifier,
    factory = { context ->
      TextView(context).apply {
        setLinkTextColor(linkColor)
      }
    },
    update = {
      it.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
      it.setTextColor(linkColor)
      it.textSize = textSize
      it.textAlignment = textAlignment
      it.maxLines = maxLines
      it.movementMethod = LinkMovementMethod.getInstance()
    }
  )
}
