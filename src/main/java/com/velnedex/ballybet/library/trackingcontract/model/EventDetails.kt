/*
 * Holds the properties of one tracked event: three required enum values and seven optional ones,
 * with Gson JSON keys and a hand-written Parcelable form. A parcel carries no field names, so
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order. The
 * required values travel as constant names. The three sealed-class values travel as nested
 * parcelables. The four optional enum values travel as a 0/1 presence flag followed by the name.
 */
package com.velnedex.ballybet.library.trackingcontract.model

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class EventDetails(
    @SerializedName("category") val category: FireBaseEventProperty.Category,
    @SerializedName("action") val action: FireBaseEventProperty.Action,
    @SerializedName("label") val label: FireBaseEventProperty.Label,
    @SerializedName("name") val name: `FireBaseEventProperty$Name`? = null,
    @SerializedName("section") val section: `FireBaseEventProperty$Section`? = null,
    @SerializedName("position") val position: `FireBaseEventProperty$Position`? = null,
    @SerializedName("component") val component: FireBaseEventProperty.Component? = null,
    @SerializedName("screen") val screen: FireBaseEventProperty.Screen? = null,
    @SerializedName("element") val element: FireBaseEventProperty.Element? = null,
    @SerializedName("purpose") val purpose: FireBaseEventProperty.Purpose? = null,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(category.name)
        out.writeString(action.name)
        out.writeString(label.name)
        // writeParcelable records the concrete class along with the object, so readParcelable can
        // rebuild the right subclass; it also handles a null value.
        out.writeParcelable(name, flags)
        out.writeParcelable(section, flags)
        out.writeParcelable(position, flags)
        // The presence flag goes first: 0 means null with nothing after it, and 1 means a constant
        // name follows. For example, a set screen and a null element write 1, the screen name,
        // then 0.
        if (component == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(component.name)
        }
        if (screen == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(screen.name)
        }
        if (element == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(element.name)
        }
        if (purpose == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(purpose.name)
        }
    }

    /**
     * 0 declares that no file descriptors are among the written values.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EventDetails> {
            override fun createFromParcel(parcel: Parcel): EventDetails {
                // Arguments are read by position in the exact write order. Each readInt consumes a
                // flag before deciding whether a name follows, so swapping two lines shifts every
                // later read.
                return EventDetails(
                    FireBaseEventProperty.Category.valueOf(parcel.readString()!!),
                    FireBaseEventProperty.Action.valueOf(parcel.readString()!!),
                    FireBaseEventProperty.Label.valueOf(parcel.readString()!!),
                    parcel.readParcelable(EventDetails::class.java.classLoader),
                    parcel.readParcelable(EventDetails::class.java.classLoader),
                    parcel.readParcelable(EventDetails::class.java.classLoader),
                    if (parcel.readInt() == 0) null else FireBaseEventProperty.Component.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else FireBaseEventProperty.Screen.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else FireBaseEventProperty.Element.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else FireBaseEventProperty.Purpose.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<EventDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
