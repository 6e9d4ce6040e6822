/*
 * Bundles a verification id with the list of answers given for it and makes the bundle Parcelable.
 * Each answer is written through VerifyAnswersEntity's own writeToParcel and read back through its
 * CREATOR. Both classes therefore share one layout inside the same parcel, and a change to either
 * one's order affects both.
 */
package com.velnedex.ballybet.features.account.domain.entities

import android.os.Parcel
import android.os.Parcelable

data class VerifyAnswersInputEntity(
    val verificationId: String,
    val answers: List<VerifyAnswersEntity>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The layout is the answer count, then each answer as its answer string and question name,
        // then verificationId. For two answers, that is an int 2, four strings, and then the id.
        parcel.writeInt(answers.size)
        answers.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(verificationId)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun hashCode(): Int = answers.hashCode() * 31 + verificationId.hashCode()

    override fun toString(): String =
        "VerifyAnswersInputEntity(answers=$answers, verificationId=$verificationId)"

    companion object CREATOR :
        Parcelable.Creator<VerifyAnswersInputEntity> {
        override fun createFromParcel(parcel: Parcel): VerifyAnswersInputEntity {
            // The count read first decides how many answers are consumed before the id, so reads
            // must follow the write order exactly.
            val size = parcel.readInt()
            val answers = ArrayList<VerifyAnswersEntity>(size)
            repeat(size) {
                answers.add(VerifyAnswersEntity.createFromParcel(parcel))
            }
            // Throws if the id read back is null, because verificationId is non-null.
            val verificationId = parcel.readString()!!
            return VerifyAnswersInputEntity(verificationId, answers)
        }

        override fun newArray(size: Int): Array<VerifyAnswersInputEntity?> {
            return arrayOfNulls(size)
        }
    }
}
