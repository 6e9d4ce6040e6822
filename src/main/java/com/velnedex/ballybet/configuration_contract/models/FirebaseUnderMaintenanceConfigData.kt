package com.velnedex.ballybet.configuration_contract.models

import com.google.gson.annotations.SerializedName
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
    @SerializedName("logoUrl")
    val logoUrl: String?,

    @SerializedName("backgroundImgUrl")
    val backgroundImgUrl: String,

    @SerializedName("imageUrl")
    val imageUrl: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("subtitle")
    val subtitle: String?,

    @SerializedName("statusBarColour")
    val statusBarColour: String?
): Serializable
