package cookieconsent

/**
 * One cookie category as the manage-cookies popup lists it; categoryKey is the category's key.
 */
data class CategoryOptionItem(
    val name: String,
    val title: String?,
    val description: String,
    val categoryKey: String?,
    val isEnabled: Boolean,
    val locked: Boolean
)
