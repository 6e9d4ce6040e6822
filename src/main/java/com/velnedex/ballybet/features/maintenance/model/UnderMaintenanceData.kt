/*
 * Parcelable description of the maintenance screen: logo, background and image URLs, texts and an
 * optional status bar colour. writeToParcel and createFromParcel must handle the fields in the
 * same order: five strings, then the flagged colour.
 */
package com.velnedex.ballybet.features.maintenance.model

import android.os.Parcel
import android.os.Parcelable

data class UnderMaintenanceData(
    val logoUrl: String?,
    val backgroundImgUrl: String,
    val imageUrl: String?,
    val title: String?,
    val subtitle: String?,
    val statusBarColour: Int?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(logoUrl)
        parcel.writeString(backgroundImgUrl)
        parcel.writeString(imageUrl)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        // A leading flag marks whether the colour is present
        if (statusBarColour == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(statusBarColour)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UnderMaintenanceData> {
        override fun createFromParcel(parcel: Parcel): UnderMaintenanceData {
            return UnderMaintenanceData(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<UnderMaintenanceData?> {
            return arrayOfNulls(size)
        }
    }
}
