package galvolix.api

/**
 * The rewards (GalvoLix) the app observes: each call brings the member's rewards up to date.
 */
interface GalvoLixApi {
    suspend fun observe()
}
