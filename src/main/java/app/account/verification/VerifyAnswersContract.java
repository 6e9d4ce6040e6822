/*
 * Declares one suspending operation that submits verification answers with login form input and a
 * remember-device flag, completing its Continuation with a LoginResponse.
 */
package app.account.verification;

import com.velnedex.ballybet.features.account.domain.entities.VerifyAnswersInputEntity;

import kotlin.coroutines.Continuation;

import login.LoginFormInput;
import login.LoginResponse;

import org.jetbrains.annotations.NotNull;

public interface VerifyAnswersContract {

    Object submitAnswers(
            @NotNull VerifyAnswersInputEntity input,
            @NotNull LoginFormInput form,
            boolean rememberDeviceFlag,
            @NotNull Continuation<? super LoginResponse> continuation
    );
}
