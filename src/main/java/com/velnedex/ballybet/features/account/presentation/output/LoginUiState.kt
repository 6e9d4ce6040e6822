package com.velnedex.ballybet.features.account.presentation.output

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The login screen's states. The stateful ones carry the form the screen draws; the others
 * (picker shown, fit-to-play, close, finished) carry none. Every state is Parcelable, as the view
 * model keeps the current one in its SavedStateHandle.
 */
sealed class LoginUiState : Parcelable {

    sealed class StatefulLoginUiState : LoginUiState() {
        abstract val formState: BaseFormState
    }

    @Parcelize
    data class Main(override val formState: BaseFormState.FormState) : StatefulLoginUiState()

    @Parcelize
    data class Biometric(override val formState: BaseFormState.FormState) : StatefulLoginUiState()

    @Parcelize
    data class SmartLock(override val formState: BaseFormState.FormState) : StatefulLoginUiState()

    @Parcelize
    data class StrongAuth(override val formState: BaseFormState.StrongAuthFormState) : StatefulLoginUiState()

    @Parcelize
    data class OtpAuth(override val formState: BaseFormState.OtpFormState) : StatefulLoginUiState()

    @Parcelize
    data class ResendOtpFailed(override val formState: BaseFormState.OtpFormState) : StatefulLoginUiState()

    @Parcelize
    object SmartLockCredentialsPickerShown : LoginUiState()

    @Parcelize
    object FitToPlay : LoginUiState()

    @Parcelize
    object Close : LoginUiState()

    @Parcelize
    object Finished : LoginUiState()
}
