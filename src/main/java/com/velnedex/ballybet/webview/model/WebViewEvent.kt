/*
 * Parcelable holder for an optional path and a micro-app action, so a web view event can be passed
 * through Android parcels.
 */
package com.velnedex.ballybet.webview.model

import android.os.Parcel
import android.os.Parcelable

data class WebViewEvent(
    val path: String? = null,
    val microAppAction: String? = null
) : Parcelable {
    /**
     * Fields are written in the same order that createFromParcel reads them. Reordering one side
     * alone would swap the values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeString(microAppAction)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WebViewEvent> {
        override fun createFromParcel(parcel: Parcel): WebViewEvent {
            return WebViewEvent(
                path = parcel.readString(),
                microAppAction = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<WebViewEvent?> {
            return arrayOfNulls(size)
        }
    }
}
