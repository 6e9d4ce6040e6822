/*
 * Serializable style with optional colors and image flag; hashCode and toString are overridden,
 * while equals stays generated.
 */
package com.velnedex.ballybet.casino.lobby.data.model.cache

import java.io.Serializable

data class StyleCache(
    val backgroundColor: String?,
    val titleColor: String?,
    val backgroundImage: Boolean?,
) : Serializable {

    // Hashing and printing start with backgroundImage, unlike the constructor order
    override fun hashCode(): Int {
        var result = backgroundImage?.hashCode() ?: 0
        // Uses the same three fields as the generated equals, so equal instances hash equally;
        // each null field contributes 0.
        result = result * 31 + (backgroundColor?.hashCode() ?: 0)
        return result * 31 + (titleColor?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "StyleCache(backgroundImage=$backgroundImage, backgroundColor=$backgroundColor, titleColor=$titleColor)"
}
