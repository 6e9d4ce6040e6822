package mapping

import com.google.gson.Gson
import com.velnedex.ballybet.casino.shared.data.mapper.ImageMapper

/** What the daily-free-games answers are built with: the CDN image mapper and the JSON writer. */
class DfgGameMapper(
    val imageMapper: ImageMapper,
    val gson: Gson,
)
