/*
 * Pairs a Challenge with a verification ID for parceling. The Challenge is written inline through
 * its own writeToParcel, not as a nested Parcelable, so it is read back with Challenge.CREATOR
 * before the ID.
 */
package com.velnedex.ballybet.features.account.domain.models

import android.os.Parcel
import android.os.Parcelable

data class VerifyOtpInput(
    val challenge: Challenge,
    val verificationId: String
) : Parcelable {
    /**
     * Challenge consumes the first two strings, and the third string is the verification ID.
     */
    constructor(parcel: Parcel) : this(
        Challenge.CREATOR.createFromParcel(parcel),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        challenge.writeToParcel(parcel, flags)
        parcel.writeString(verificationId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VerifyOtpInput> {
        override fun createFromParcel(parcel: Parcel): VerifyOtpInput {
            return VerifyOtpInput(parcel)
        }

        override fun newArray(size: Int): Array<VerifyOtpInput?> {
            return arrayOfNulls(size)
        }
    }
}
