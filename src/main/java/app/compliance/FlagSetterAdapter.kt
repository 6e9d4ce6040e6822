package app.compliance

import preferences.PreferenceStore

/**
 * Adapts a PreferenceStore to BooleanSetter, so each setEnabled call writes the flag straight
 * through.
 */
internal class FlagSetterAdapter(
    private val source: PreferenceStore,
) : BooleanSetter {
    override fun setEnabled(enabled: Boolean) {
        source.setFlag(enabled)
    }
}
