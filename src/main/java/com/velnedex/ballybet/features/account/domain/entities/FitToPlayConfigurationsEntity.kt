/*
 * Carries the texts and image references for a fit-to-play prompt: plain and with-user variants of
 * the title, description and both buttons, plus a member id. It implements Parcelable by hand, so
 * writeToParcel writes all eleven fields as strings and CREATOR reads them back.
 */
package com.velnedex.ballybet.features.account.domain.entities

import android.os.Parcel
import android.os.Parcelable

data class FitToPlayConfigurationsEntity(
    val memberId: String?,
    val fitToPlayTitle: String?,
    val fitToPlayTitleWithUser: String?,
    val fitToPlayDesc: String?,
    val fitToPlayDescWithUser: String?,
    val confirmButton: String?,
    val confirmButtonWithUser: String?,
    val cancelButton: String?,
    val cancelButtonWithUser: String?,
    val backgroundImage: String?,
    val fitToPlayImage: String?
) : Parcelable {
    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The write order is the parcel layout, and createFromParcel reads the fields in exactly this
     * sequence. Adding, removing or reordering a field here must be mirrored there, or values
     * shift into the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(memberId)
        parcel.writeString(fitToPlayTitle)
        parcel.writeString(fitToPlayTitleWithUser)
        parcel.writeString(fitToPlayDesc)
        parcel.writeString(fitToPlayDescWithUser)
        parcel.writeString(confirmButton)
        parcel.writeString(confirmButtonWithUser)
        parcel.writeString(cancelButton)
        parcel.writeString(cancelButtonWithUser)
        parcel.writeString(backgroundImage)
        parcel.writeString(fitToPlayImage)
    }

    companion object CREATOR :
        Parcelable.Creator<FitToPlayConfigurationsEntity> {
        /**
         * Any field can come back null, since each is written with writeString and read with
         * readString. The return type is nullable, but an instance is always built.
         */
        override fun createFromParcel(parcel: Parcel): FitToPlayConfigurationsEntity? =
            FitToPlayConfigurationsEntity(
                memberId = parcel.readString(),
                fitToPlayTitle = parcel.readString(),
                fitToPlayTitleWithUser = parcel.readString(),
                fitToPlayDesc = parcel.readString(),
                fitToPlayDescWithUser = parcel.readString(),
                confirmButton = parcel.readString(),
                confirmButtonWithUser = parcel.readString(),
                cancelButton = parcel.readString(),
                cancelButtonWithUser = parcel.readString(),
                backgroundImage = parcel.readString(),
                fitToPlayImage = parcel.readString()
            )

        override fun newArray(size: Int): Array<FitToPlayConfigurationsEntity?> =
            arrayOfNulls(size)
    }
}
