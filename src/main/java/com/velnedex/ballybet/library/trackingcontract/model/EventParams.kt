/*
 * Carries six string parameters for tracking events, mapped to snake_case JSON keys through Gson's
 * SerializedName and passed as a Parcelable. writeToParcel and createFromParcel handle the fields
 * in declaration order. Every field is non-null, so each string read back is non-null, which the
 * !! calls rely on.
 */
package com.velnedex.ballybet.library.trackingcontract.model

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class EventParams(
    @SerializedName("venture") val venture: String,
    @SerializedName("state") val state: String,
    @SerializedName("vertical") val vertical: String,
    @SerializedName("member_id") val memberId: String,
    @SerializedName("user_status") val userStatus: String,
    @SerializedName("sitename") val siteName: String,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.venture)
        out.writeString(this.state)
        out.writeString(this.vertical)
        out.writeString(this.memberId)
        out.writeString(this.userStatus)
        out.writeString(this.siteName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EventParams> {
            override fun createFromParcel(parcel: Parcel): EventParams {
                // This is a positional read, so the constructor arguments must stay in the order
                // the strings were written.
                return EventParams(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<EventParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
