package app.footer

/**
 * Holds the footer content read from the remote configuration.
 */
interface FooterProvider {
    var configuration: FooterContentConfiguration
}
