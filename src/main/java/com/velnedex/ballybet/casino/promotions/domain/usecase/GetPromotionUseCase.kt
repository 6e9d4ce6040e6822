/*
 * Unwraps the repository result into a promotion entity. It throws PromotionException when the
 * result is a Fail, any other Result2 type, or a Success whose entity is null.
 */
package com.velnedex.ballybet.casino.promotions.domain.usecase

import com.velnedex.ballybet.casino.promotions.domain.exception.PromotionException
import app.promotions.view.PromotionsResponseEntity
import promotionsrepository.PromotionRepositoryApi
import promotionsusecase.GetPromotionUseCase2
import app.data.model.Result2

class GetPromotionUseCase(private val dataSource: PromotionRepositoryApi) :
    GetPromotionUseCase2 {
    override suspend fun getPromotion(): PromotionsResponseEntity {
        val result = dataSource.getPromotionList()
        // A Fail's error message may be null, and then the exception uses its generic default
        // text.
        return when (result) {
            is Result2.Success ->
                result.entity ?: throw PromotionException("Promotion data is null")

            is Result2.Fail -> throw PromotionException(result.error.message)

            else -> throw PromotionException("Promotion data is null")
        }
    }
}
