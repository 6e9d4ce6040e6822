/*
 * Carries the optional string fields of one unified MFE tracking event, and Gson reads and writes
 * them under the JSON key set on each backing field. The object crosses Android component
 * boundaries as a Parcelable: writeToParcel emits eighteen strings, and CREATOR passes the parcel
 * to the private constructor, which reads them back. This field order differs from the payment
 * lobby model, so each class's write and read sequences only have to match each other.
 */
package com.velnedex.ballybet.library.trackingcontract.model

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class UnifiedMfeEventDetails(

    @field:SerializedName("category")
    val category: String? = null,

    @field:SerializedName("section")
    val section: String? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("label")
    val label: String? = null,

    @field:SerializedName("action")
    val action: String? = null,

    @field:SerializedName("value")
    val value: String? = null,

    @field:SerializedName("units")
    val units: String? = null,

    @field:SerializedName("position")
    val position: String? = null,

    @field:SerializedName("secondary_name")
    val secondaryName: String? = null,

    @field:SerializedName("game_id")
    val gameId: String? = null,

    @field:SerializedName("orientation")
    val orientation: String? = null,

    @field:SerializedName("host")
    val host: String? = null,

    @field:SerializedName("campaign_name")
    val campaignName: String? = null,

    @field:SerializedName("section_index")
    val sectionIndex: String? = null,

    @field:SerializedName("component")
    val component: String? = null,

    @field:SerializedName("element")
    val element: String? = null,

    @field:SerializedName("purpose")
    val purpose: String? = null,

    @field:SerializedName("userStatus")
    private val userStatus: String? = null

) : Parcelable {

    /**
     * No file descriptors are written, so the content flags are zero.
     */
    override fun describeContents() = 0

    /**
     * Emits the fields one by one, nulls included, in the same sequence the private constructor
     * reads them.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(category)
        out.writeString(section)
        out.writeString(name)
        out.writeString(label)
        out.writeString(action)
        out.writeString(value)
        out.writeString(units)
        out.writeString(position)
        out.writeString(secondaryName)
        out.writeString(gameId)
        out.writeString(orientation)
        out.writeString(host)
        out.writeString(campaignName)
        out.writeString(sectionIndex)
        out.writeString(component)
        out.writeString(element)
        out.writeString(purpose)
        // userStatus is private, so callers cannot read it, but it is still parcelled last and
        // read back last. Unlike the other keys, its JSON key is camelCase.
        out.writeString(userStatus)
    }

    companion object CREATOR : Parcelable.Creator<UnifiedMfeEventDetails> {
        override fun createFromParcel(parcel: Parcel) = UnifiedMfeEventDetails(parcel)
        override fun newArray(size: Int) = arrayOfNulls<UnifiedMfeEventDetails?>(size)
    }

    /**
     * Must read exactly eighteen strings in write order. A missing or swapped read shifts later
     * values into the wrong properties; for example, component would receive the value written for
     * element.
     */
    private constructor(parcel: Parcel) : this(
        category = parcel.readString(),
        section = parcel.readString(),
        name = parcel.readString(),
        label = parcel.readString(),
        action = parcel.readString(),
        value = parcel.readString(),
        units = parcel.readString(),
        position = parcel.readString(),
        secondaryName = parcel.readString(),
        gameId = parcel.readString(),
        orientation = parcel.readString(),
        host = parcel.readString(),
        campaignName = parcel.readString(),
        sectionIndex = parcel.readString(),
        component = parcel.readString(),
        element = parcel.readString(),
        purpose = parcel.readString(),
        userStatus = parcel.readString(),
    )

}
