/*
 * Decides what happens to a link the sports web content tries to open. Responsible-gaming and
 * modern-slavery-policy links become in-app Navigate actions on the message bus. Any other URL is
 * parsed together with the base URL and checked against domain pairs loaded from a file. In-domain
 * links are published as OpenLink actions, and everything else, including unparsable links, is
 * handed to IntentUtils.openUrl. Every publish goes through owner.runWithCreated rather than
 * straight to the bus.
 */
package com.velnedex.ballybet.sports.presentation.mfe

import androidx.lifecycle.LifecycleOwner

import app.bridge.BridgeAction
import app.bridge.NavigationPayload
import app.bridge.OpenLinkPayload

import messaging.MessageBus

import com.velnedex.ballybet.features.utils.extensions.runWithCreated
import com.velnedex.ballybet.libraries.mfe_kit.model.NavigationTarget

import mfe.UrlHandler

import utils.FileUtils
import utils.IntentUtils
import urlutils.UrlUtils

import java.net.MalformedURLException
import java.net.URL

internal class SportsUrlHandler(
    private val sportsMessageBus: MessageBus,
    private val owner: LifecycleOwner,
    private val fileUtils: FileUtils,
    private val urlUtils: UrlUtils,
    private val intentUtils: IntentUtils
) : UrlHandler {
    override fun handleUrl(url: String, baseUrl: String) {
        when {
            url.contains("responsible-gaming") ||
                url.contains("garririo") -> {
                val payload = NavigationPayload(NavigationTarget.RESPONSIBLE_GAMING)
                val action = BridgeAction.Navigate(payload)
                owner.runWithCreated {
                    sportsMessageBus.publish(action)
                }
            }

            url.contains("modern-slavery-policy") -> {
                val payload = NavigationPayload(NavigationTarget.MODERN_SLAVERY)
                val action = BridgeAction.Navigate(payload)
                owner.runWithCreated {
                    sportsMessageBus.publish(action)
                }
            }

            else -> {
                // URL throws MalformedURLException for a malformed url or baseUrl; such links
                // are handed to the system to open.
                val (externalUrl, domainUrl) = try {
                    // Both URL constructors must succeed; a bad baseUrl sends even a well-formed
                    // link to the system.
                    URL(url) to URL(baseUrl)
                } catch (e: MalformedURLException) {
                    intentUtils.openUrl(url)
                    return
                }
                // The domain pairs are loaded again on every call that reaches this branch;
                // nothing is cached.
                val whitelistDomains = fileUtils.loadStringPairs()

                if (urlUtils.isUrlInValidDomains(externalUrl, domainUrl, whitelistDomains)) {
                    val action = BridgeAction.OpenLink(OpenLinkPayload(url))
                    owner.runWithCreated {
                        sportsMessageBus.publish(action)
                    }
                } else {
                    // Links that fail the domain check never reach the bus and leave through an
                    // intent instead.
                    intentUtils.openUrl(url)
                }
            }
        }
    }
}
