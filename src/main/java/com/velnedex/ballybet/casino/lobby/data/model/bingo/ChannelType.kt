package com.velnedex.ballybet.casino.lobby.data.model.bingo

/**
 * The channels of the bingo lobby socket (a Bayeux protocol stream); UNKNOWN stands for any other
 * channel.
 */
enum class ChannelType(val channelName: String) {
    HANDSHAKE("/meta/handshake"),
    CONNECT("/meta/connect"),
    DISCONNECT("/meta/disconnect"),
    SUBSCRIBE("/meta/subscribe"),
    PROGRESSIVE_ODDS("/bingo/progressive-odds"),
    UNKNOWN("")
}
