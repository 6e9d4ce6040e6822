package com.velnedex.ballybet.casino.lobby.data.model

import Oi.b_2
import java.io.Serializable

/**
 * Any key missing from the payload falls back to these defaults, e.g. autoplay on with
 * autoplaySpeed 5000 and one slide shown and scrolled at a time.
 */
data class Settings(
    @b_2("adaptiveHeight") val adaptiveHeight: Boolean = false,
    @b_2("arrows") val arrows: Boolean = true,
    @b_2("autoplay") val autoplay: Boolean = true,
    @b_2("autoplaySpeed") val autoplaySpeed: Int = 5000,
    @b_2("dots") val dots: Boolean = true,
    @b_2("draggable") val draggable: Boolean = true,
    @b_2("infinite") val infinite: Boolean = true,
    @b_2("pauseOnFocus") val pauseOnFocus: Boolean = true,
    @b_2("pauseOnHover") val pauseOnHover: Boolean = true,
    @b_2("slidesToScroll") val slidesToScroll: Int = 1,
    @b_2("slidesToShow") val slidesToShow: Int = 1,
    @b_2("swipeToSlide") val swipeToSlide: Boolean = true,
    @b_2("swipe") val swipe: Boolean = true,
    @b_2("responsive") val responsive: List<Responsive>? = null
) : Serializable
