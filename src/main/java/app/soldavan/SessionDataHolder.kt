package app.soldavan

import app.config2.ExpandableMenuElement
import app.menu.ExpandableMenuElementChildData
import app.menu.ExpandableMenuElementData
import session.ObserveSessionDataContract

/**
 * Maps the fetched side menu items to the menu's element data for the current session: children marked
 * disabledForMarketingSuppressedUser are left out for a marketing-suppressed member.
 */
class SessionDataHolder(private val observeSessionDataUseCase: ObserveSessionDataContract) {
    fun map(items: List<ExpandableMenuElement>): List<ExpandableMenuElementData> {
        val isMarketingSuppressed = observeSessionDataUseCase.value.value.isMarketingSuppressed
        return items.map { item ->
            ExpandableMenuElementData(
                defaultExpanded = item.defaultExpanded == true,
                relativeUrl = item.relativeUrl,
                title = item.title,
                showCloseButton = item.showCloseButton == true,
                children = item.children
                    ?.filterNot { isMarketingSuppressed && it.disabledForMarketingSuppressedUser == true }
                    ?.map { ExpandableMenuElementChildData(it.title, it.relativeUrl, it.showCloseButton == true) },
            )
        }
    }
}
