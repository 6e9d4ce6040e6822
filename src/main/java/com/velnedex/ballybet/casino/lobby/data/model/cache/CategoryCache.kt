/*
 * Serializable category record whose id, names, availability list, icons, URL, background and slug
 * all default to null.
 */
package com.velnedex.ballybet.casino.lobby.data.model.cache

import java.io.Serializable

/**
 * Nested background and icon types must stay Serializable for a category to serialize.
 */
data class CategoryCache(
    val id: String? = null,
    val name: String? = null,
    val title: String? = null,
    val availability: List<String>? = null,
    val icons: List<IconCache>? = null,
    val url: String? = null,
    val background: BackgroundCache? = null,
    val slug: String? = null,
) : Serializable
