/*
 * Converts the remote native-registration configuration into the app's own configuration model.
 * Navigation entries become a map from section id to screen ids, and sections and screens are
 * copied field by field. Each screen's components are mapped recursively through any nested
 * layouts. The mapper holds no state, so the same instance can serve repeated calls.
 */
package app.remoteconfig.mapping

import app.registration.config.ActionButtonConfiguration
import app.registration.config.ElementIconConfiguration
import app.registration.config.LayoutElementsConfiguration
import app.registration.config.LayoutOptionConfiguration
import app.registration.config.LayoutSearchConfiguration
import app.registration.config.NativeRegistrationConfiguration
import app.registration.config.ScreenConfiguration
import app.registration.config.SectionConfiguration
import app.registration.config.UiComponentConfiguration
import app.registration.config.UiComponentLayoutConfiguration
import remoteconfig.NativeRegistrationRemoteConfiguration
import remoteconfig.UiComponentRemoteConfiguration

class RemoteConfigMapper: RemoteConfigMapperContract {

    /**
     * Recurses through layout.components, so nested component groups of any depth become nested
     * configurations. Optional lists and objects that are absent stay null rather than becoming
     * empty.
     */
    private fun mapItem(item: UiComponentRemoteConfiguration): UiComponentConfiguration {
        val layout = UiComponentLayoutConfiguration(
            type = item.layout.type,
            subtype = item.layout.subtype,
            label = item.layout.label,
            format = item.layout.format,
            collapsedLabel = item.layout.collapsedLabel,
            selectAllEnabled = item.layout.selectAllEnabled,
            options = item.layout.options?.map { LayoutOptionConfiguration(label = it.label, value = it.value) },
            components = item.layout.components?.map { mapItem(it) },
            placeholder = item.layout.placeholder,
            searchConfiguration = item.layout.searchConfiguration?.let { LayoutSearchConfiguration(collapsedLabel = it.collapsedLabel, placeholder = it.placeholder) },
            elements = item.layout.elements?.let { LayoutElementsConfiguration( icons = it.icons?.map { ElementIconConfiguration( image = it.image, url = it.url, imageUrl = it.imageUrl) }) }
        )

        // The remote apiFieldKey and validationApiKey are carried over under the names fieldKey
        // and validationKey.
        return UiComponentConfiguration(
            layout = layout,
            fieldKey = item.apiFieldKey,
            validationKey = item.validationApiKey
        )
    }

    override fun mapRemoteConfiguration(remoteConfiguration: NativeRegistrationRemoteConfiguration): NativeRegistrationConfiguration {
        // associate keeps the last entry when two navigation items share a section id. The request
        // body has every backslash stripped, so {\"a\":1} becomes {"a":1}.
        return NativeRegistrationConfiguration(
            navigationMap = remoteConfiguration.navigation.associate { it.sectionId to it.screenIds },
            sections = remoteConfiguration.sections.map { SectionConfiguration(id = it.id, title = it.title, iconPath = it.iconPath) },
            screens = remoteConfiguration.screens.map {
                ScreenConfiguration(
                    id = it.id,
                    actionButton = ActionButtonConfiguration(title = it.actionButton.title),
                    components = it.components.map { mapItem(it) }
                )
            },
            requestBody = remoteConfiguration.requestBody.replace("\\", "")
        )
    }
}
