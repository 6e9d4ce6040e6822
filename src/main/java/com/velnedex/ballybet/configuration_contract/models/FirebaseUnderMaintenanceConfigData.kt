package com.velnedex.ballybet.configuration_contract.models

import Oi.b_2
import java.io.Serializable

/**
 * Data class representing Firebase configuration for under maintenance.
 *
 * @property title The title of the maintenance message.
 * @property subtitle The subtitle of the maintenance message.
 * @property imageUrl The URL of the main image to display.
 * @property logoUrl The URL of the logo image (optional).
 * @property backgroundImgUrl The URL of the background image.
 * @property statusBarColour The colour for the status bar (optional).
 */
data class FirebaseUnderMaintenanceConfigData(
    @b_2("logoUrl")
    val logoUrl: String?,

    @b_2("backgroundImgUrl")
    val backgroundImgUrl: String,

    @b_2("imageUrl")
    val imageUrl: String?,

    @b_2("title")
    val title: String?,

    @b_2("subtitle")
    val subtitle: String?,

    @b_2("statusBarColour")
    val statusBarColour: String?
): Serializable
