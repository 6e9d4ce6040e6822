package app.footer

import Oi.b_2

/**
 * Every field is nullable, so readers must handle a missing config or dictionary.
 */
data class FooterContentConfiguration(
  @b_2("footerConfig") var footerConfig: FooterConfig?,
  @b_2("linksDict") var linksDict: Map<String, String>?,
  @b_2("localizableDict") var localizableDict: Map<String, String>?,
)
