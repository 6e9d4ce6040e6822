package api.envelopes

import com.google.gson.annotations.SerializedName

/**
"""{
    "answers": [
        {
            "answer": "<answerOne>",
            "question": "<questionOne>"
        },
        {
            "answer": "<answerTwo>",
            "question": "<questionTwo>"
        }
    ],
    "verificationId": "<verificationId>"
	}"""
 */
data class VerifyAnswersInputEnvelope(
    @SerializedName("answers")
    val answers: List<VerifyAnswersAnswerEnvelope>,
    @SerializedName("verificationId")
    val verificationId: String
)
