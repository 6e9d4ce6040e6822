package com.velnedex.ballybet.features.registration.presentation.view;

/**
 * Injects the dependencies of the given RegistrationActivity instance (its feature navigator).
 */
public interface RegistrationActivityInjector {
    void injectRegistrationActivity(RegistrationActivity activity);
}
