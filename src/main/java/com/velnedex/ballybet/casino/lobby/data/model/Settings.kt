/*
 * Gson-mapped slide display options: flags and counts for autoplay, arrows, dots, swiping and
 * slides per view, plus a responsive list whose entries each carry their own nested Settings, so
 * the structure can nest.
 */
package com.velnedex.ballybet.casino.lobby.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson keeps the
 * default for a missing key; for example, an absent autoplaySpeed stays 5000.
 */
data class Settings(
    @SerializedName("adaptiveHeight") val adaptiveHeight: Boolean = false,
    @SerializedName("arrows") val arrows: Boolean = true,
    @SerializedName("autoplay") val autoplay: Boolean = true,
    @SerializedName("autoplaySpeed") val autoplaySpeed: Int = 5000,
    @SerializedName("dots") val dots: Boolean = true,
    @SerializedName("draggable") val draggable: Boolean = true,
    @SerializedName("infinite") val infinite: Boolean = true,
    @SerializedName("pauseOnFocus") val pauseOnFocus: Boolean = true,
    @SerializedName("pauseOnHover") val pauseOnHover: Boolean = true,
    @SerializedName("slidesToScroll") val slidesToScroll: Int = 1,
    @SerializedName("slidesToShow") val slidesToShow: Int = 1,
    @SerializedName("swipeToSlide") val swipeToSlide: Boolean = true,
    @SerializedName("swipe") val swipe: Boolean = true,
    @SerializedName("responsive") val responsive: List<Responsive>? = null
) : Serializable
