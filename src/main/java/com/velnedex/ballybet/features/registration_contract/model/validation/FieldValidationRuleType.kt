package com.velnedex.ballybet.features.registration_contract.model.validation

/**
 * The kinds of rule that a registration field can carry.
 */
enum class FieldValidationRuleType {
    NOT_EMPTY,
    REGEX,
    NOT_EQUAL_TO,
    Verification,
}
