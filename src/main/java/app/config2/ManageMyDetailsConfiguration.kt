/*
 * Gson-mapped details settings holding manifest paths, a proposition and a jurisdiction; every
 * field is nullable, so an absent JSON key leaves null.
 */
package app.config2

import com.google.gson.annotations.SerializedName

data class ManageMyDetailsConfiguration(
    @SerializedName("bundleManifestPath")
    val bundleManifestPath: String?,
    @SerializedName("mockBundleManifestPath")
    val mockBundleManifestPath: String?,
    @SerializedName("proposition")
    val proposition: String?,
    @SerializedName("jurisdiction")
    val jurisdiction: String?,
)
