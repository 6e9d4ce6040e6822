/*
 * Serializable settings where every parameter has a default, so it can be built with no arguments.
 */
package com.velnedex.ballybet.casino.lobby.data.model.cache

import java.io.Serializable

/**
 * responsive defaults to null, not an empty list, and each ResponsiveCache holds its own
 * SettingsCache, so settings can nest.
 */
data class SettingsCache(
    val adaptiveHeight: Boolean = false,
    val arrows: Boolean = true,
    val autoplay: Boolean = true,
    val autoplaySpeed: Int = 5000,
    val dots: Boolean = true,
    val draggable: Boolean = true,
    val infinite: Boolean = true,
    val pauseOnFocus: Boolean = true,
    val pauseOnHover: Boolean = true,
    val slidesToScroll: Int = 1,
    val slidesToShow: Int = 1,
    val swipeToSlide: Boolean = true,
    val swipe: Boolean = true,
    val responsive: List<ResponsiveCache>? = null,
) : Serializable
