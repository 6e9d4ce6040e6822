package com.velnedex.ballybet.library.trackingcontract.model

import Oi.b_2

import android.os.Parcel
import android.os.Parcelable

/**
 * All fields are nullable and default to null, so any subset can be set; writeString and
 * readString carry nulls through a Parcel round trip unchanged.
 */
data class PaymentLobbyEventDetails(

    @field:b_2("category")
    val category: String? = null,

    @field:b_2("action")
    val action: String? = null,

    @field:b_2("label")
    val label: String? = null,

    @field:b_2("value")
    val value: String? = null,

    @field:b_2("name")
    val name: String? = null,

    @field:b_2("position")
    val position: String? = null,

    @field:b_2("game_id")
    val gameId: String? = null,

    @field:b_2("secondary_name")
    val secondaryName: String? = null,

    @field:b_2("section")
    val section: String? = null,

    @field:b_2("units")
    val units: String? = null,

    @field:b_2("orientation")
    val orientation: String? = null,

    @field:b_2("host_person")
    val hostPerson: String? = null

) : Parcelable {

    override fun describeContents() = 0

    /**
     * Fields are written in the same order the private Parcel constructor reads them; Parcel is
     * untagged, so reordering, adding or removing a field on one side without the other shifts
     * every later value into the wrong property.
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

    /**
     * Android finds this Creator by the static field name CREATOR, so the companion must keep that
     * name for unparcelling to work.
     */
    companion object CREATOR : Parcelable.Creator<PaymentLobbyEventDetails> {
        override fun createFromParcel(parcel: Parcel) = PaymentLobbyEventDetails(parcel)
        override fun newArray(size: Int) = arrayOfNulls<PaymentLobbyEventDetails?>(size)
    }

    /**
     * Reads in the order writeToParcel writes, twelve strings from category to hostPerson.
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
