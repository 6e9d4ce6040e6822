package app.compliance

/**
 * The compliance (responsible gaming) logo's URL: the same use case the login screen reads, here for the in-game
 * bar's compliance button.
 */
typealias GetComplianceLogoUseCase = branding.GetComplianceLogoUrlUseCase
