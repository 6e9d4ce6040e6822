package app.nav

import acquisition.AcquisitionTracker
import behavior.BehaviorTrackerHandler
import botprotection.AdvancedBotProtectionHandler
import events.EventHandler
import mfe.UnifiedMfeEventHandler2
import xmpp.XmppDebugNotificationHandler

/**
 * Holds the event, tracking and bot protection handlers.
 */
class EventHandlers(
    val eventHandler: EventHandler,
    val acquisitionTrackerHandler: AcquisitionTracker,
    val behaviorTrackerHandler: BehaviorTrackerHandler,
    xmppDebugNotificationHandler: XmppDebugNotificationHandler,
    val advancedBotProtectionHandler: AdvancedBotProtectionHandler,
    val unifiedMfeEventHandler: UnifiedMfeEventHandler2,
)
