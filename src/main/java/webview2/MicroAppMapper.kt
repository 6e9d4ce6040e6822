package webview2

import utils.UrlUtils

class MicroAppMapper(
    private val urlUtils: UrlUtils,
) {
}
