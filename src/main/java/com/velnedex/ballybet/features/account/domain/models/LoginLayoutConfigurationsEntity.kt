/*
 * Carries login screen layout settings across a Parcel: seven boolean flags, a footer divider
 * color and a join button title. Each boolean is written as an int, 1 or 0, and any nonzero int
 * reads back as true. The Parcel constructor must read fields in exactly the order writeToParcel
 * writes them.
 */
package com.velnedex.ballybet.features.account.domain.models

import android.os.Parcel
import android.os.Parcelable

data class LoginLayoutConfigurationsEntity(
    val loginLogoIsVertical: Boolean,
    val showFooterDivider: Boolean,
    val footerDividerColor: Int,
    val joinNowButtonTitle: String,
    val showBordersOnTextField: Boolean,
    val hasRectangleShape: Boolean,
    val includeWelcomeText: Boolean,
    val complianceLogoIsCentered: Boolean
) : Parcelable {
    /**
     * Reads in declaration order: two flags, the color int, the title string, then four more
     * flags; swapping any two reads shifts every later value onto the wrong field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (loginLogoIsVertical) 1 else 0)
        parcel.writeInt(if (showFooterDivider) 1 else 0)
        // The color goes out as the raw int with no conversion, so it comes back unchanged.
        parcel.writeInt(footerDividerColor)
        // The title is the only string; its read asserts non-null, so a null in the Parcel throws.
        parcel.writeString(joinNowButtonTitle)
        parcel.writeInt(if (showBordersOnTextField) 1 else 0)
        parcel.writeInt(if (hasRectangleShape) 1 else 0)
        parcel.writeInt(if (includeWelcomeText) 1 else 0)
        parcel.writeInt(if (complianceLogoIsCentered) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginLayoutConfigurationsEntity> {
        override fun createFromParcel(parcel: Parcel): LoginLayoutConfigurationsEntity {
            return LoginLayoutConfigurationsEntity(parcel)
        }

        override fun newArray(size: Int): Array<LoginLayoutConfigurationsEntity?> {
            return arrayOfNulls(size)
        }
    }
}
