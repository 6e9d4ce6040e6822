package model

/**
 * Whether the user consented to the rewards programme.
 */
data class OptInResult(val consented: Boolean)
