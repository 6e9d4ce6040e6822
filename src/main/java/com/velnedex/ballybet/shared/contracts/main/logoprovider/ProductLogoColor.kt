package com.velnedex.ballybet.shared.contracts.main.logoprovider

/**
 * The colour of a product logo.
 */
enum class ProductLogoColor {
    WHITE,
    RED
}
