/*
 * Gson-mapped category record with optional text fields, a list of availability strings, nested
 * icons and a nested background.
 */
package com.velnedex.ballybet.casino.lobby.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property defaults to null, so a key missing from the JSON leaves that property null.
 */
data class Category(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("availability") val availability: List<String>? = null,
    @SerializedName("icons") val icons: List<Icon>? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("background") val background: Background? = null,
    @SerializedName("slug") val slug: String? = null,
) : Serializable
