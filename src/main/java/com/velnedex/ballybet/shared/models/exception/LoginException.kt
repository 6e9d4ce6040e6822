/*
 * Models the ways a login attempt can fail as a family of nested data classes under one abstract
 * base. Each class is fixed to a constant error string and carries an optional display message.
 * Every subclass implements Android's Parcelable by hand: writeToParcel writes its constructor
 * properties in a set order, and the companion CREATOR reads them back in that same order to
 * rebuild the instance. The error string is never written to the parcel. It comes back because
 * each subclass constructor passes its own constant to the base. The base fields carry Gson keys
 * "message" and "errorString", so instances also map to JSON.
 */
package com.velnedex.ballybet.shared.models.exception

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * The base is abstract, not sealed, and extends only Parcelable, so instances are plain values
 * passed between components rather than Throwables, and a when over them needs an else branch. The
 * errorString parameter is kept only by the property at the bottom of the body. The message
 * property is open, so each subclass redeclares it as its own constructor property, and data-class
 * equals, hashCode, toString and copy use that property.
 */
abstract class LoginException(errorString: String, @field:JsonKey("message") open val message: String?) : Parcelable {

    data class Generic@JvmOverloads constructor(
        override val message: String? = null
    ) : LoginException("generic.login.error", message) {
        /**
         * The companion is named CREATOR so that it compiles to the static CREATOR field Android's
         * Parcel looks for when unparcelling a typed Parcelable. With any other name, reading this
         * class back from a parcel fails at runtime.
         */
        companion object CREATOR : Parcelable.Creator<Generic> {
            override fun createFromParcel(parcel: Parcel) = Generic(parcel.readString())
            /**
             * Parcel uses this to build typed arrays. The slots start as null and are filled by
             * createFromParcel.
             */
            override fun newArray(size: Int) = arrayOfNulls<Generic>(size)
        }

        /**
         * Returns zero because the parcel holds no file descriptors. The same holds for every
         * subclass below.
         */
        override fun describeContents() = 0

        /**
         * Writes only the message. The matching read must stay a single readString, or any data
         * that follows in a shared parcel would be read from the wrong offset.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(message)
        }
    }

    /**
     * Carries only a message. Its error string marks the case where the login is tied to terms and
     * conditions.
     */
    data class TermsAndConditions@JvmOverloads constructor(
        override val message: String? = null
    ) : LoginException("terms.and.conditions", message) {

        companion object CREATOR : Parcelable.Creator<TermsAndConditions> {
            override fun createFromParcel(parcel: Parcel) = TermsAndConditions(parcel.readString())
            override fun newArray(size: Int) = arrayOfNulls<TermsAndConditions>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(message)
        }
    }


    /**
     * Shares the error string "member.invalid.credentials" with InvalidCredentialsWithAttempts
     * below, so code that branches on errorString alone cannot tell the two apart and must check
     * the type.
     */
    data class InvalidCredentials@JvmOverloads constructor(
        override val message: String? = null
    ) : LoginException("member.invalid.credentials", message) {

        companion object CREATOR : Parcelable.Creator<InvalidCredentials> {
            override fun createFromParcel(parcel: Parcel) = InvalidCredentials(parcel.readString())
            override fun newArray(size: Int) = arrayOfNulls<InvalidCredentials>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(message)
        }
    }

    data class InvalidCredentialsWithAttempts(
        val attemptsRemainingCount: Int = 0,
        override val message: String? = null
    ) : LoginException("member.invalid.credentials", message) {

        companion object CREATOR : Parcelable.Creator<InvalidCredentialsWithAttempts> {
            /**
             * Reads the int before the string, mirroring writeToParcel, which unlike most
             * subclasses puts the count ahead of the message. Reordering only one side would make
             * the first bytes of the message string be decoded as the count.
             */
            override fun createFromParcel(parcel: Parcel) = InvalidCredentialsWithAttempts(
                parcel.readInt(), parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<InvalidCredentialsWithAttempts>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The count is written as a plain int, so the default 0 and an explicit 0 are the same
            // after a round trip.
            out.writeInt(attemptsRemainingCount)
            out.writeString(message)
        }
    }

    /**
     * Adds a verification id, an optional list of security question strings and a nullable
     * attempts count. Null attempts is kept distinct from zero through the presence flag written
     * below.
     */
    data class StrongAuthFailed(
        override val message: String? = null,
        val verificationId: String? = null,
        val securityQuestions: List<String>? = null,
        val attemptsRemain: Int? = null
    ) : LoginException("failed.second.factor", message) {

        companion object CREATOR : Parcelable.Creator<StrongAuthFailed> {
            /**
             * Kotlin evaluates arguments left to right, so the reads follow the write order:
             * message, verificationId, question list, then the presence flag. The second readInt
             * runs only when the flag is nonzero. With attemptsRemain = 2 the tail is 1, 2 and
             * decodes to 2. With null the tail is just 0 and decodes to null.
             */
            override fun createFromParcel(parcel: Parcel) = StrongAuthFailed(
                parcel.readString(), parcel.readString(),
                parcel.createStringArrayList(), if (parcel.readInt() == 0) null else parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<StrongAuthFailed>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(message)
            out.writeString(verificationId)
            // writeStringList records a null list differently from an empty one, and
            // createStringArrayList returns null or an empty list to match, so both states survive
            // the round trip.
            out.writeStringList(securityQuestions)
            // presence flag first, then the value
            if (attemptsRemain == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                // The smart cast from Int? to Int works because attemptsRemain is a val checked
                // just above.
                out.writeInt(attemptsRemain)
            }
        }
    }

    /**
     * Same layout as StrongAuthFailed, without the attempts count. Its error string is also used
     * by OtpAuthRequired, so only the class type separates the two.
     */
    data class StrongAuthRequired(
        override val message: String? = null,
        val verificationId: String? = null,
        val securityQuestions: List<String>? = null
    ) : LoginException("strong-authentication-required", message) {

        companion object CREATOR : Parcelable.Creator<StrongAuthRequired> {
            /**
             * The read order of message, verificationId and question list must match the three
             * writes in writeToParcel exactly.
             */
            override fun createFromParcel(parcel: Parcel) = StrongAuthRequired(
                parcel.readString(), parcel.readString(), parcel.createStringArrayList())

            override fun newArray(size: Int) = arrayOfNulls<StrongAuthRequired>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(message)
            out.writeString(verificationId)
            out.writeStringList(securityQuestions)
        }
    }

    /**
     * The next three classes each carry only a message and differ only in their error strings,
     * which name the input check that failed.
     */
    data class UsernamePasswordRequired@JvmOverloads constructor(
        override val message: String? = null
    ) : LoginException("username.password.required", message) {

        companion object CREATOR : Parcelable.Creator<UsernamePasswordRequired> {
            override fun createFromParcel(parcel: Parcel) =
                UsernamePasswordRequired(parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<UsernamePasswordRequired>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(message)
        }
    }

    data class UsernameLengthInvalid@JvmOverloads constructor(
        override val message: String? = null
    ) : LoginException("username.length.invalid", message) {

        companion object CREATOR : Parcelable.Creator<UsernameLengthInvalid> {
            override fun createFromParcel(parcel: Parcel) =
                UsernameLengthInvalid(parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<UsernameLengthInvalid>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(message)
        }
    }

    data class PasswordLengthInvalid@JvmOverloads constructor(
        override val message: String? = null
    ) : LoginException("password.length.invalid", message) {

        companion object CREATOR : Parcelable.Creator<PasswordLengthInvalid> {
            override fun createFromParcel(parcel: Parcel) =
                PasswordLengthInvalid(parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<PasswordLengthInvalid>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(message)
        }
    }

    /**
     * Four nullable strings, all read and written as plain strings. It shares
     * "strong-authentication-required" with StrongAuthRequired, so callers tell them apart by
     * class, not by errorString.
     */
    data class OtpAuthRequired(
        override val message: String? = null,
        val verificationId: String? = null,
        val type: String? = null,
        val resendOtpJwt: String? = null
    ) : LoginException("strong-authentication-required", message) {

        companion object CREATOR : Parcelable.Creator<OtpAuthRequired> {
            /**
             * The four reads map one-to-one, in order, onto message, verificationId, type and
             * resendOtpJwt. Since all are strings, a mismatched order would not fail and would
             * silently swap values.
             */
            override fun createFromParcel(parcel: Parcel) = OtpAuthRequired(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<OtpAuthRequired>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The write order must mirror the constructor argument order that createFromParcel
            // uses.
            out.writeString(message)
            out.writeString(verificationId)
            out.writeString(type)
            out.writeString(resendOtpJwt)
        }
    }

    /**
     * mfaOnboarding defaults to false rather than null, but the type still allows null. The parcel
     * format therefore encodes three states.
     */
    data class OtpSetupRequired(
        override val message: String? = null,
        val mfaOnboarding: Boolean? = false
    ) : LoginException("otp-setup-required", message) {

        companion object CREATOR : Parcelable.Creator<OtpSetupRequired> {
            /**
             * Decodes the three-state Boolean. A flag of 0 gives null with no further read, while
             * a flag of 1 is followed by 0 for false or 1 for true. For example, true is written
             * as 1, 1 and read back as a nonzero flag and then a value != 0.
             */
            override fun createFromParcel(parcel: Parcel) = OtpSetupRequired(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<OtpSetupRequired>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(message)
            // presence flag first, then the value
            if (mfaOnboarding == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                // The smart cast to Boolean is valid because mfaOnboarding is a val checked for
                // null above.
                out.writeInt(if (mfaOnboarding) 1 else 0)
            }
        }
    }


    /**
     * This class and the account-close classes after it each carry only a message. Their error
     * strings share the "account.close" prefix, which lets JSON consumers group them by that
     * prefix.
     */
    data class ExceededMaxLoginAttempts@JvmOverloads constructor(
        override val message: String? = null
    ) : LoginException("account.close.exceeded.max.login.attempts", message) {

        companion object CREATOR : Parcelable.Creator<ExceededMaxLoginAttempts> {
            override fun createFromParcel(parcel: Parcel) =
                ExceededMaxLoginAttempts(parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<ExceededMaxLoginAttempts>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(message)
        }
    }

    /**
     * The broadest of the account-close cases; its error string is just the prefix itself.
     */
    data class AccountCloseGeneric@JvmOverloads constructor(
        override val message: String? = null
    ) : LoginException("account.close", message) {

        companion object CREATOR : Parcelable.Creator<AccountCloseGeneric> {
            override fun createFromParcel(parcel: Parcel) =
                AccountCloseGeneric(parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<AccountCloseGeneric>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(message)
        }
    }

    data class AccountClosedSelfExclusion@JvmOverloads constructor(
        override val message: String? = null
    ) : LoginException("account.close.self.exclusion", message) {

        companion object CREATOR : Parcelable.Creator<AccountClosedSelfExclusion> {
            override fun createFromParcel(parcel: Parcel) =
                AccountClosedSelfExclusion(parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<AccountClosedSelfExclusion>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(message)
        }
    }

    data class AccountCloseNoReason@JvmOverloads constructor(
        override val message: String? = null
    ) : LoginException("account.close.no.reason.provided", message) {

        companion object CREATOR : Parcelable.Creator<AccountCloseNoReason> {
            override fun createFromParcel(parcel: Parcel) =
                AccountCloseNoReason(parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<AccountCloseNoReason>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(message)
        }
    }

    data class AccountCloseInvalidNie@JvmOverloads constructor(
        override val message: String? = null
    ) : LoginException("account.close.nie", message) {

        companion object CREATOR : Parcelable.Creator<AccountCloseInvalidNie> {
            override fun createFromParcel(parcel: Parcel) =
                AccountCloseInvalidNie(parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<AccountCloseInvalidNie>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(message)
        }
    }

    data class AccountCloseFailedKyc@JvmOverloads constructor(
        override val message: String? = null
    ) : LoginException("account.close.failed.kyc", message) {

        companion object CREATOR : Parcelable.Creator<AccountCloseFailedKyc> {
            override fun createFromParcel(parcel: Parcel) =
                AccountCloseFailedKyc(parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<AccountCloseFailedKyc>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(message)
        }
    }

    /**
     * Uses the error string "account.close.unknown.exclusion.status" and, like the other
     * account-close cases, carries only the message.
     */
    data class AccountCloseExclusionStatus@JvmOverloads constructor(
        override val message: String? = null
    ) : LoginException("account.close.unknown.exclusion.status", message) {

        companion object CREATOR : Parcelable.Creator<AccountCloseExclusionStatus> {
            override fun createFromParcel(parcel: Parcel) =
                AccountCloseExclusionStatus(parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<AccountCloseExclusionStatus>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(message)
        }
    }

    /**
     * Its error string also uses the "account.close" prefix even though the class name does not
     * suggest it.
     */
    data class AccountBanned@JvmOverloads constructor(
        override val message: String? = null
    ) : LoginException("account.close.banned", message) {

        companion object CREATOR : Parcelable.Creator<AccountBanned> {
            override fun createFromParcel(parcel: Parcel) =
                AccountBanned(parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<AccountBanned>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(message)
        }
    }

    data class AutoLogout(
        override val message: String? = null,
        val timeOut: Int = 0
    ) : LoginException("auto.logout.login.error", message) {

        companion object CREATOR : Parcelable.Creator<AutoLogout> {
            /**
             * The read order of string then int must match writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel) = AutoLogout(parcel.readString(), parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<AutoLogout>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(message)
            out.writeInt(timeOut)
        }
    }

    /**
     * Carries only a message, with the error string "account.login.blocked".
     */
    data class LoginBlocked@JvmOverloads constructor(
        override val message: String? = null
    ) : LoginException("account.login.blocked", message) {

        companion object CREATOR : Parcelable.Creator<LoginBlocked> {
            override fun createFromParcel(parcel: Parcel) = LoginBlocked(parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<LoginBlocked>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(message)
        }
    }

    /**
     * Carries only a message, with the error string "fit.to.play.invalid".
     */
    data class FitToPlayInvalid@JvmOverloads constructor(
        override val message: String? = null
    ) : LoginException("fit.to.play.invalid", message) {

        companion object CREATOR : Parcelable.Creator<FitToPlayInvalid> {
            override fun createFromParcel(parcel: Parcel) = FitToPlayInvalid(parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<FitToPlayInvalid>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(message)
        }
    }

    /**
     * The error string here is fixed like in the others, while the status values that relate to
     * this case live in the companion list.
     */
    data class KycFailure@JvmOverloads constructor(
        override val message: String? = null
    ) : LoginException("change.me.kyc", message) {

        companion object CREATOR : Parcelable.Creator<KycFailure> {
            @JvmField
            val kycStatuses =
                listOf("kyc-status-recovery", "kyc-status-needs-to-be-verified", "kyc-status-needs-to-be-updated")

            /**
             * Only the message is parcelled. kycStatuses belongs to the companion, not the
             * instance, so it needs no write.
             */
            override fun createFromParcel(parcel: Parcel) = KycFailure(parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<KycFailure>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(message)
        }
    }

    /**
     * Carries only a message. Its error string does not use the "biometric" prefix that the
     * biometric classes after it share.
     */
    data class BiometricTokenError@JvmOverloads constructor(
        override val message: String? = null
    ) : LoginException("login.error.failure", message) {

        companion object CREATOR : Parcelable.Creator<BiometricTokenError> {
            override fun createFromParcel(parcel: Parcel) = BiometricTokenError(parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<BiometricTokenError>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(message)
        }
    }

    /**
     * The next five classes cover biometric login outcomes. Each carries only a message and a
     * distinct "biometric."-prefixed error string.
     */
    data class BiometricLogin @JvmOverloads constructor(
        override val message: String? = null
    ) : LoginException("biometric.failed", message) {

        companion object CREATOR : Parcelable.Creator<BiometricLogin> {
            override fun createFromParcel(parcel: Parcel) = BiometricLogin(parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<BiometricLogin>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(message)
        }
    }

    data class BiometricLoginCancelledByUser @JvmOverloads constructor(
        override val message: String? = null
    ) : LoginException("biometric.cancelled", message) {

        companion object CREATOR : Parcelable.Creator<BiometricLoginCancelledByUser> {
            override fun createFromParcel(parcel: Parcel) = BiometricLoginCancelledByUser(parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<BiometricLoginCancelledByUser>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(message)
        }
    }

    data class BiometricLoginLockout @JvmOverloads constructor(
        override val message: String? = null
    ) : LoginException("biometric.lockout", message) {

        companion object CREATOR : Parcelable.Creator<BiometricLoginLockout> {
            override fun createFromParcel(parcel: Parcel) = BiometricLoginLockout(parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<BiometricLoginLockout>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(message)
        }
    }

    data class BiometricLoginNotSupported @JvmOverloads constructor(
        override val message: String? = null
    ) : LoginException("biometric.not.supported", message) {

        companion object CREATOR : Parcelable.Creator<BiometricLoginNotSupported> {
            override fun createFromParcel(parcel: Parcel) = BiometricLoginNotSupported(parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<BiometricLoginNotSupported>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(message)
        }
    }

    data class BiometricInvalidCredentials @JvmOverloads constructor(
        override val message: String? = null
    ) : LoginException("biometric.invalid.credentials", message) {

        companion object CREATOR : Parcelable.Creator<BiometricInvalidCredentials> {
            override fun createFromParcel(parcel: Parcel) = BiometricInvalidCredentials(parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<BiometricInvalidCredentials>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(message)
        }
    }

    /**
     * Carries only a message, with the error string "irrelevant". It is parcelled like the other
     * single-message cases.
     */
    data class Irrelevant @JvmOverloads constructor(
        override val message: String? = null
    ) : LoginException("irrelevant", message) {

        companion object CREATOR : Parcelable.Creator<Irrelevant> {
            override fun createFromParcel(parcel: Parcel) = Irrelevant(parcel.readString())
            override fun newArray(size: Int) = arrayOfNulls<Irrelevant>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(message)
        }
    }

    /**
     * Carries only a message, with the error string "smartlock.failed".
     */
    data class SmartLockFailed @JvmOverloads constructor(
        override val message: String? = null
    ) : LoginException("smartlock.failed", message) {

        companion object CREATOR : Parcelable.Creator<SmartLockFailed> {
            override fun createFromParcel(parcel: Parcel) = SmartLockFailed(parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<SmartLockFailed>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(message)
        }
    }

    /**
     * Carries only a message. Its error string ends in ".login.error", as does
     * SessionExpiredDetected's.
     */
    data class ConcurrentLoginDetected @JvmOverloads constructor(
        override val message: String? = null
    ) : LoginException("concurrent.login.detected.login.error", message) {

        companion object CREATOR : Parcelable.Creator<ConcurrentLoginDetected> {
            override fun createFromParcel(parcel: Parcel) = ConcurrentLoginDetected(parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<ConcurrentLoginDetected>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(message)
        }
    }

    /**
     * Its error string "strong-auth-timeout" is also used by ResendOtpFailed below, so code must
     * check the class to tell a timeout from a failed resend.
     */
    data class StrongAuthTimeout @JvmOverloads constructor(
        override val message: String? = null
    ) : LoginException("strong-auth-timeout", message) {

        companion object CREATOR : Parcelable.Creator<StrongAuthTimeout> {
            override fun createFromParcel(parcel: Parcel) = StrongAuthTimeout(parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<StrongAuthTimeout>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(message)
        }
    }

    /**
     * Shares its error string with StrongAuthTimeout. The parcel format is the same single message
     * string.
     */
    data class ResendOtpFailed @JvmOverloads constructor(
        override val message: String? = null
    ) : LoginException("strong-auth-timeout", message) {

        companion object CREATOR : Parcelable.Creator<ResendOtpFailed> {
            override fun createFromParcel(parcel: Parcel) = ResendOtpFailed(parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<ResendOtpFailed>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(message)
        }
    }

    /**
     * Carries only a message, with the error string "session.expired.detected.login.error".
     */
    data class SessionExpiredDetected @JvmOverloads constructor(
        override val message: String? = null
    ) : LoginException("session.expired.detected.login.error", message) {

        companion object CREATOR : Parcelable.Creator<SessionExpiredDetected> {
            override fun createFromParcel(parcel: Parcel) = SessionExpiredDetected(parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<SessionExpiredDetected>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(message)
        }
    }

    data class AccountCoolOff(
        override val message: String
    ) : LoginException("account.close.cool.off", message) {

        companion object CREATOR : Parcelable.Creator<AccountCoolOff> {
            /**
             * writeToParcel writes this non-null message, so a parcel produced by this class
             * always yields a string here. If the parcel held null at this position, the !! would
             * throw a NullPointerException during unparcelling.
             */
            override fun createFromParcel(parcel: Parcel) = AccountCoolOff(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<AccountCoolOff>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(message)
        }
    }

    @field:JsonKey("errorString")
    val errorString: String = errorString
}
