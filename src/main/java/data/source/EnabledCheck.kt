package data.source

/**
 * Tells whether the data source has work pending.
 */
interface EnabledCheck {
    fun invoke(): Boolean
}
