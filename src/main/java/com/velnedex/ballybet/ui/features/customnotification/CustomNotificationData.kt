/*
 * Carries a notification's title, text and extra lines through a Parcel. Fields are written and
 * read back in the same order: two strings, then a string list. Any of them may be null.
 */
package com.velnedex.ballybet.ui.features.customnotification

import android.os.Parcel
import android.os.Parcelable

@Suppress("unused")
data class CustomNotificationData(
    val title: String?,
    val text: String?,
    val lines: List<String>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(text)
        out.writeStringList(lines)
    }

    class CustomNotificationDataCreator : Parcelable.Creator<CustomNotificationData> {
        override fun createFromParcel(source: Parcel): CustomNotificationData {
            return CustomNotificationData(
                source.readString(), source.readString(), source.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<out CustomNotificationData?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomNotificationData> = CustomNotificationDataCreator()
    }
}
