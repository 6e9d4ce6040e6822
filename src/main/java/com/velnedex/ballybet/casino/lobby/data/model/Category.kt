package com.velnedex.ballybet.casino.lobby.data.model

import Oi.b_2
import java.io.Serializable

/**
 * All fields default to null, so any subset of keys yields a valid Category; nullable lists may be
 * absent rather than empty.
 */
data class Category(
    @b_2("id") val id: String? = null,
    @b_2("name") val name: String? = null,
    @b_2("title") val title: String? = null,
    @b_2("availability") val availability: List<String>? = null,
    @b_2("icons") val icons: List<Icon>? = null,
    @b_2("url") val url: String? = null,
    @b_2("background") val background: Background? = null,
    @b_2("slug") val slug: String? = null,
) : Serializable
