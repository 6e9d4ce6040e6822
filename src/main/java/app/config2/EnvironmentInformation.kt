/*
 * Carries site-wide environment settings parsed by Gson: website name, chat port, help URL, region
 * info, and a venture id that may be null.
 */
package app.config2

import com.velnedex.ballybet.core.managers.configuration.models.RegionInfo
import com.google.gson.annotations.SerializedName

data class EnvironmentInformation(
    @SerializedName("websiteName") var websiteName: String,
    @SerializedName("chatPort") var chatPort: Int,
    @SerializedName("helpUrl") var helpUrl: String,
    @SerializedName("locale") var locale: RegionInfo,
    @SerializedName("ventureId") var ventureId: String?
)
