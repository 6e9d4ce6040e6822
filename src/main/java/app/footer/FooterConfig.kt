/*
 * Holds the footer's sections as Gson reads them from the sections key.
 */
package app.footer

import com.google.gson.annotations.SerializedName

data class FooterConfig(
    @SerializedName("sections")
    var sections: List<Section>? = null,
)
