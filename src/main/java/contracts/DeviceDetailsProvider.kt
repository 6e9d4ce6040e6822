package contracts

/**
 * Details of the device the app runs on.
 */
interface DeviceDetailsProvider {
    val osVersion: String

    val language: String

    val deviceModel: String
}
