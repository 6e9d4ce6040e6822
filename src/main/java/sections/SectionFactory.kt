/*
 * Returns a new RegistrationSection with fixed id, title and icon path values on each call.
 */
package sections

import app.form.RegistrationSection

object SectionFactory {
    fun createDefaultSection(): RegistrationSection {
        return RegistrationSection(
            id = "Section1",
            title = "Title",
            iconPath = "Icon Path"
        )
    }

}
