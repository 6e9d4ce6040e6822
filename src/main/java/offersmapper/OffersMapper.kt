package offersmapper

import app.data.model.Result2
import app.lobby.data.ExtraWrapper
import app.network2.ApiSuccess
import app.network2.Failure
import app.offers.OffersEntityList
import com.velnedex.ballybet.casino.shared.helper.OffersMappingHelper
import messageboard.MessageBoardResponse
import app.network2.Result2 as NetworkResult

/**
 * The offers from the message board's answer: each message becomes an offer tile sized by the
 * device's bucket; a failed request stays a failure.
 */
class OffersMapper(private val offersMappingHelper: OffersMappingHelper) {
    fun map(apiResponse: NetworkResult<MessageBoardResponse>, data: ExtraWrapper): Result2<OffersEntityList?> =
        when (val response = apiResponse.response) {
            is ApiSuccess<*> -> Result2.Success(offersMappingHelper.createOfferList(response.body as MessageBoardResponse?, data.bucket))
            is Failure<*> -> Result2.Fail(response.error)
            else -> Result2.Fail(IllegalStateException("Unexpected message board response: $response"))
        }
}
