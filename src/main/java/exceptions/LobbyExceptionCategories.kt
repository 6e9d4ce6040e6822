package exceptions

/**
 * The lobby categories that open a page of their own instead of lobby sections: the two the lobby navigates to
 * from its menu ("garririo", the compliance page, and "vip", the VIP content).
 */
class LobbyExceptionCategories : ExceptionCategoryListUseCase {
    override suspend fun invoke(): List<String> = listOf("garririo", "vip")
}
