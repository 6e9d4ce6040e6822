/*
 * Bundles the Gson parser and ImageMapper that mappers need.
 */
package app.currency.mapping

import com.google.gson.Gson as GsonParser
import com.velnedex.ballybet.casino.shared.data.mapper.ImageMapper

class MapperDependencies(
    val gson: GsonParser,
    val imageMapper: ImageMapper
)
