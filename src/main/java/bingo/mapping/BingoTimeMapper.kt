/*
 * Bundles the SDK services with the time utility BingoSectionMapper uses for countdowns.
 */
package bingo.mapping

import app.sdk.SdkServices
import datetime.BingoTimeUtil

class BingoTimeMapper(
    val sharedSdk: SdkServices,
    val bingoTimeUtil: BingoTimeUtil
)
