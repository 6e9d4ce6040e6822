/*
 * Wraps a promo position as text in PromoPosition, the only subclass shown of this sealed type,
 * which EventDetails uses as its optional position.
 */
package com.velnedex.ballybet.library.trackingcontract.model

import android.os.Parcel
import android.os.Parcelable

sealed class `FireBaseEventProperty$Position`(open val text: String) : Parcelable {

    data class PromoPosition(override val text: String) : `FireBaseEventProperty$Position`(text) {

        /**
         * Only the text is written. The subclass identity comes from writeParcelable in
         * EventDetails, not from this method, so the parcel must be read through that same path.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(this.text)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PromoPosition> {
                override fun createFromParcel(parcel: Parcel): PromoPosition {
                    return PromoPosition(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<PromoPosition?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
