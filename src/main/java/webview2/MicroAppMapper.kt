package webview2

import urlutils.UrlUtils

class MicroAppMapper(
    private val urlUtils: UrlUtils,
) {
}
