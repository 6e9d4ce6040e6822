package app.session

/**
 * The encrypted biometric token and the value needed to decrypt it, as stored by LoginStorage.
 */
typealias BiometricToken = Pair<ByteArray, ByteArray>
