package com.velnedex.ballybet.core.ui.emailverification;

/**
 * Sets the injected fields of EmailVerificationPopupFragment (what Dagger's members injector does).
 */
public final class EmailVerificationPopupFragment_MembersInjector {
    private EmailVerificationPopupFragment_MembersInjector() {
    }

    public static void injectNavigator(EmailVerificationPopupFragment instance, navigation.FeatureNavigator value) {
        instance.navigator = value;
    }

    public static void injectApiClient(EmailVerificationPopupFragment instance, app.query.NetworkClient value) {
        instance.apiClient = value;
    }

    public static void injectResendEmailUseCase(EmailVerificationPopupFragment instance, app.emailverification.ResendEmailUseCase value) {
        instance.resendEmailUseCase = value;
    }

    public static void injectEmailVerifiedUseCase(EmailVerificationPopupFragment instance, app.emailverification.EmailVerifiedUseCase value) {
        instance.emailVerifiedUseCase = value;
    }
}
