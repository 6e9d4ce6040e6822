package webclient

/**
 * The configuration handed to a micro front end's web view client. No caller in the tree names a
 * member of it yet.
 */
interface ConfigurationProvider
