/*
 * Carries the optional string fields of one payment lobby tracking event, and Gson maps each one
 * to a snake_case JSON key through the annotation on its backing field. The same data crosses
 * Android component boundaries as a Parcelable: writeToParcel writes twelve strings, and CREATOR
 * rebuilds the object through the private Parcel constructor. Both sides must use the same field
 * order.
 */
package com.velnedex.ballybet.library.trackingcontract.model

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class PaymentLobbyEventDetails(

    @field:SerializedName("category")
    val category: String? = null,

    @field:SerializedName("action")
    val action: String? = null,

    @field:SerializedName("label")
    val label: String? = null,

    @field:SerializedName("value")
    val value: String? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("position")
    val position: String? = null,

    @field:SerializedName("game_id")
    val gameId: String? = null,

    @field:SerializedName("secondary_name")
    val secondaryName: String? = null,

    @field:SerializedName("section")
    val section: String? = null,

    @field:SerializedName("units")
    val units: String? = null,

    @field:SerializedName("orientation")
    val orientation: String? = null,

    @field:SerializedName("host_person")
    val hostPerson: String? = null

) : Parcelable {

    /**
     * Zero means the parcel holds no file descriptors, only plain strings.
     */
    override fun describeContents() = 0

    /**
     * Writes the fields in declaration order. A null field is written as a null string and reads
     * back as null, so absent values survive the round trip.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(category)
            writeString(action)
            writeString(label)
            writeString(value)
            writeString(name)
            writeString(position)
            writeString(gameId)
            writeString(secondaryName)
            writeString(section)
            writeString(units)
            writeString(orientation)
            writeString(hostPerson)
        }
    }

    companion object CREATOR : Parcelable.Creator<PaymentLobbyEventDetails> {
        override fun createFromParcel(parcel: Parcel) = PaymentLobbyEventDetails(parcel)
        override fun newArray(size: Int) = arrayOfNulls<PaymentLobbyEventDetails?>(size)
    }

    /**
     * Reads the strings in exactly the order writeToParcel wrote them. A field added in only one
     * of the two places shifts every later value into the wrong property.
     */
    private constructor(parcel: Parcel) : this(
        category = parcel.readString(),
        action = parcel.readString(),
        label = parcel.readString(),
        value = parcel.readString(),
        name = parcel.readString(),
        position = parcel.readString(),
        gameId = parcel.readString(),
        secondaryName = parcel.readString(),
        section = parcel.readString(),
        units = parcel.readString(),
        orientation = parcel.readString(),
        hostPerson = parcel.readString()
    )

}
