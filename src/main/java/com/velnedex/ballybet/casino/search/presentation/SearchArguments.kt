/*
 * Passes search screen options, a list of excluded game strings and a close-button flag, between
 * Android components as a hand-written Parcelable; writeToParcel and CREATOR must use the same
 * field order: the flag as an int, then the string list.
 */
package com.velnedex.ballybet.casino.search.presentation

import android.os.Parcel
import android.os.Parcelable

data class SearchArguments(
    val listOfGameException: List<String> = emptyList(),
    val showCloseButton: Boolean = false
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchArguments> = object : Parcelable.Creator<SearchArguments> {
            // Reads fields in write order; any nonzero int means true, and the !! throws if the
            // parcel held a null list.
            override fun createFromParcel(source: Parcel): SearchArguments =
                SearchArguments(
                    showCloseButton = source.readInt() != 0,
                    listOfGameException = source.createStringArrayList()!!
                )
            override fun newArray(size: Int): Array<SearchArguments?> = arrayOfNulls(size)
        }
    }

    /**
     * With false and an empty list this gives 1237 * 31 + 1 = 38348.
     */
    override fun hashCode(): Int = showCloseButton.hashCode() * 31 + listOfGameException.hashCode()

    override fun toString(): String =
        "SearchArguments(showCloseButton=$showCloseButton, listOfGameException=$listOfGameException)"

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt((if (showCloseButton) 1 else 0))
        dest.writeStringList(listOfGameException)
    }

}
