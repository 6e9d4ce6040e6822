package mfe

import com.velnedex.ballybet.core.managers.configuration.models.RemoteMfeConfig

/**
 * Finds micro front-end configurations in the remote configuration.
 */
interface RemoteMfeConfigSource {
    fun findSportsMfeConfig(): RemoteMfeConfig?
}
