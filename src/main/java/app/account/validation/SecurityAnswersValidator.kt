/*
 * Accepts answered security questions only when every answer is as long as its question text, so
 * an empty list passes.
 */
package app.account.validation

import com.velnedex.ballybet.features.account.domain.entities.VerifyAnswersEntity

class SecurityAnswersValidator() : AnswerValidator {

    override fun validateAnswers(questionAndAnswers: List<VerifyAnswersEntity>): Boolean = questionAndAnswers.map {
            it.answer.length == it.question.length
        }.contains(false).not()

}
