/*
 * Declares an empty final class that holds no state and has no behavior.
 */
package com.velnedex.ballybet.features.onboarding.viewmodel;

public final class Composer {}
