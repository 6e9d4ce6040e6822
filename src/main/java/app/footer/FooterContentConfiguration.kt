/*
 * Gson-mapped bundle of the footer layout and two string-to-string lookup maps; every field is
 * nullable.
 */
package app.footer

import com.google.gson.annotations.SerializedName

data class FooterContentConfiguration(
  @SerializedName("footerConfig") var footerConfig: FooterConfig?,
  @SerializedName("linksDict") var linksDict: Map<String, String>?,
  @SerializedName("localizableDict") var localizableDict: Map<String, String>?,
)
