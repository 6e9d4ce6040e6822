/*
 * Holds a dev menu entry's title and optional subtitle, and lets Android write it to a Parcel and
 * rebuild it from one.
 */
package com.velnedex.ballybet.features.devconfig.main.models

import android.os.Parcel
import android.os.Parcelable

class DevMenuItem(val title: String, val subtitle: String?) : Parcelable {

    /**
     * Reads the fields in the same order writeToParcel writes them. The title must be non-null, or
     * the !! throws.
     */
    private constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString())

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DevMenuItem> {
            override fun createFromParcel(parcel: Parcel) = DevMenuItem(parcel)

            override fun newArray(size: Int): Array<DevMenuItem?> = arrayOfNulls(size)
        }
    }
}
