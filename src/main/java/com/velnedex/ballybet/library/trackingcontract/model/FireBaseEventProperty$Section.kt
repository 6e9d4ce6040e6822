/*
 * Wraps an event section string in EventSection, the one subclass shown, and parcels it as a
 * single string so EventDetails can carry it as its optional section.
 */
package com.velnedex.ballybet.library.trackingcontract.model

import android.os.Parcel
import android.os.Parcelable

sealed class `FireBaseEventProperty$Section`(open val text: String) : Parcelable {

    data class EventSection(override val text: String) : `FireBaseEventProperty$Section`(text) {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(this.text)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<EventSection> {
                // Reads back the lone string that writeToParcel wrote. The text put in is always
                // non-null, so the !! holds for parcels this class wrote.
                override fun createFromParcel(parcel: Parcel): EventSection {
                    return EventSection(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<EventSection?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
