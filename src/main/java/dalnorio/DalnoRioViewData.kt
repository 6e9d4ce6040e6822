/*
 * Holds an alert's title, image, texts, divider flag, one required button and one optional button.
 */
package dalnorio

data class DalnoRioViewData(
    val title: String,
    val imageUrl: String,
    val subTitle: List<String>,
    val showDivider: Boolean,
    val content: List<String>?,
    val primaryButton: AlertButtonViewData,
    val secondaryButton: AlertButtonViewData?,
)
