package com.velnedex.ballybet.features.account.domain.entities

/**
 * A security question as the server names it, with the length its answer must have.
 */
enum class SecurityQuestionType(val value: String, val length: Int) {
    DNI("dni", 9),
    FIRST("first", 4),
    MOTHER("mother", 4),
    AUTHOR("author", 4),
    UNKNOWN("unknown", 0),
}
