package com.velnedex.ballybet.libraries.mfe_kit.model

/**
 * The base name carried by a micro front end CLOSE request. No value is named in the app, so every
 * incoming value reads as null.
 */
enum class CloseActionBaseName
