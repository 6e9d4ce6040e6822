package app.account.validation

import com.velnedex.ballybet.features.account.domain.entities.VerifyAnswersEntity

/**
 * Checks the security answers before they are sent.
 */
interface AnswerValidator {
    fun validateAnswers(questionAndAnswers: List<VerifyAnswersEntity>): Boolean
}
