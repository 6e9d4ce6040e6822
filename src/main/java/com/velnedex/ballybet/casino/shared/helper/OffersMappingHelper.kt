/*
 * Turns a message board response into offer entities, each carrying a content URL. createOfferList
 * rewrites reward actions' links to absolute URLs, parses each item into an OfferPayload, adds an
 * "amount" field and passes both to buildOfferUrl. That method picks a path template, fills it
 * with slugs of payload fields, and adds Base64 item JSON, member id and gaming token as
 * URL-encoded query parameters.
 */
package com.velnedex.ballybet.casino.shared.helper

import android.util.Base64
import app.api.ApiPaths
import app.config.provider.baseUrl
import com.google.gson.Gson
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSyntaxException
import app.sdk3.HeadersProvider
import app.lobby.data.Bucket
import logging.Logger
import messageboard.MessageBoardResponse
import messageboard.OfferPayload
import offers.OfferSize
import app.offers.OffersEntity
import app.offers.OffersEntityList
import app.sdk.SdkServices
import app.promo.data.ObserveSessionDataUseCase2 as ObserveSessionDataUseCase
import java.net.URLEncoder

class OffersMappingHelper(
    val sdk: SdkServices,
    val memberUseCase: ObserveSessionDataUseCase,
    val headersProvider: HeadersProvider,
    val gson: Gson
) {

    /**
     * Example: "mega spin_v1.0" becomes "mega-spin-v1-0"; leftover whitespace such as tabs becomes
     * a dash for "originName" and is dropped for any other type.
     */
    fun String.toUrlSlug(type: String): String {
        val dashed = replace("%0A", "")
            .replace("_", "-")
            .replace(".", "-")
            .replace(" ", "-")
        return when (type) {
            "originName" -> dashed.replace(Regex("\\s"), "-")
            else -> dashed.replace(Regex("\\s"), "")
        }
    }

    fun buildOfferUrl(event: JsonObject, payload: OfferPayload): String {
        // Each memberUseCase() call reads the current session value, and a null id is written as
        // null in the JSON.
        val id = memberUseCase().value?.memberId
        val member = Base64.encodeToString("{\"id\":$id}".toByteArray(), Base64.NO_WRAP)
        val authToken = memberUseCase().value?.thirdPartyGamingToken
        val authTokenQueryParam = Base64.encodeToString("{\"authToken\":\"$authToken\"}".toByteArray(), Base64.NO_WRAP)
        val baseWithoutContent = sdk.urlApi.baseUrl()
        // The reward path has no originType or messageKey placeholder, so those replace calls
        // below change nothing; a null originType takes the offer path.
        val path = when (payload.originType?.lowercase()) {
            "reward" -> "/api/content/reward/{originName}/{messageType}/index.html?data={data}&member={member}&authToken={authToken}"
            else -> "/api/content/offer/{originType}/{originName}/{messageKey}/{messageType}/index.html?data={data}&member={member}&authToken={authToken}"
        }
        val eventData = Base64.encodeToString(event.toString().toByteArray(), Base64.NO_WRAP)
        // Slug types other than "originName" all take toUrlSlug's else branch; Base64 output is
        // URL-encoded because it can contain '+', '/' and '='.
        return (baseWithoutContent + path)
            .replace("{originName}", payload.originName?.lowercase().orEmpty().toUrlSlug("originName"))
            .replace("{messageType}", payload.messageType?.lowercase().orEmpty().toUrlSlug("{messageType}"))
            .replace("{originType}", payload.originType?.lowercase().orEmpty().toUrlSlug("{originType}"))
            .replace("{messageKey}", payload.messageKey?.lowercase().orEmpty().toUrlSlug("{messageKey}"))
            .replace("{data}", URLEncoder.encode(eventData, "UTF-8"))
            .replace("{member}", URLEncoder.encode(member, "UTF-8"))
            .replace("{authToken}", URLEncoder.encode(authTokenQueryParam, "UTF-8"))
    }

    fun createOfferList(
        response: MessageBoardResponse?,
        bucket: Bucket
    ): OffersEntityList? {
        // A null response, data or item list yields null, not an empty list.
        return response?.data?.items?.let { items ->
            items.asSequence()
                .filter { it["originType"].asString.lowercase() == "reward" }
                .map { it.get("messageBody").asJsonObject }
                .map { it.get("actions").asJsonArray }
                .flatten()
                .map { it.asJsonObject }
                // add absolute URL
                .map {
                    // Writes each reward action's resolved link back into that action object in
                    // place, storing JSON null when resolve returns null.
                    val absoluteUrl = ApiPaths.resolve(
                        "/api/core-platform",
                        it.asJsonObject.get("link").asString
                    )
                    it.add("link", absoluteUrl?.let { JsonPrimitive(it) } ?: JsonNull.INSTANCE)
                }
                .toList()

            // Headers are fetched once and shared by every entity in the list.
            val headers = headersProvider()

            OffersEntityList(items.map {
                var offerPayload = OfferPayload()
                // Malformed JSON is logged, and the item keeps a default OfferPayload.
                try {
                    offerPayload = gson.fromJson(it, OfferPayload::class.java)
                } catch (e: JsonSyntaxException) {
                    Logger.e(e.message)
                }
                // "amount" is added before the item is Base64-encoded into the URL's data
                // parameter.
                if (offerPayload.details?.amount?.value != null) {
                    it.add("amount", offerPayload.details?.amount?.value?.let { JsonPrimitive(it) } ?: JsonNull.INSTANCE)
                } else {
                    it.add("amount", JsonNull.INSTANCE)
                }

                OffersEntity(
                    url = buildOfferUrl(it, offerPayload),
                    headers = headers,
                    size = OfferSize(bucket.wideHeight, 2),
                    originName = offerPayload.originName ?: "",
                    originType = offerPayload.originType.orEmpty(),
                    messageKey = offerPayload.messageKey.orEmpty(),
                )
            })
        }
    }
}
