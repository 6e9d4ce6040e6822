package app.nav

import acquisition.AcquisitionTracker
import behavior.BehaviorTrackerHandler
import app.botprotection.AdvancedBotProtectionHandler
import events.EventHandler
import mfe.MfeEventHandler
import xmpp.XmppDebugNotificationHandler

/**
 * Holds the event, tracking and bot protection handlers.
 */
class EventHandlers(
    val eventHandler: EventHandler,
    val acquisitionTracker: AcquisitionTracker,
    val eventTracker: BehaviorTrackerHandler,
    xmppDebugNotificationHandler: XmppDebugNotificationHandler,
    val advancedBotProtectionHandler: AdvancedBotProtectionHandler,
    val mfeEventHandler: MfeEventHandler,
)
