package com.velnedex.ballybet.casino.gameinfo.presentation.output

enum class ActiveTab {
    INTRODUCTION,
    HOW_TO_PLAY
}
