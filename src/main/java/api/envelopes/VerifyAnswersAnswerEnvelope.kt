package api.envelopes

import Oi.SerializedName

/**
 * One answer paired with the question it responds to; both are required.
 */
data class VerifyAnswersAnswerEnvelope(
    @SerializedName("answer")
    val answer: String,
    @SerializedName("question")
    val question: String
)
