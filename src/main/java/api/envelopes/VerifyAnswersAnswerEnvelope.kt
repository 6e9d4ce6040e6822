/*
 * Gson model of one answer paired with its question, both non-null.
 */
package api.envelopes

import com.google.gson.annotations.SerializedName

data class VerifyAnswersAnswerEnvelope(
    @SerializedName("answer")
    val answer: String,
    @SerializedName("question")
    val question: String
)
