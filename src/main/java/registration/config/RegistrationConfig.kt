/*
 * Provides a fixed registration setup. There are two sections with ids Section1 and Section2, and
 * each maps to a single screen, Screen1. That screen, built in init, has one action button and one
 * text-field component. Every value is a literal, so the configuration is identical on each run.
 */
package registration.config

import app.registration.config.ActionButtonConfiguration
import app.registration.config.ElementIconConfiguration
import app.registration.config.LayoutElementsConfiguration
import app.registration.config.LayoutOptionConfiguration
import app.registration.config.LayoutSearchConfiguration
import app.registration.config.ScreenConfiguration
import app.registration.config.SectionConfiguration
import app.registration.config.UiComponentConfiguration
import app.registration.config.UiComponentLayoutConfiguration

object RegistrationConfig {

    /**
     * Each entry comes from createSection, and its id must match a key in sectionScreens.
     */
    val sections = listOf(
        createSection("Section1"),
        createSection("Section2")
    )

    /**
     * The screen ids listed here must match ScreenConfiguration ids in screens. Both sections
     * point to the same Screen1.
     */
    val sectionScreens = mapOf(
        "Section1" to listOf("Screen1"),
        "Section2" to listOf("Screen1")
    )

    /**
     * This is a val with no initializer, so it is assigned exactly once in init below.
     * Initialization runs in declaration order, after sections and sectionScreens.
     */
    val screens: List<ScreenConfiguration>
    init {

        val actionButtonConfiguration = ActionButtonConfiguration("Fake Text")
        val layoutOptionConfiguration = listOf(
            LayoutOptionConfiguration(
                "Label", "Value"
            )
        )

        val layoutSearchConfiguration = LayoutSearchConfiguration(
            "Fake Text", "Fake Text"
        )

        val layoutElementsConfiguration = LayoutElementsConfiguration(
            listOf(
                ElementIconConfiguration("Fake Text", "Fake Text", "Fake Text")
            )
        )

        // The arguments are positional. If the constructor's parameters were reordered, these
        // strings and nulls would shift into other fields without a compile error when the types
        // agree.
        val layoutUiComponent =
            UiComponentLayoutConfiguration(
                "textfield", null, "Fake Text", "Fake Text",
                "Fake Text", null, layoutOptionConfiguration, emptyList(), "Fake Text",
                layoutSearchConfiguration, layoutElementsConfiguration
            )
        val uiComponentConfiguration = listOf(UiComponentConfiguration(
            layoutUiComponent, "Fake Text", "Fake Text"
        ))

        // The list holds a single screen, so both sections resolve to this same instance.
        screens = listOf(
            ScreenConfiguration("Screen1", actionButtonConfiguration, uiComponentConfiguration)
        )
    }

    /**
     * This function is called while sections is being initialized. It uses only its argument, so
     * it does not depend on the init block. The last field is always null.
     */
    fun createSection(id: String): SectionConfiguration {
        return SectionConfiguration(
            id, "Fake Text", null
        )
    }

}
