/*
 * Defines the login screen's form states as a sealed hierarchy that Android can save in a Parcel
 * and rebuild. Each subclass has a hand-written writeToParcel and a matching Creator. The Creator
 * reads the values back by position, in exactly the order they were written, so any change to one
 * side must be made on the other side too. Booleans are stored as an int, 1 or 0, and any nonzero
 * int reads back as true. The base class exposes four values that every state shares, and each
 * subclass feeds biometricChecked from a different source.
 */
package com.velnedex.ballybet.features.account.presentation.output

import android.os.Parcel
import android.os.Parcelable
import com.velnedex.ballybet.features.account.domain.entities.VerifyAnswersEntity
import com.velnedex.ballybet.shared.models.exception.LoginException

/**
 * username, password and error are open so that subclasses can override them. biometricChecked is
 * not overridden; each subclass only passes a value for it up through the constructor.
 */
sealed class BaseFormState(
    open val username: String,
    open val password: String,
    open val biometricChecked: Boolean,
    open val error: LoginException,
) : Parcelable {
    /**
     * The default state for the username and password form. Here biometricChecked mirrors
     * biometricCheckBoxChecked.
     */
    data class FormState(
        override val username: String = "",
        override val password: String = "",
        val loginButtonEnabled: Boolean = false,
        val showLoadingSpinner: Boolean = false,
        val showFitToPlay: Boolean? = null,
        val fitToPlayCheckboxChecked: Boolean = false,
        val rememberMfaJwt: String? = null,
        val shouldLaunchBiometricsPrompt: Boolean = true,
        val biometricCheckBoxChecked: Boolean = false,
        val biometricTokenPresent: Boolean = false,
        override val error: LoginException = LoginException.Irrelevant()
    ) : BaseFormState(
        username = username,
        password = password,
        biometricChecked = biometricCheckBoxChecked,
        error = error,
    ) {
        class FormStateCreator : Parcelable.Creator<FormState> {
            /**
             * Arguments are passed by position and match writeToParcel field for field. For
             * showFitToPlay, a flag int is read first, and a second int is read only when the flag
             * is nonzero. So a stored [0] gives null, [1,1] gives true and [1,0] gives false.
             * rememberMfaJwt is read without !! because it may have been written as null. The two
             * readString()!! calls throw if the stored string is null.
             */
            override fun createFromParcel(parcel: Parcel): FormState = FormState(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt()
                    .takeIf { it != 0 }
                    ?.let { parcel.readInt() != 0 },
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readParcelable(FormState::class.java.classLoader)!!,
            )

            /**
             * Returns an array of the requested size in which every slot is null.
             */
            override fun newArray(size: Int): Array<FormState?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FormState> = FormStateCreator()
        }

        /**
         * Zero means the parcelled form holds no file descriptors.
         */
        override fun describeContents() : Int {
            return 0
        }

        /**
         * This write order defines the layout that FormStateCreator reads back.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(username)
            out.writeString(password)
            out.writeInt(if (loginButtonEnabled) 1 else 0)
            out.writeInt(if (showLoadingSpinner) 1 else 0)
            // A single 0 marks a missing value; otherwise a 1 precedes the value itself
            if (showFitToPlay == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(if (showFitToPlay) 1 else 0)
            }
            out.writeInt(if (fitToPlayCheckboxChecked) 1 else 0)
            // A null string is accepted here, and the readString call on the read side returns it
            // as null.
            out.writeString(rememberMfaJwt)
            out.writeInt(if (shouldLaunchBiometricsPrompt) 1 else 0)
            out.writeInt(if (biometricCheckBoxChecked) 1 else 0)
            out.writeInt(if (biometricTokenPresent) 1 else 0)
            // writeParcelable also stores the class name of the error, which lets readParcelable
            // recreate the right LoginException subtype.
            out.writeParcelable(error, flags)
        }
    }

    /**
     * The state used during strong authentication. Here biometricChecked mirrors
     * shouldGenerateBiometricToken.
     */
    data class StrongAuthFormState(
        override val username: String = "",
        override val password: String = "",
        val loginButtonEnabled: Boolean = false,
        val showLoadingSpinner: Boolean = false,
        val shouldGenerateBiometricToken: Boolean = false,
        val biometricTokenPresent: Boolean = false,
        val form: List<VerifyAnswersEntity> = listOf(),
        val verificationId: String = "",
        override val error: LoginException = LoginException.Irrelevant(),
        val shouldUseBiometricLoginOnStrongAuthFailure: Boolean = false,
    ) : BaseFormState(
        username = username,
        password = password,
        biometricChecked = shouldGenerateBiometricToken,
        error = error,
    ) {
        class StrongAuthFormStateCreator : Parcelable.Creator<StrongAuthFormState> {
            /**
             * Each value is read into a local in write order before the constructor is called, so
             * the order of these statements, not the names of the locals, decides which value
             * lands in which field.
             */
            override fun createFromParcel(parcel: Parcel): StrongAuthFormState {
                val username = parcel.readString()!!
                val password = parcel.readString()!!
                val loginButtonEnabled = parcel.readInt() != 0
                val showLoadingSpinner = parcel.readInt() != 0
                val shouldGenerateBiometricToken = parcel.readInt() != 0
                val biometricTokenPresent = parcel.readInt() != 0

                val form = mutableListOf<VerifyAnswersEntity>()

                // The list is stored as a count followed by its entries. With two answers, the int
                // 2 is read and then CREATOR parses two entries in a row. No class name is stored
                // for each entry, so each one is rebuilt as a plain VerifyAnswersEntity.
                val count = parcel.readInt()
                repeat(count) { form.add(VerifyAnswersEntity.CREATOR.createFromParcel(parcel)) }

                val verificationId = parcel.readString()!!
                val error = parcel.readParcelable<LoginException>(StrongAuthFormState::class.java.classLoader)!!
                // This last int feeds shouldUseBiometricLoginOnStrongAuthFailure, since it is the
                // tenth argument passed below.
                val retryBiometricLogin = parcel.readInt() != 0

                return StrongAuthFormState(
                    username,
                    password,
                    loginButtonEnabled,
                    showLoadingSpinner,
                    shouldGenerateBiometricToken,
                    biometricTokenPresent,
                    form,
                    verificationId,
                    error,
                    retryBiometricLogin,
                )
            }

            override fun newArray(size: Int): Array<StrongAuthFormState?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<StrongAuthFormState> = StrongAuthFormStateCreator()
        }

        override fun describeContents() : Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(username)
            out.writeString(password)
            out.writeInt(if (loginButtonEnabled) 1 else 0)
            out.writeInt(if (showLoadingSpinner) 1 else 0)
            out.writeInt(if (shouldGenerateBiometricToken) 1 else 0)
            out.writeInt(if (biometricTokenPresent) 1 else 0)
            // The size must be written before the entries because the reader loops that many
            // times.
            out.writeInt(form.size)
            form.forEach {
                // Each entry writes its own fields directly, without writeParcelable, to match the
                // CREATOR.createFromParcel call on the read side.
                it.writeToParcel(out, flags)
            }
            out.writeString(verificationId)
            out.writeParcelable(error, flags)
            out.writeInt(if (shouldUseBiometricLoginOnStrongAuthFailure) 1 else 0)
        }
    }

    /**
     * The state used during one-time-code entry. biometricChecked is always false here, whatever
     * shouldGenerateBiometricToken holds.
     */
    data class OtpFormState(
        override val username: String = "",
        override val password: String = "",
        val verificationId: String = "",
        val resendOtpJwt: String = "",
        val type: String = "",
        val shouldGenerateBiometricToken: Boolean = false,
        val biometricTokenPresent: Boolean = false,
        override val error: LoginException = LoginException.Irrelevant(),
        val showLoadingSpinner: Boolean = false,
        val rememberThisDeviceEnabled: Boolean = false,
        val resendOtpEnabled: Boolean = false,
        val noAccessPhoneNumberFAQLink: String? = null,
        val otpCodeValidity: String? = null,
        val rememberThisDeviceSelected: Boolean = false,
        val rememberThisDeviceSelectedDefault: Boolean = false,
        val userAttemptedLoginWithSmartLock: Boolean = false,
    ) : BaseFormState(
        username = username,
        password = password,
        biometricChecked = false,
        error = error,
    ) {
        class OtpFormStateCreator : Parcelable.Creator<OtpFormState> {
            /**
             * Positional order matches writeToParcel. The first five strings are read with !!,
             * which throws if any of them was stored as null. The two nullable strings in the
             * middle of the list are read without !!. error is read in eighth place, right after
             * the two biometric flags.
             */
            override fun createFromParcel(parcel: Parcel): OtpFormState = OtpFormState(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readParcelable(OtpFormState::class.java.classLoader)!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                )

            override fun newArray(size: Int): Array<OtpFormState?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OtpFormState> = OtpFormStateCreator()
        }

        override fun describeContents() : Int {
            return 0
        }

        /**
         * Unlike the other two states, error is written in the middle of the layout rather than
         * near the end, and the reader must match that position.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(username)
            out.writeString(password)
            out.writeString(verificationId)
            out.writeString(resendOtpJwt)
            out.writeString(type)
            out.writeInt(if (shouldGenerateBiometricToken) 1 else 0)
            out.writeInt(if (biometricTokenPresent) 1 else 0)
            out.writeParcelable(error, flags)
            out.writeInt(if (showLoadingSpinner) 1 else 0)
            out.writeInt(if (rememberThisDeviceEnabled) 1 else 0)
            out.writeInt(if (resendOtpEnabled) 1 else 0)
            // Null strings here are written as null and come back as null.
            out.writeString(noAccessPhoneNumberFAQLink)
            out.writeString(otpCodeValidity)
            out.writeInt(if (rememberThisDeviceSelected) 1 else 0)
            out.writeInt(if (rememberThisDeviceSelectedDefault) 1 else 0)
            out.writeInt(if (userAttemptedLoginWithSmartLock) 1 else 0)
        }
    }
}
