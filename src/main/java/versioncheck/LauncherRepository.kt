package versioncheck

import app.query.NetworkClient

/**
 * The launcher's access to the network: the version file and the start configs are read through
 * [network].
 */
class LauncherRepository(val network: NetworkClient)
