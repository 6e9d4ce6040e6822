package exceptions

/**
 * The ids of the lobby categories that open a page of their own instead of lobby sections.
 */
interface ExceptionCategoryListUseCase {
    suspend operator fun invoke(): List<String>
}
