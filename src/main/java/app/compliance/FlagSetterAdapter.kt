/*
 * Adapts the preference store to BooleanSetter, so each setEnabled call sets the store's
 * sound-enabled flag.
 */
package app.compliance

import app.gamecontracts.PreferenceStore

internal class FlagSetterAdapter(
    private val source: PreferenceStore,
) : BooleanSetter {
    override fun setEnabled(enabled: Boolean) {
        source.setSoundEnabled(enabled)
    }
}
