/*
 * Contract that a login screen's view implements so that other code can drive it. It covers
 * switching between the login, register, welcome and recovery screens, loading and progress
 * display, and errors for the whole login or for single fields. It also handles security-question
 * prompts and closing or backing out of the screen.
 */
package app.login5;

import com.velnedex.ballybet.features.account.domain.entities.SecurityQuestionType;
import com.velnedex.ballybet.shared.models.exception.LoginException;

import org.jetbrains.annotations.NotNull;

public abstract interface LoginViewCallbacks
{
	public abstract void showLoginScreen();
	public abstract void showRegisterScreen();
	public abstract void setLoading(boolean loading);
	public abstract void dismissDialog();
	public abstract void hideKeyboard();
	public abstract void navigateBack();
	public abstract void finishActivity();
	public abstract void showWelcome();
	/**
	 * Receives the entered email and password, both non-null.
	 */
	public abstract void submitCredentials(@NotNull String email, @NotNull String password);
	public abstract void showRecoveryFlow();
	public abstract void showSuccess();
	public abstract void onCancel();
	/**
	 * Takes the whole LoginException, whereas the per-field error methods below take only a
	 * message string.
	 */
	public abstract void showLoginError(@NotNull LoginException error);
	public abstract void setRememberMe(boolean flag);
	public abstract void showEmailError(@NotNull String message);
	public abstract void showPasswordError(@NotNull String message);
	public abstract void showSecurityAnswerError(@NotNull String message);
	public abstract void clearErrors();
	public abstract void showTermsDialog();
	public abstract void showForgotPassword();
	public abstract void showProgress();
	public abstract void hideProgress();
	public abstract void openSupport();
	public abstract void onSubmit();
	public abstract void onBackPressed();
	public abstract void setPasswordVisible(boolean visible);
	public abstract void showSecurityQuestions();
	/**
	 * Shows one question, passing both its type and its display text.
	 */
	public abstract void showSecurityQuestion(@NotNull SecurityQuestionType securityQuestionType, @NotNull String question);
	public abstract void retry();
}
