package model

/**
 * One choice of a button picker: the text shown and the value it sets.
 */
data class ButtonOption(val label: String, val value: String)
