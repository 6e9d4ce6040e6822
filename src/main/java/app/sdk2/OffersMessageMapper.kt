package app.sdk2

import json.EventElement
import offers.OfferPayload
import com.velnedex.ballybet.casino.shared.helper.OffersMappingHelper

class OffersMessageMapper(private val offersMappingHelper: OffersMappingHelper) : UnsupportedWebSourceRegistrar {
    override fun mapOffersMessage(message: String): String {
        val gson = offersMappingHelper.gson
        // Lenient parsing accepts slightly malformed JSON the strict default parser would reject.
        val json = gson.newBuilder().setLenient().create()

        val element = json.fromJson(EventElement::class.java, message)
        val broadcastEvent = element.asBroadcastEvent()

        // The message body arrives as an embedded JSON string; replace it with the parsed object
        broadcastEvent["messageBody"]?.also { body ->
            val gson1 = gson.newBuilder().setLenient().create()
            // body.asString unwraps the quoted JSON text so it can be parsed a second time.
            val elementInner = gson1.fromJson(EventElement::class.java, body.asString)
            broadcastEvent.put("messageBody", elementInner.asBroadcastEvent())
        }

        // Converted only after the body swap, so OfferPayload sees messageBody as an object, not a
        // string.
        val offerPayload = gson.convert(broadcastEvent, OfferPayload::class.java)
        return offersMappingHelper.buildOfferUrl(broadcastEvent, offerPayload)
    }
}
