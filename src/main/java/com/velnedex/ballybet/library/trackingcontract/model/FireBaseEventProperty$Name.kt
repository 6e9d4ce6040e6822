/*
 * Wraps a free-text event name in RawValue, the only subclass shown, so EventDetails can carry it
 * as its optional name and parcel it on its own.
 */
package com.velnedex.ballybet.library.trackingcontract.model

import android.os.Parcel
import android.os.Parcelable

sealed class `FireBaseEventProperty$Name`(open val text: String) : Parcelable {

    data class RawValue(override val text: String) : `FireBaseEventProperty$Name`(text) {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(this.text)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<RawValue> {
                // The parcel holds only the text. EventDetails reads it back with readParcelable,
                // which picks this CREATOR from the class recorded on write.
                override fun createFromParcel(parcel: Parcel): RawValue {
                    return RawValue(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<RawValue?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
