/*
 * Holds an answer and a type as a Parcelable value; writeToParcel writes answer then type, and the
 * Parcel constructor reads them back in that same order, so the two must stay in step.
 */
package com.velnedex.ballybet.features.account.domain.models

import android.os.Parcel
import android.os.Parcelable

data class Challenge(
    val answer: String,
    val type: String
) : Parcelable {
    /**
     * Both reads assert non-null, so a Parcel holding a null string here throws instead of
     * building a Challenge.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(answer)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Challenge> {
        override fun createFromParcel(parcel: Parcel): Challenge {
            return Challenge(parcel)
        }

        override fun newArray(size: Int): Array<Challenge?> {
            return arrayOfNulls(size)
        }
    }
}
