package branding

/**
 * The URL of the compliance (responsible gaming) logo shown on the login screen.
 */
interface GetComplianceLogoUrlUseCase {
    operator fun invoke(): String
}
