package com.velnedex.ballybet.libraries.mfe_kit.model

/**
 * The "way" of a micro front end navigation request. No value is named in the app, so every
 * incoming value reads as null.
 */
enum class NavigationWays
