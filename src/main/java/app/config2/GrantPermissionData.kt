package app.config2

import Oi.b_2

/**
 * images is an Array, so the generated equals and hashCode compare it by reference, not by
 * contents.
 */
data class GrantPermissionData(
    @b_2("title") var title: String,
    @b_2("details") var details: String,
    @b_2("images") var images: Array<PermissionIconItem>,
    @b_2("backgroundImageUrl") var backgroundImageUrl: String,
    @b_2("actionTitle") var actionTitle: String,
)
