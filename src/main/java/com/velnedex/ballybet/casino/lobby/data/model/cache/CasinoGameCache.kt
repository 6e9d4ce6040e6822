/*
 * Serializable snapshot of one casino game with its titles, section references, URLs, colors,
 * image patterns and nested size and web-component data; position is the only non-null field, so
 * any other value may be missing.
 */
package com.velnedex.ballybet.casino.lobby.data.model.cache

import java.io.Serializable

/**
 * Equality and hashing as a data class cover every field, position included; nested size and
 * web-component types must also be Serializable or writing this object fails.
 */
data class CasinoGameCache(
    val title: String?,
    val sectionTitle: String?,
    val name: String?,
    val sectionId: String?,
    val evlaRia: String?,
    val size: CasinoGameSizeCache?,
    val demoUrl: String?,
    val realUrl: String?,
    val representativeColor: String?,
    val progressiveBackgroundColor: String?,
    val imgUrlPattern: String?,
    val fullImageUrl: String?,
    val webComponentData: WebComponentDataCache?,
    val isProgressiveJackpot: Boolean?,
    val sectionName: String?,
    val position: Int,
    val dfgWeeklyImgUrlPattern: String?,
    val categoryName: String?,
    val loggedOutImgUrlPattern: String?,
    val videoUrlPattern: String?,
) : Serializable
