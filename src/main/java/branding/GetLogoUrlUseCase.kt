package branding

/**
 * The URL of the product logo shown at the top of the login screen.
 */
interface GetLogoUrlUseCase {
    operator fun invoke(): String
}
