package gamesession

data class SessionTokenValue(val token: String)
