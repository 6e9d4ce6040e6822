package app.account.entity

/**
 * Phone Number of User
 *
 * @param countryCode Corresponding Country Code
 * @param number Phone Number
 * @param type Number Type
 */
class PhoneNumber(
    val countryCode: Int,
    val number: String,
    val type: String
)
