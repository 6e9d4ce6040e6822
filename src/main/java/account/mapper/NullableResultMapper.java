/*
 * Turns a biometric response into a BiometricResponseEntity holding the status number, the error
 * and the fingerprint id token taken from the payload; callers share the single INSTANCE.
 */
package account.mapper;

import api.envelopes.BiometricResponseEnvelope;

import app.account.entity.BiometricResponseEntity;
import app.account.entity.ResponseError;

import org.jetbrains.annotations.NotNull;

public final class NullableResultMapper extends BaseEntityMapper<BiometricResponseEntity, BiometricResponseEnvelope> {

    @NotNull
    public static final NullableResultMapper INSTANCE = new NullableResultMapper();

    @Override // account.mapper.BaseEntityMapper
    public final BiometricResponseEntity toResult(int i, ResponseError responseError, BiometricResponseEnvelope biometricResponseEnvelope) {
        // A null envelope gives a null token, while the status and error are still kept.
        return new BiometricResponseEntity(i, responseError, biometricResponseEnvelope != null ? biometricResponseEnvelope.getFingerprintIdToken() : null);
    }
}
