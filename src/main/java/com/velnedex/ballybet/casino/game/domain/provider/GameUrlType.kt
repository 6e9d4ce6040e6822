package com.velnedex.ballybet.casino.game.domain.provider

enum class GameUrlType {
    PLAY,
    DEMO
}
