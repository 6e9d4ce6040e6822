package app.tracking

import com.velnedex.ballybet.library.trackingcontract.model.EventParams

/**
 * The parameters sent with every analytics event, and the name the user is tracked under.
 */
interface EventParamProvider {
    val trackingName: String

    fun buildEventParams(): EventParams
}
