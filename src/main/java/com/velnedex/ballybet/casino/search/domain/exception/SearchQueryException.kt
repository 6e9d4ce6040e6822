/*
 * Exception thrown when a game search fails, carrying that failure's message.
 */
package com.velnedex.ballybet.casino.search.domain.exception

class SearchQueryException(override val message: String?) : Throwable(message = message)
