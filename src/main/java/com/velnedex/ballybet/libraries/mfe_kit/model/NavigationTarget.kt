package com.velnedex.ballybet.libraries.mfe_kit.model

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Where a micro front end asks to navigate. It arrives as the bare path string in "to".
 */
@JsonAdapter(NavigationTarget.PathAdapter::class)
data class NavigationTarget(val path: String) {

    companion object {
        val RESPONSIBLE_GAMING = NavigationTarget("responsible-gaming")
        val MODERN_SLAVERY = NavigationTarget("modern-slavery-policy")
    }

    class PathAdapter : TypeAdapter<NavigationTarget>() {
        override fun write(out: JsonWriter, value: NavigationTarget?) {
            if (value == null) out.nullValue() else out.value(value.path)
        }

        override fun read(reader: JsonReader): NavigationTarget? {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
                return null
            }
            return NavigationTarget(reader.nextString())
        }
    }
}
