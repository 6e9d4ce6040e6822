package app.tracking2

import com.velnedex.ballybet.library.trackingcontract.model.EventParams
import trackingconfig.AnalyticsUserData
import trackingconfig.EventParamsSource
import vertical.VerticalTypeSource

class EventParamsProvider(
    private val verticalProvider: VerticalTypeSource,
    private val trackingDataProvider: AnalyticsUserData
) : EventParamsSource {

    override val trackingName: String
        get() = trackingDataProvider.affiliateId()

    override fun buildEventParams(): EventParams {
        return EventParams(
            acquisitionType = trackingDataProvider.acquisitionType(),
            uniqueCustomerId = trackingDataProvider.uniqueCustomerId(),
            vertical = verticalProvider.currentVertical()?.value ?: "",
            affiliateId = trackingDataProvider.affiliateId(),
            affiliateName = trackingDataProvider.affiliateName().toString(),
            trackingSource = trackingDataProvider.trackingSource()
        )
    }
}
