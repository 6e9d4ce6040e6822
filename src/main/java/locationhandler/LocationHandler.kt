package locationhandler

import com.velnedex.ballybet.features.location_handler_contract.model.GeoVerificationTriggerType

/**
 * Checks the device's location: start prepares the check, triggerLocationCheck runs one.
 */
interface LocationHandler {
    fun start()

    fun triggerLocationCheck(geoVerificationTriggerType: GeoVerificationTriggerType)
}
