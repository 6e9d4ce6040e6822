package com.velnedex.ballybet.features.filedownloader.models

/**
 * The account history pages whose downloads get a name of their own: the W-2G tax forms and the
 * self-exclusion letter (PDF), the game history (CSV). Each is told by its page in the download's URL.
 */
enum class HistoryPage(val regex: Regex, val fileName: String) {
    W2G_PAGE_REGEX(Regex("w2g", RegexOption.IGNORE_CASE), "w2g_history.pdf"),
    SELF_EXCLUDED_PAGE_REGEX(Regex("self-?exclu", RegexOption.IGNORE_CASE), "self_exclusion.pdf"),
    GAME_HISTORY_PAGE_REGEX(Regex("gam(e|ing)-?history", RegexOption.IGNORE_CASE), "game_history.csv"),
}
