package app.cyvevia

/**
 * One feature flag, read each time it is invoked.
 */
interface FlagSource {
    operator fun invoke(): Boolean
}
