/*
 * Stand-in for the app's backend and CDN (no server can be had here): a small HTTP server on
 * 127.0.0.1 that answers the paths the app calls in the shapes its response classes read: the
 * version file, the site, environment, site-wide and state configs, the images, the lobby's categories, sections and games,
 * the promotions, the jackpots, the games' launcher configs, the gaming session, login and logout against a small member table,
 * the session's keepalive, the verification email's resend (its outbox, [sentEmails]), the wallet, the server time, the
 * onboarding, the session reminder and the registration form's configuration, field rules and email check, and the
 * member's reality-check session with its acknowledgements ([realityCheckAcknowledgements]).
 * Site features besides the live site's are a setting a test picks ([siteFeatures]).
 * The app reaches it through its own setting: the [environment] it describes, stored under "environment" in KeyValueStorage.
 * The API address, which the app builds as https://<paymentsLobby>/, is a second listener that speaks TLS with the
 * certificate of stubs/standin.jks; the run trusts it through javax.net.ssl.trustStore (surefire's argLine).
 * The site's address also takes web sockets, which get an echo (WebSocketEcho).
 */
package standin

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import com.velnedex.ballybet.features.configuration.model.Environment
import java.net.InetAddress
import java.net.InetSocketAddress
import java.io.File
import java.security.KeyStore
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

/** The state the stand-in's site serves: New Jersey, the state list's name (GeoState.NewJersey's key). */
private const val GeoStateKey = "nj"

/** The password of the stand-in's key store, stubs/standin.jks (its key and its trusted certificate). */
private val KeyPassword = "standin".toCharArray()

/** The gaming session's path (the app's GamingSessionApi). */
private const val GamingSessions = "api/core-platform/gaming-session-api/v1/sessions"

/** The reality checks' sessions (the session reminder config's realityCheckSessionsPath). */
private const val RealityChecks = "api/reality-check/v1/sessions"

/** How often the reality check warns: the site's session reminder frequency. */
private val RealityCheckFrequency = Duration.ofMinutes(30)

class BackendStandIn : AutoCloseable {
    private class Game(val name: String, val title: String, val section: String)

    /** A member: login, email (verified or not) and whether the site still asks for the passcodes' setup (MFA onboarding). */
    private class Member(val id: Int, val username: String, val password: String, val email: String,
        val emailVerified: Boolean = true, val mfaOnboarding: Boolean = false)

    private val gson = Gson()

    private val games = listOf(
        Game("rainbow-riches", "Rainbow Riches", "featured"),
        Game("diamond-spins", "Diamond Spins", "featured"),
        Game("gold-blackjack", "Gold Blackjack", "table"),
        Game("lucky-roulette", "Lucky Roulette", "table"),
    )

    private val members = listOf(Member(1001, "player", "secret1", "player@example.com"),
        Member(1002, "newplayer", "secret2", "newplayer@example.com", emailVerified = false, mfaOnboarding = true))

    /** The addresses the site has sent a verification email to, in order (its outbox). */
    val sentEmails = CopyOnWriteArrayList<String>()

    /** Features a site turns on besides the ones below, by module to name (e.g. "app" to "session_reminder_reality_check_sessions"). */
    val siteFeatures = CopyOnWriteArrayList<Pair<String, String>>()

    /** The actions that members' acknowledgements of a reality check's warning named, in order (e.g. "CONTINUE_PLAYING"). */
    val realityCheckAcknowledgements = CopyOnWriteArrayList<String>()

    /** When each member last logged in, to the second: the start of the member's reality-check session. */
    private val logins = ConcurrentHashMap<Int, Instant>()

    /** The sessions whose member has consented to the rewards hub. */
    private val rewardConsents = mutableSetOf<String>()

    private val usd = mapOf("currency" to "USD", "currencySymbol" to "$", "decimalCoinAbbreviation" to "¢")

