/*
 * Declares one suspending operation that verifies answers from a VerifyAnswersInputEntity alone
 * and completes its Continuation with a LoginResponse.
 */
package app.account.verification;

import com.velnedex.ballybet.features.account.domain.entities.VerifyAnswersInputEntity;

import kotlin.coroutines.Continuation;

import login.LoginResponse;

import org.jetbrains.annotations.NotNull;

public interface VerifyAnswersUseCase2 {

    Object verifyAnswers(
            @NotNull VerifyAnswersInputEntity input,
            @NotNull Continuation<? super LoginResponse> continuation);
}
