/*
 * One remote search entry that Gson maps by field name; name, title and categories are typed
 * non-null, while the image patterns and loggedInOnly may be absent.
 */
package com.velnedex.ballybet.casino.search.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SearchResultItem(
    @SerializedName("categories")
    val categories: List<String>,

    @SerializedName("name")
    val name: String,

    @SerializedName("title")
    val title: String,

    @SerializedName("imgUrlPattern")
    val imgUrlPattern: String?,

    @SerializedName("loggedOutImgUrlPattern")
    val loggedOutImgUrlPattern: String?,

    @SerializedName("loggedInOnly")
    val loggedInOnly: Boolean?,
) : Serializable
