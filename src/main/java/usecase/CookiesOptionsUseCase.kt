package usecase

import cookieconsent.CategoryOptionItem

/**
 * The cookie categories the manage-cookies popup offers.
 */
interface CookiesOptionsUseCase {
    operator fun invoke(): List<CategoryOptionItem>
}
