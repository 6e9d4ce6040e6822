package app.webbridge

import app.config.ConfigRepository
import acquisition.AcquisitionTracker
import behavior.BehaviorTrackerHandler
import trackingstorage.TrackingStorage
import com.google.gson.Gson as GsonParser
import helpurl.HelpUrlProvider
import googlepay.GooglePayHandler

/**
 * Groups the shared collaborators needed to build the web bridges so they can be passed as one
 * object.
 */
class WebBridgeDependencies(
    val gson: GsonParser,
    val helpUrlProvider: HelpUrlProvider,
    val acquisitionTracker: AcquisitionTracker,
    val trackingStorageManager: TrackingStorage,
    val behaviorTrackerHandler: BehaviorTrackerHandler,
    val configurationManager: ConfigRepository,
    val googlePayHandler: GooglePayHandler
)
