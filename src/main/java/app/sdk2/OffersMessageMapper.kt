/*
 * Converts a raw offers broadcast into a URL: the message is parsed leniently and must be a JSON
 * object, its messageBody is expanded in place, and both the tree and its OfferPayload mapping go
 * to the helper.
 */
package app.sdk2

import com.google.gson.JsonElement as EventElement
import messageboard.OfferPayload
import com.velnedex.ballybet.casino.shared.helper.OffersMappingHelper

class OffersMessageMapper(private val offersMappingHelper: OffersMappingHelper) : UnsupportedWebSourceRegistrar {
    override fun mapOffersMessage(message: String): String {
        val gson = offersMappingHelper.gson
        val json = gson.newBuilder().setLenient().create()

        val element = json.fromJson(message, EventElement::class.java)
        val broadcastEvent = element.asJsonObject

        // The message body arrives as an embedded JSON string; replace it with the parsed object
        broadcastEvent["messageBody"]?.also { body ->
            val gson1 = gson.newBuilder().setLenient().create()
            // Fails unless the body is a string holding a JSON object.
            val elementInner = gson1.fromJson(body.asString, EventElement::class.java)
            broadcastEvent.add("messageBody", elementInner.asJsonObject)
        }

        val offerPayload = gson.fromJson(broadcastEvent, OfferPayload::class.java)
        return offersMappingHelper.buildOfferUrl(broadcastEvent, offerPayload)
    }
}