    /** Every image (the logo, the games' pictures) is one transparent pixel. */
    private val png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=")

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange -> exchange.use { answer(it) } }
        start()
    }

    /** The API's listener: the same answers over TLS, with the stand-in's certificate (for 127.0.0.1). */
    private val tls = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        val keys = KeyStore.getInstance("JKS").apply { File("stubs/standin.jks").inputStream().use { load(it, KeyPassword) } }
        val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, KeyPassword) }.keyManagers
        // The run's first TLS provider (under Robolectric, Conscrypt, which the app's client uses too).
        httpsConfigurator = HttpsConfigurator(SSLContext.getInstance("TLS").apply { init(keyManagers, null, null) })
        createContext("/") { exchange -> exchange.use { answer(it) } }
        start()
    }

    /** The push servers: XMPP chat ([XmppStandIn]) and the bingo socket ([BingoStandIn]), each on its own TLS listener. */
    val xmpp = XmppStandIn()
    val bingo = BingoStandIn()

    /** The site's address: [server] behind a listener that also echoes web sockets ([WebSocketEcho]). */
    private val site = WebSocketEcho(server.address)

    val baseUrl: String = "http://127.0.0.1:${site.port}/"

    /** The API's address as the app builds it from the environment URLs' paymentsLobby. */
    private val apiHost = "127.0.0.1:${tls.address.port}"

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
        chatPort = xmpp.port,
        bingoUrl = "127.0.0.1:${bingo.port}/bingo",
        paymentsUrl = "https://$apiHost/",
        helpUrl = baseUrl + "help",
        locale = Locale("en", "us"),
        ventureId = "25",
    )

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path.replace(Regex("/+"), "/").trimStart('/')
        val body = exchange.requestBody.readBytes().decodeToString()
        val reply: Any? = when {
            // The Remote Config server (the stand-in of Firebase Remote Config fetches here): every CDN is this one.
            path == "remote-config.json" -> mapOf("cdn_url" to listOf("qa", "staging", "live", "prelive").associateWith { baseUrl })
            path.endsWith("nps-versions.json") -> mapOf("appVersion" to versionFile())
            path.endsWith("configs/site-config.json") -> siteConfig()
            path.endsWith("configs/environment-urls.json") -> mapOf(environment.name to environmentUrls())
            path.endsWith("configs/android/environments.json") -> environmentInfo()
            // The site-wide configs (under "<app version><jurisdiction>/configs/"): one state, New Jersey, with the
            // casino; geofencing off; one currency, USD; the venture font one the app has.
            path.endsWith("configs/state-list.json") -> mapOf("states" to listOf(mapOf("key" to GeoStateKey, "name" to GeoStateKey,
                "staticAssets" to listOf("int08", "int10", "pp21", "pp22", "npe00", "crt00", "crt01", "live").associateWith { baseUrl + GeoStateKey }
                    + ("liveweb" to baseUrl.trimEnd('/')), "supportedVerticals" to listOf("CASINO"))),
                // Pennsylvania's sports are in the partner app, whose download screen this config describes.
                "partnerAppStates" to listOf(mapOf("key" to "pa", "name" to "pa", "supportedVerticals" to listOf("SPORTS"),
                    "androidConfigPath" to "$GeoStateKey/configs/partner-app-config.json")))
            path.endsWith("configs/feature-config.json") -> mapOf("modules" to listOf(
                mapOf("key" to "geolocation", "features" to listOf(mapOf("name" to "geo_fencing", "value" to "false"))),
                features("account", "otp_setup_required"),
                // The app's features a live site turns on, off by default in the app.
                // Navigation and partner apps: a new user picks the vertical (GalroZa) after the state.
                features("app", "cookie_consent", "native_registration", "casino_in_game_nav", "vault", "navigation", "partner_app",
                    "bingo_games", "casino_dfg"),
                features("core", "native_session_reminder", "otp", "last_played_game_bar"),
                features("symezo", "bally_rewards", "rewards_should_check_opt_in")))
            path.endsWith("configs/geolocation-config.json") -> geolocationConfig()
            path.endsWith("configs/states-polygon.json") -> mapOf("states" to emptyList<Any>())
            path.endsWith("configs/state-confirming-config.json") -> mapOf("firstButtonText" to "Yes", "secondButtonText" to "No",
                "locationText" to "Are you in %s?", "imageDirectory" to "images/states/")
            path.endsWith("configs/vertical-selection-config.json") -> mapOf("promptText" to "What would you like to play?",
                "casinoButtonText" to "Casino", "sportsButtonText" to "Sports", "imageDirectory" to "images/verticals/",
                "imageBgDirectory" to "images/verticals/background.png")
            path.endsWith("configs/currency-config.json") -> usd
            path.endsWith("configs/available-currencies.json") -> listOf(usd)
            path.endsWith("configs/venture-font.json") -> mapOf("ventureFontPath" to "fonts/roboto_regular.ttf")
            // The state's configs (under its static assets folder, "nj/configs/"): no footer tiles, links or texts
            // of its own, no tracking, the cookie notice with the one cookie the site needs, a help item in the menu.
            path.endsWith("configs/footer-config.json") -> mapOf("sections" to emptyList<Any>())
            path.endsWith("configs/links-config.json") || path.endsWith("configs/localisable-config.json") ||
                path.endsWith("configs/bally-reward-config.json") || path.endsWith("configs/xmpp-messages.json") ||
                path.endsWith("configs/lobby-cache.json") -> emptyMap<String, Any>()
            path.endsWith("configs/tracking-config.json") -> mapOf("isEnabled" to false)
            path.endsWith("configs/cookie-consent-config.json") -> cookieConsent()
            path == "api/cookie-consent" -> emptyMap<String, Any>()
            path.endsWith("configs/little-man-menu-config.json") -> listOf("Help" to "help", "Settings" to "settings").map { (title, url) ->
                mapOf("title" to title, "relativeUrl" to url) }.let { mapOf("soldaVanMenuLoggedOutItems" to it, "soldaVanMenuLoggedInItems" to it) }
            path.endsWith("on-boarding/InductionConfiguration.json") -> onBoarding()
            path.endsWith("configs/partner-app-config.json") -> mapOf("title" to "Get our sports app", "mainText" to
                "Sports in Pennsylvania are in our partner app.", "downloadButtonConfig" to mapOf("downloadButtonText" to "Download",
                "googlePlayButtonUrl" to "images/google-play.png", "downloadButtonUrl" to baseUrl + "download"))
            path.endsWith("configs/session-reminder-config.json") -> sessionReminder()
            // The one-time passcodes' setup page: the site's setup app, by its manifest.
            path.endsWith("configs/otp-config.json") -> mapOf("otpSetupWrapperPath" to baseUrl + "otp-setup/manifest.json")
            path.endsWith("configs-base/dynamic-dfg-configuration.json") -> mapOf("key" to "dfg", "configurations" to listOf(
                mapOf("breakpoint" to 0, "iconSize" to 64, "positions" to listOf(mapOf("row" to 1, "column" to 1)))))
            path.endsWith("configs-base/lobby-configuration.json") -> listOf(mapOf("key" to "slideBanner", "configurations" to
                listOf(mapOf("breakpoint" to 0, "smallHeight" to 160, "tallHeight" to 160, "wideHeight" to 160, "columns" to 1))))
            path.endsWith("logo_black") || path.startsWith("images/") || path.contains("/images/") -> png
            path == "api/gm/categories" -> (games.map { it.section }.distinct() + "bingo").map { category ->
                // Shown in the app's menu: "native-*" is the availability the app keeps.
                mapOf("id" to category, "name" to category, "title" to category.replaceFirstChar { it.uppercase() },
                    "availability" to listOf("native-*"))
            }
            path.startsWith("api/gm/sections/categories/") -> path.split('/')[4].let { if (it == "bingo") bingoSections() else sections(it) }
            path.startsWith("api/gm/games/recommended/") -> games.map(::gameJson)
            path.startsWith("api/gm/games/info/") -> (games + bingoGames).find { it.name == path.substringAfterLast('/') }?.let(::gameInfoJson)
            // A game's config for the launcher (its loader file and vendor; no chat, no fun panel).
            path.contains("/platform/android/game-config/") -> (games + bingoGames).find { it.name == path.substringAfterLast('/') }?.let {
                mapOf("gameLoaderFileName" to "${it.name}.js", "vendor" to "standin", "funPanelEnabled" to false) }
            // The gaming session: none until one is created, then its token behind its link.
            path == GamingSessions -> gamingSession(exchange.requestMethod == "POST")
            path == "$GamingSessions/token" -> gamingToken?.let { mapOf("token" to it) }
            path == "api/login" && exchange.requestMethod == "POST" -> login(body, exchange)
            path == "api/logout" -> emptyMap<String, Any>()
            path == "api/member" -> sessionMember(exchange)
            path == "keepalive" -> sessionMember(exchange) as? Refusal ?: emptyMap<String, Any>()
            // The reality check: the session's member's session, and its acknowledgements (POST, {"action": ...}).
            path == RealityChecks -> cookieMember(exchange)?.let { mapOf("_links" to mapOf("self" to mapOf("href" to "/$path"),
                "curies" to listOf(mapOf("name" to "rc", "href" to baseUrl + "rels/{rel}", "templated" to true))),
                "_embedded" to mapOf("realityCheckSessions" to listOf(realityCheckSession(it)))) } ?: sessionMember(exchange)
            path.startsWith("$RealityChecks/") && path.endsWith("/acknowledgements") && exchange.requestMethod == "POST" ->
                cookieMember(exchange)?.takeIf { path == "$RealityChecks/${it.id}/acknowledgements" }?.let {
                    realityCheckAcknowledgements += gson.fromJson(body, JsonObject::class.java)["action"].asString
                    realityCheckSession(it)
                }
            path.startsWith("service/resendemail/") -> members.find { it.username == path.substringAfterLast('/') }
                ?.let { sentEmails += it.email; emptyMap<String, Any>() }
            // The chat's security token, for the session's member.
            path == "api/chat/security-token" -> sessionMember(exchange).let { (it as? Map<*, *>)?.let { m -> xmpp.token(m["memberId"]!!) } ?: it }
            // The member's wallet: cash and a bonus, in dollars.
            path.startsWith("api/core-platform/wallet-api/v2/wallets/") -> mapOf("walletId" to 1, "balances" to listOf(
                mapOf("balanceType" to "CASH", "amount" to 100.0, "currencyIso" to "USD"),
                mapOf("balanceType" to "BONUS", "amount" to 5.0, "currencyIso" to "USD")))
            path == "api/servertime" -> System.currentTimeMillis().let {
                mapOf("shortName" to "UTC", "timeStamp" to it, "timeZone" to "UTC", "utcTimeStamp" to it) }
            path == "api/user_bucket" -> mapOf("bucket" to "default")
            path.endsWith("configs/registration-data-config.json") -> registrationForm()
            path.endsWith("registration/validation-rules/v2") -> registrationRules()
            path.endsWith("registration/verification/email") -> gson.fromJson(body, JsonObject::class.java)["email"].asString
                .let { email -> mapOf("taken" to members.any { it.email.equals(email, ignoreCase = true) }) }
            path == "api/promotions" -> mapOf("categories" to listOf(promotions()))
            // The rewards hub: a session's consent, which the hub's page gives (POST); the member holds 250 points.
            path == "api/excite/v2/brh/v1/consents" -> sessionCookie(exchange).let { session ->
                if (exchange.requestMethod == "POST" && session != null) rewardConsents += session
                mapOf("consented" to (session in rewardConsents))
            }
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
            // The daily free game: a member's progress in it, and its winners.
            path.contains("dynamic-dfgs/games/") -> members.find { "${it.id}" == path.substringAfterLast('/') }?.let { dailyFreeGames() }
            path.contains("dynamic-dfgs/winners/") -> mapOf("status" to 200, "data" to mapOf("wonThisWeek" to 1, "wonLastWeek" to 2,
                "winners" to listOf(mapOf("screenName" to "Lucky Lou", "prize" to mapOf("prizeType" to "cash", "amount" to 25)))))
            else -> null
        }
        val refusal = reply as? Refusal
        val status = if (reply == null) 404 else refusal?.status ?: 200
        val bytes = reply as? ByteArray ?: ((refusal?.let { mapOf("error" to listOf(it.error)) } ?: reply)?.let(gson::toJson)
            ?: "{\"error\":[\"not found\"]}").encodeToByteArray()
        exchange.responseHeaders.add("Content-Type", if (reply is ByteArray) "image/png" else "application/json")
        println("STANDIN ${exchange.requestMethod} $path -> $status")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** The location screens' texts (not shown while geofencing is off) and no polygons. */
    private fun geolocationConfig(): Any {
        val screen = mapOf("title" to "Location", "details" to "We need your location to let you play.",
            "locationIconUrl" to "images/location.png", "topImageUrl" to "images/location.png", "actionTitle" to "Continue")
        return mapOf("canRequestPermissions" to screen, "needsSettingsAccess" to screen, "polygons" to emptyList<Any>(),
            "grantPermission" to screen - "locationIconUrl" + mapOf("images" to emptyList<Any>(), "backgroundImageUrl" to "images/location.png"),
            "locationPopup" to mapOf("failureText" to "Your location could not be checked."))
    }

    private fun versionFile() = mapOf(
        "minimumAppVersion" to "1.0.0",
        "latestAppVersion" to "1.0.0",
        "minimumSupportedOSVersion" to "8.0",
        "minimumAllowedOSVersion" to "8.0",
        "downloadURL" to baseUrl + "download",
        "maintenanceMessage" to null,
    )

    /**
     * The site's settings: sessions kept alive 30 minutes, location re-checked every 5, and the game launcher's
     * values for a New Jersey site in US dollars, its hosts this server, chat and the fun panel off.
     */
    private fun siteConfig() = mapOf(
        "loginConfiguration" to mapOf("keepAliveConfig" to mapOf("timeOut" to 1800), "autoLogoutTimeout" to 1800),
        "geoLocationConfiguration" to mapOf("geoRefetchConfig" to mapOf("refreshInterval" to 300, "checkInterval" to 300)),
        "regulationConfiguration" to mapOf("reminder" to mapOf("servertimePath" to "api/servertime")),
        "commsConfiguration" to mapOf("confirmNewLimitXmppLimitType" to emptyMap<String, String>()),
        "gameLauncherConfiguration" to mapOf("chatHost" to "127.0.0.1", "country" to "US", "currency" to "USD",
            "gameOperator" to environment.websiteName, "gamesMasterConfigPath" to "games", "gxConsoleHost" to environment.baseUrl,
            "gxConsoleRemoteLaunchHost" to environment.baseUrl, "jurisdiction" to "NJ", "language" to "en", "partnerId" to 1,
            "isChatEnabled" to false, "isFunPanelEnabled" to false, "useRemoteGameEvents" to false),
    )

    private fun environmentUrls() = mapOf(
        "domain" to environment.baseUrl,
        "chat" to "127.0.0.1",
        "engageChat" to "127.0.0.1",
        "paymentsLobby" to apiHost,
        "bingoURL" to environment.bingoUrl,
        "bingoLoggedIn" to baseUrl,
        "bingoLoggedOut" to baseUrl,
        "gxConsoleEnvironment" to environment.name,
    )

    private fun environmentInfo() = mapOf(
        "websiteName" to environment.websiteName,
        "chatPort" to environment.chatPort,
        "helpUrl" to environment.helpUrl,
        "locale" to mapOf("language" to "en", "country" to "us", "timeZone" to "America/New_York"),
        "ventureId" to environment.ventureId,
    )

    /**
     * The lobby's sections: one per section name of the games, or the one named in the path (the
     * home page, where the lobby starts, is the featured games); each shown to members and visitors alike. The rewards
     * (the vault's) are every section, as daily free games.
     */
    private fun sections(category: String) = games.groupBy { it.section }
        .filterKeys { category == "rewards" || it == category || (category == "homepage" && it == "featured") }
        .map { (section, sectionGames) ->
            mapOf(
                "sectionId" to section,
                "name" to section,
                "title" to section.replaceFirstChar { it.uppercase() },
                "hasGames" to true,
                "layout" to mapOf("show" to mapOf("loggedIn" to true, "loggedOut" to true))
                    + listOfNotNull(("type" to "dynamic-dfg").takeIf { category == "rewards" }),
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

    /** The gaming session's token, made when the session is created. */
    @Volatile private var gamingToken: String? = null

    /** The gaming session, created by a POST; before that, only the link to create one. */
    private fun gamingSession(create: Boolean): Any {
        if (create) gamingToken = "token-${System.nanoTime()}"
        val self = mapOf("href" to baseUrl + GamingSessions)
        val links = if (gamingToken == null) mapOf("self" to self, "gg:create-session" to self)
            else mapOf("self" to self, "gg:authenticate-rgp" to mapOf("href" to "$baseUrl$GamingSessions/token"))
        return mapOf("_links" to links + ("curies" to emptyList<Any>()), "accountId" to members[0].id, "loginId" to members[0].id,
            "partnerId" to 1, "thirdPartyToken" to "")
    }

    /** An answer with another status than 200: the backend's error list with its one error. */
    private class Refusal(val status: Int, val error: String)

    /** A feature module with the named features on. */
    private fun features(module: String, vararg names: String) =
        mapOf("key" to module, "features" to (names.toList() + siteFeatures.filter { it.first == module }.map { it.second })
            .map { mapOf("name" to it, "value" to "true") })

    /** The cookie notice and its manage popup: the cookies the site needs, and marketing cookies (category c3) to choose. */
    private fun cookieConsent() = mapOf(
        "cookiePopup" to mapOf("title" to "Cookies", "minimisedMessage" to "We use cookies.", "acceptButton" to "Accept",
            "allowAllCookiesButton" to "Allow all", "necessaryCookiesButton" to "Necessary only", "manageButton" to "Manage cookies",
            "manageTitle" to "Your cookies", "manageMessage" to "Choose the cookies we may use.", "cookiePolicy" to "cookies",
            "saveSettings" to "Save settings", "alwaysActive" to "Always on"),
        "cookiePopupOptions" to listOf(mapOf("isMandatory" to true, "key" to "necessary", "label" to "Necessary",
            "name" to "Necessary", "text" to "The cookies the site needs to work."),
            mapOf("isMandatory" to false, "key" to "c3", "label" to "Marketing", "name" to "marketing", "text" to "Offers picked for you.")))

    /** The onboarding's one page and its two buttons (log in, join). */
    private fun onBoarding() = mapOf("inductionItems" to listOf(mapOf("imageUrl" to "images/onboarding-1.png")),
        "footer" to "Play responsibly.", "titleForTopButton" to "Log in", "routeForTopButton" to "login",
        "titleForBottomButton" to "Join now", "routeForBottomButton" to "registration")

    /** The session reminder: every 30 minutes, an alert with the time played, to keep playing or log out. */
    private fun sessionReminder() = mapOf("reminderDurationDelay" to 30, "frequency" to RealityCheckFrequency.toString(),
        "realityCheckSessionsPath" to RealityChecks, "alerts" to listOf(mapOf("headerTitle" to "Session reminder",
            "headerImage" to "session-reminder.png", "subTitle" to listOf("You have been playing for [TIME]."),
            "showDivider" to true, "content" to listOf("Take a break if you need one."),
            "primaryButton" to mapOf("action" to "CONTINUE_PLAYING", "title" to "Continue playing", "countDown" to 0),
            "secondaryButton" to mapOf("action" to "LOGOUT", "title" to "Log out", "countDown" to 0))))

    /**
     * Known username and password give the member and its session cookie; anything else the backend's refusal, as
     * the app's LoginExceptionFactory reads it.
     */
    private fun login(body: String, exchange: HttpExchange): Any {
        val input = runCatching { gson.fromJson(body, JsonObject::class.java) }.getOrNull()
        val member = members.find {
            it.username == input?.get("username")?.asString && it.password == input?.get("password")?.asString
        } ?: return Refusal(401, "member.invalid.credentials")
        exchange.responseHeaders.add("Set-Cookie", "SESSION-ID=session-${member.id}; Path=/")
        logins[member.id] = Instant.now().truncatedTo(ChronoUnit.SECONDS)
        return memberJson(member)
    }

    /** The request's session cookie, if it has one. */
    private fun sessionCookie(exchange: HttpExchange): String? = exchange.requestHeaders["Cookie"].orEmpty()
        .flatMap { it.split(';') }.map { it.trim() }.firstOrNull { it.startsWith("SESSION-ID=") }

    /** The member whose session the request's cookie names, if any. */
    private fun cookieMember(exchange: HttpExchange): Member? = exchange.requestHeaders["Cookie"].orEmpty()
        .flatMap { it.split(';') }.map { it.trim() }
        .firstNotNullOfOrNull { cookie -> members.find { cookie == "SESSION-ID=session-${it.id}" } }

    /** The member whose session the request's cookie names, or the backend's refusal without one. */
    private fun sessionMember(exchange: HttpExchange): Any = cookieMember(exchange)?.let(::memberJson) ?: Refusal(401, "member.not.logged.in")

    /**
     * A member's reality-check session, begun at the member's login: a warning every [RealityCheckFrequency], the time
     * played and the time left to the next warning (ISO-8601), and the link to acknowledge a warning (curie "rc").
     */
    private fun realityCheckSession(member: Member): Map<String, Any> {
        val start = logins[member.id] ?: Instant.now().truncatedTo(ChronoUnit.SECONDS)
        val played = Duration.ofSeconds(Duration.between(start, Instant.now()).seconds)
        val self = "/$RealityChecks/${member.id}"
        return mapOf("startTime" to start.toString(), "frequency" to RealityCheckFrequency.toString(),
            "totalPlayDuration" to played.toString(),
            "remainingDuration" to RealityCheckFrequency.minusSeconds(played.seconds % RealityCheckFrequency.seconds).toString(),
            "_links" to mapOf("self" to mapOf("href" to self), "rc:acknowledge-reality-check-warning" to mapOf("href" to "$self/acknowledgements")))
    }

    private fun memberJson(member: Member): Map<String, Any> {
        return mapOf(
            "memberId" to member.id,
            "username" to member.username,
            "loginId" to member.id,
            "sessionIdentity" to "session-${member.id}-${System.nanoTime()}",
            "termsAndConditionsAccepted" to true,
            "emailVerified" to if (member.emailVerified) "1" else "0",
            "mfaOnboarding" to member.mfaOnboarding,
            "thirdPartyGamingToken" to "gaming-${member.id}",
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
            mapOf("type" to "VERIFICATION", "value" to true, "message" to "This email is already registered"),
        )),
        mapOf("field" to "password", "rules" to listOf(mapOf("type" to "NOT_EMPTY", "value" to true, "message" to "Enter a password"))),
    )

    /** The bingo category's games: the daily free game, then a game for each of the bingo lobby's rooms. */
    private val bingoGames = listOf(Game("lucky-picks", "Lucky Picks", "daily-free-game")) +
        bingo.rooms.map { Game(it.stream, "Bingo ${it.stream.removePrefix("bingo-").replace('-', ' ')}", "bingo-rooms") }

    /**
     * The bingo category: a banner of slides to the promotions, the daily free game (a DFG section) and the bingo rooms,
     * each a web component on its room's stream.
     */
    private fun bingoSections(): List<Map<String, Any>> {
        val show = mapOf("show" to mapOf("loggedIn" to true, "loggedOut" to true))
        val (daily, rooms) = bingoGames.partition { it.section == "daily-free-game" }
        return listOf(
            mapOf("sectionId" to "bingo-nights", "name" to "bingo-nights", "title" to "Bingo nights", "layout" to show + ("type" to "slide-banner"),
                "slides" to listOf(mapOf("image" to "images/banners/bingo-nights.png", "representativeColor" to "#1E3A8A",
                    "link" to "/promotions", "bucketType" to "wide", "name" to "Bingo nights"))),
            mapOf("sectionId" to "daily-free-game", "name" to "daily-free-game", "title" to "Daily Free Game", "hasGames" to true,
                "layout" to show + ("type" to "dynamic-dfg"), "games" to daily.map { gameJson(it) + ("evlaRia" to it.name) }),
            mapOf("sectionId" to "bingo-rooms", "name" to "bingo-rooms", "title" to "Bingo rooms", "hasGames" to true, "layout" to show,
                "games" to rooms.map { gameJson(it) + ("webComponentData" to mapOf("name" to "bingo-room", "location" to "bingo",
                    "attributes" to mapOf("stream" to it.name, "covercolor" to "rgb(30,58,138)"))) }),
        )
    }

    /** A member's daily free game: started, on its second day (the first played), with 3 picks earned. */
    private fun dailyFreeGames() = mapOf("data" to bingoGames.filter { it.section == "daily-free-game" }.map {
        mapOf("evlaRia" to it.name, "status" to "in_progress", "summary" to mapOf("playerDetails" to mapOf("currentDay" to "2",
            "daysPlayed" to listOf(mapOf("day" to "1", "played" to true), mapOf("day" to "2", "today" to true), mapOf("day" to "3", "future" to true)),
            "mfgDetails" to mapOf("mfgEarnedPicks" to 3, "mfgStatus" to "active"), "dfgPicksRemaining" to true, "wins" to emptyList<Any>())))
    })

    override fun close() {
        site.close()
        xmpp.close()
        bingo.close()
        server.stop(0)
        tls.stop(0)
    }
}
