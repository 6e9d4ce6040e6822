package com.velnedex.ballybet.casino.lobby.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * @param fullImageUrl The full size URL for a Game image
 */
data class CasinoGame(

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("sectionTitle")
    var sectionTitle: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("sectionId")
    var sectionId: String? = null,

    @SerializedName("evlaRia")
    var evlaRia: String? = null,

    @SerializedName("size")
    var size: CasinoGameSize? = null,

    @SerializedName("demoUrl")
    var demoUrl: String? = null,

    @SerializedName("realUrl")
    var realUrl: String? = null,

    @SerializedName("representativeColor")
    var representativeColor: String? = null,

    @SerializedName("progressiveBackgroundColor")
    var progressiveBackgroundColor: String? = null,

    @SerializedName("imgUrlPattern")
    var imgUrlPattern: String? = null,

    @SerializedName("fullImageUrl")
    var fullImageUrl: String? = null,

    @SerializedName("webComponentData")
    var webComponentData: WebComponentData? = null,

    @SerializedName("isProgressiveJackpot")
    var isProgressiveJackpot: Boolean? = null,

    @SerializedName("sectionName")
    var sectionName: String? = null,

    @SerializedName("position")
    var position: Int = 0,

    @SerializedName("dfgWeeklyImgUrlPattern")
    var dfgWeeklyImgUrlPattern: String? = null,

    @SerializedName("categoryName")
    var categoryName: String? = null,

    @SerializedName("loggedOutImgUrlPattern")
    var loggedOutImgUrlPattern: String? = null,

    @SerializedName("videoUrlPattern")
    var videoUrlPattern: String? = null
) : Serializable
