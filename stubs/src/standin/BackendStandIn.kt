/*
 * Stand-in for the app's backend and CDN (no server can be had here): a small HTTP server on
 * 127.0.0.1 that answers the paths the app calls in the shapes its response classes read: the
 * version file, the site and environment configs, the lobby's categories, sections and games,
 * the promotions, the jackpots, login against a small member table, and the registration form's configuration and field rules. The app reaches it through its own setting: the
 * [environment] it describes, stored under "environment" in KeyValueStorage.
 */
package standin

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.velnedex.ballybet.features.configuration.model.Environment
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

class BackendStandIn : AutoCloseable {
    private class Game(val name: String, val title: String, val section: String)

    private class Member(val id: Int, val username: String, val password: String)

    private val gson = Gson()

    private val games = listOf(
        Game("rainbow-riches", "Rainbow Riches", "featured"),
        Game("diamond-spins", "Diamond Spins", "featured"),
        Game("gold-blackjack", "Gold Blackjack", "table"),
        Game("lucky-roulette", "Lucky Roulette", "table"),
    )

    private val members = listOf(Member(1001, "player", "secret1"))

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange -> exchange.use { answer(it) } }
        start()
    }

    val baseUrl: String = "http://127.0.0.1:${server.address.port}/"

    /** Where the stand-in of Firebase Remote Config fetches its values (its setting, firebase.remoteconfig.url). */
    val remoteConfigUrl: String = baseUrl + "remote-config.json"

    /**
     * Every address of the environment is this server, so no call leaves the machine. As in the
     * app's registry, the site and CDN addresses have no trailing slash and the API's has one.
     */
    val environment = Environment(
        name = "standin",
        websiteName = "rainbowrichescasino",
        baseUrl = baseUrl.trimEnd('/'),
        chatUrl = "127.0.0.1",
        cdnUrl = baseUrl.trimEnd('/'),
        chatPort = server.address.port,
        paymentsUrl = baseUrl,
        helpUrl = baseUrl + "help",
        locale = Locale("en", "gb"),
        ventureId = "25",
    )

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path.replace(Regex("/+"), "/").trimStart('/')
        val body = exchange.requestBody.readBytes().decodeToString()
        val reply: Any? = when {
            // The Remote Config server (the stand-in of Firebase Remote Config fetches here): every CDN is this one.
            path == "remote-config.json" -> mapOf("cdn_url" to listOf("qa", "staging", "live", "prelive").associateWith { baseUrl })
            path.endsWith("nps-versions.json") -> mapOf("appVersion" to versionFile())
            path.endsWith("configs/environment-urls.json") -> mapOf(environment.name to environmentUrls())
            path.endsWith("configs/android/environments.json") -> mapOf(environment.name to environmentInfo())
            path == "api/gm/categories" -> games.map { it.section }.distinct().map { category ->
                // Shown in the app's menu: "native-*" is the availability the app keeps.
                mapOf("id" to category, "name" to category, "title" to category.replaceFirstChar { it.uppercase() },
                    "availability" to listOf("native-*"))
            }
            path.startsWith("api/gm/sections/categories/") -> sections(path.split('/')[4])
            path.startsWith("api/gm/games/recommended/") -> games.map(::gameJson)
            path.startsWith("api/gm/games/info/") -> games.find { it.name == path.substringAfterLast('/') }?.let(::gameInfoJson)
            path == "api/login" && exchange.requestMethod == "POST" -> login(body)
            path.endsWith("configs/registration-data-config.json") -> registrationForm()
            path.endsWith("registration/validation-rules/v2") -> registrationRules()
            path == "api/promotions" -> mapOf("categories" to listOf(promotions()))
            // The rewards hub: the member has opted in and holds 250 points.
            path == "api/excite/v2/brh/v1/consents" -> mapOf("consented" to true)
            path == "api/excite/v2/brh/v1/balances" -> mapOf("pointsBalance" to 250)
            // The offers: one site message, a reward with its action's link.
            path == "api/messageboard/messages" -> mapOf("data" to mapOf("items" to listOf(mapOf(
                "originType" to "Reward", "originName" to "Spin_Win", "messageType" to "Banner", "messageKey" to "spin-1",
                "messageBody" to mapOf("actions" to listOf(mapOf("link" to "/rewards/claim"))),
                "details" to mapOf("amount" to mapOf("value" to 10.0)),
            ))))
            // The jackpots, in the currency asked for: two regular pots on lobby games, one timed.
            path == "api/jackpots/roxor" -> jackpots(exchange, "diamond-spins" to null, "rainbow-riches" to null)
            path == "api/jackpots/red-tiger" -> jackpots(exchange, "gold-blackjack" to LocalDateTime.now(ZoneOffset.UTC).plusHours(1))
            path.startsWith("api/jackpots/") -> jackpots(exchange)
            else -> null
        }
        val bytes = (reply?.let(gson::toJson) ?: "{\"error\":[\"not found\"]}").encodeToByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(if (reply == null) 404 else 200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun versionFile() = mapOf(
        "minimumAppVersion" to "1.0.0",
        "latestAppVersion" to "1.0.0",
        "minimumSupportedOSVersion" to "8.0",
        "minimumAllowedOSVersion" to "8.0",
        "downloadURL" to baseUrl + "download",
        "maintenanceMessage" to null,
    )

    private fun environmentUrls() = mapOf(
        "domain" to baseUrl,
        "chat" to "127.0.0.1",
        "engageChat" to "127.0.0.1",
        "paymentsLobby" to baseUrl,
        "bingoURL" to "127.0.0.1",
        "bingoLoggedIn" to baseUrl,
        "bingoLoggedOut" to baseUrl,
        "gxConsoleEnvironment" to environment.name,
    )

    private fun environmentInfo() = mapOf(
        "websiteName" to environment.websiteName,
        "chatPort" to environment.chatPort,
        "helpUrl" to environment.helpUrl,
        "locale" to mapOf("language" to "en", "country" to "gb"),
        "ventureId" to environment.ventureId,
    )

    /**
     * The lobby's sections: one per section name of the games, or the one named in the path (the
     * home page, where the lobby starts, is the featured games); each shown to members and visitors alike.
     */
    private fun sections(category: String) = games.groupBy { it.section }
        .filterKeys { category == "rewards" || it == category || (category == "homepage" && it == "featured") }
        .map { (section, sectionGames) ->
            mapOf(
                "sectionId" to section,
                "name" to section,
                "title" to section.replaceFirstChar { it.uppercase() },
                "hasGames" to true,
                "layout" to mapOf("show" to mapOf("loggedIn" to true, "loggedOut" to true)),
                "games" to sectionGames.map(::gameJson),
            )
        }

    private fun gameJson(game: Game) = mapOf(
        "name" to game.name,
        "title" to game.title,
        "sectionId" to game.section,
        "sectionName" to game.section,
        "demoUrl" to "${baseUrl}games/${game.name}/demo",
        "realUrl" to "${baseUrl}games/${game.name}/real",
        "imgUrlPattern" to "${baseUrl}images/${game.name}.png",
        "position" to games.indexOf(game),
    )

    /** A game's info page: its play URLs and images as in the lobby, and the texts of its tabs. */
    private fun gameInfoJson(game: Game) = gameJson(game) + mapOf(
        "infoImgUrlPattern" to "images/${game.name}-info-s%s.png",
        "introductionContent" to "<p>${game.title}: an introduction.</p>",
        "howToPlayContent" to "<p>How to play ${game.title}.</p>",
        "minBet" to "0.10",
        "maxBet" to "100.00",
        "evlaRia" to "",
    )

    /** The promotions, one category of them: one for everyone and one for another user bucket. */
    private fun promotions() = mapOf(
        "title" to "Promotions",
        "type" to "promotions",
        "promotions" to listOf("welcome-bonus" to null, "vip-spins" to "vip").map { (name, bucket) ->
            mapOf("bucket" to bucket, "title" to name.replace('-', ' ').replaceFirstChar { it.uppercase() },
                "path" to name, "imagePattern" to "/images/promotions/$name-s%s.jpg", "url" to "promotions/$name",
                "devices" to listOf("android"))
        },
    )

    /** One provider's pots: each on a game, with its amount and, for a timed one, its end. */
    private fun jackpots(exchange: HttpExchange, vararg pots: Pair<String, LocalDateTime?>): Any {
        val currency = exchange.requestURI.query.orEmpty().split('&').find { it.startsWith("currency=") }?.substringAfter('=') ?: "GBP"
        return mapOf("data" to mapOf("jackpotId" to exchange.requestURI.path.substringAfterLast('/'), "pots" to pots.mapIndexed { i, (game, end) ->
            mapOf("id" to "$game-pot", "name" to game, "amount" to 1000.0 * (i + 1), "currency" to currency,
                "endDate" to end?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
        }))
    }

    /** Known username and password give the member; anything else the backend's error list. */
    private fun login(body: String): Any {
        val input = runCatching { gson.fromJson(body, JsonObject::class.java) }.getOrNull()
        val member = members.find {
            it.username == input?.get("username")?.asString && it.password == input?.get("password")?.asString
        } ?: return mapOf("error" to listOf("invalid credentials"))
        return mapOf(
            "memberId" to member.id,
            "username" to member.username,
            "loginId" to member.id,
            "sessionIdentity" to "session-${member.id}-${System.nanoTime()}",
            "termsAndConditionsAccepted" to true,
        )
    }

    /**
     * The registration form: a details section (name, then email) and an account section (username and
     * password), each screen with its fields in the layout types the app reads.
     */
    private fun registrationForm() = mapOf(
        "navigation" to listOf(
            mapOf("sectionId" to "details", "screenIds" to listOf("name", "contact")),
            mapOf("sectionId" to "account", "screenIds" to listOf("credentials")),
        ),
        "sections" to listOf(
            mapOf("id" to "details", "title" to "Your details"),
            mapOf("id" to "account", "title" to "Your account"),
        ),
        "screens" to listOf(
            registrationScreen("name", field("text", "title", "About you", null), field("textfield", null, "First name", "firstName")),
            registrationScreen("contact", field("textfield", "email", "Email", "email")),
            registrationScreen("credentials", field("textfield", "password", "Password", "password")),
        ),
        "requestBody" to "",
    )

    private fun registrationScreen(id: String, vararg components: Map<String, Any?>) =
        mapOf("id" to id, "actionButton" to mapOf("title" to "Continue"), "components" to components.toList())

    private fun field(type: String, subtype: String?, label: String, key: String?) =
        mapOf("layout" to mapOf("type" to type, "subtype" to subtype, "label" to label), "apiKey" to key, "validationApiKey" to key)

    /** Each field must be filled in; the email must look like one. */
    private fun registrationRules() = listOf(
        mapOf("field" to "firstName", "rules" to listOf(mapOf("type" to "NOT_EMPTY", "value" to true, "message" to "Enter your first name"))),
        mapOf("field" to "email", "rules" to listOf(
            mapOf("type" to "NOT_EMPTY", "value" to true, "message" to "Enter your email"),
            mapOf("type" to "REGEX", "value" to "[^@ ]+@[^@ ]+\\.[^@ ]+", "message" to "Enter a valid email"),
        )),
        mapOf("field" to "password", "rules" to listOf(mapOf("type" to "NOT_EMPTY", "value" to true, "message" to "Enter a password"))),
    )

    override fun close() = server.stop(0)
}
