/*
 * Holds a resend JWT and a verification ID for Gson serialization and for passing through a
 * Parcel. The @SerializedName values fix the JSON keys, so renaming the private properties does
 * not change them.
 */
package com.velnedex.ballybet.features.account.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResendOtpRequest(
    @SerializedName("resendOtpJwt")
    private val resendOtpJwt: String,

    @SerializedName("verificationId")
    private val verificationId: String
) : Parcelable {
    /**
     * Reads resendOtpJwt first and verificationId second, matching the write order below.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(resendOtpJwt)
        parcel.writeString(verificationId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResendOtpRequest> {
        override fun createFromParcel(parcel: Parcel): ResendOtpRequest {
            return ResendOtpRequest(parcel)
        }

        override fun newArray(size: Int): Array<ResendOtpRequest?> {
            return arrayOfNulls(size)
        }
    }
}
