package sessioncheck

import app.query.NetworkClient

/**
 * The client that session checks are sent through.
 */
class SessionCheckApi(val client: NetworkClient)
