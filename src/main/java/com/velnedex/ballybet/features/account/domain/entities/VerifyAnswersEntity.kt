/*
 * Pairs a security question type with the user's answer and makes the pair Parcelable, either on
 * its own or nested inside VerifyAnswersInputEntity. The question is written as its enum name, so
 * reading it back needs a SecurityQuestionType constant with that exact name.
 */
package com.velnedex.ballybet.features.account.domain.entities

import android.os.Parcel
import android.os.Parcelable

data class VerifyAnswersEntity(
    val question: SecurityQuestionType,
    val answer: String
) : Parcelable {
    /**
     * The answer goes first and the question name second, and createFromParcel reads them in this
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(answer)
        parcel.writeString(question.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Combines both properties, matching the generated equals, so equal objects hash alike.
     */
    override fun hashCode(): Int = answer.hashCode() * 31 + question.hashCode()

    override fun toString(): String = "VerifyAnswersEntity(answer=$answer, question=$question)"

    companion object CREATOR : Parcelable.Creator<VerifyAnswersEntity> {
        /**
         * Throws if either string is null, or if the name matches no SecurityQuestionType
         * constant.
         */
        override fun createFromParcel(parcel: Parcel): VerifyAnswersEntity {
            val answer = parcel.readString()!!
            val type = SecurityQuestionType.valueOf(parcel.readString()!!)
            return VerifyAnswersEntity(type, answer)
        }

        override fun newArray(size: Int): Array<VerifyAnswersEntity?> {
            return arrayOfNulls(size)
        }
    }
}
