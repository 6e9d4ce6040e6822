package validation

import app.registration.validation.FieldValidationRule
import app.validation.RemoteFieldValidationDetails
import com.velnedex.ballybet.features.registration_contract.model.validation.FieldValidationRuleType

/**
 * Reads the registration's validation rules: each field's rules under its key, a rule's type matched to
 * [FieldValidationRuleType] by name (case, underscores and dashes ignored). Rules of a type the app doesn't know
 * are dropped.
 */
class ValidationRemoteConfigMapper : ValidationRemoteConfigMapperContract {
    override fun map(remoteConfiguration: Array<RemoteFieldValidationDetails>): Map<String, List<FieldValidationRule>> =
        remoteConfiguration.associate { details ->
            details.validationKey to details.rules.mapNotNull { rule ->
                FieldValidationRuleType.entries.firstOrNull { normalise(it.name) == normalise(rule.type) }
                    ?.let { type -> FieldValidationRule(type, rule.value, rule.message) }
            }
        }

    private fun normalise(name: String) = name.replace("_", "").replace("-", "").lowercase()
}
