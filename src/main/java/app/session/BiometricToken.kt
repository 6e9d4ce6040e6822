package app.session

/**
 * The encrypted biometric token and the initialisation vector that decrypts it, both in Base64, as
 * stored by LoginStorage.
 */
typealias BiometricToken = Pair<String, String>
