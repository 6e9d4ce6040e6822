/*
 * Turns casino promotion data, either a remote response or cached categories, into category
 * entities for display. fromRemote and fromCache both cast their untyped input and an ExtraWrapper
 * extra, then pass the categories to mapCategories along with the wrapper's bucket, image buckets
 * and user bucket. mapCategories filters promotions by bucket and date window and builds each
 * image URL and link through the injected helpers. Errors are wrapped unchanged in a failure
 * result.
 */
package app.promotions.mapper

import app.data.model.Result2 as Result
import app.lobby.data.Bucket
import app.lobby.data.ExtraWrapper
import app.promotions.view.PromotionBucketSettings
import app.promotions.view.PromotionCategoryEntity
import app.promotions.view.PromotionEntity
import app.promotions.view.PromotionsResponseEntity
import com.velnedex.ballybet.casino.promotions.data.model.CasinoPromotion
import com.velnedex.ballybet.casino.promotions.data.model.CasinoPromotionCategory
import com.velnedex.ballybet.casino.promotions.data.model.CasinoPromotionsResponse
import com.velnedex.ballybet.casino.promotions.data.model.cache.PromotionCategoryCache
import com.velnedex.ballybet.casino.shared.data.mapper.ImageMapper
import data.result.BaseMapper
import app.config.provider.baseUrl
import java.util.ArrayList

class CasinoPromotionMapper(
	val imageMapper: ImageMapper,
	val promotionListMapper: PromotionDateHelper,
	val promotionUrlMapper: PromotionUrlMapper
) : BaseMapper<Any, Any, PromotionsResponseEntity?>() {
	override fun toError(error: Throwable): Result.Fail<PromotionsResponseEntity?> {
		return Result.Fail(error)
	}

	/**
	 * A null response gives a success holding null rather than an empty entity, and an extra that
	 * is not an ExtraWrapper makes the cast throw.
	 */
	override fun fromRemote(resp: Any?, extra: Any?): Result.Success<PromotionsResponseEntity?> {
		val m = resp as CasinoPromotionsResponse?
		val c = extra as ExtraWrapper
		val b = c.bucket
		val s = m?.let {
			PromotionsResponseEntity(this.mapCategories(it.categories, b, c.imageBuckets, c.userBucket))
		}
		return Result.Success(s)
	}

	/**
	 * A null cache list still gives an entity, with no categories. Null categories are skipped,
	 * and each cached promotion is copied field by field, with null promotions staying null.
	 */
	override fun fromCache(resp: Any?, extra: Any?): Result.Success<PromotionsResponseEntity?> {
		var m: List<CasinoPromotionCategory?>? = null
		val a = resp as List<PromotionCategoryCache?>?
		val c = extra as ExtraWrapper
		val b = c.bucket
		if (a != null) {
			var tmpList = mutableListOf<CasinoPromotionCategory>()
			for (tmc in a) {
				if (tmc != null) {
					tmpList.add(CasinoPromotionCategory (
						tmc.title,
						tmc.type,
						tmc.promotions?.map { it?.let { p -> CasinoPromotion(p.bucket, p.title, p.path, p.imagePattern, p.url, p.startDate, p.endDate, p.devices) } }
					))
				}
			}
			m = tmpList
		}
		return Result.Success(
			PromotionsResponseEntity(mapCategories(m, b, c.imageBuckets, c.userBucket))
		)
	}

	fun mapCategories(
		list: List<CasinoPromotionCategory?>?,
		bucket: Bucket,
		imageBuckets: List<*>?,
		userBucket: String?
	): ArrayList<PromotionCategoryEntity> {
		val arr = ArrayList<PromotionCategoryEntity>()
		if (list != null) {
			for (tmc in list) {
				// Categories typed "errors" are dropped, while a null category is kept as an entry
				// with empty title and type and no promotions.
				if (tmc?.type != "errors") {
					val tmcTitle = tmc?.title ?: ""
					val tmcType = tmc?.type ?: ""
					val filterPrimitiveDate = this.promotionListMapper
					// Keep promotions meant for every bucket or the user's bucket that fall within their dates
					val dat = tmc?.promotions?.filter { tmp ->
						val tv = tmp?.bucket
						// For example, with userBucket "vip", a promotion bucket of null, "" or
						// "vip" passes and "std" is rejected.
						if (!(tv.isNullOrEmpty() || tmp?.bucket == userBucket)) {
							return@filter false
						}
						val calUtil = filterPrimitiveDate.promotionDateUtil
						val startCal = calUtil.parseDate(tmp?.startDate)
						val endCal = calUtil.parseDate(tmp?.endDate)
						val currentCal = java.util.Date()
						val startValid = PromotionDateHelper.isValidDate(tmp?.startDate)
						val endValid = PromotionDateHelper.isValidDate(tmp?.endDate)
						// A bound counts only when isValidDate accepts it, a bound that isToday
						// reports passes, and with neither bound set the promotion is kept.
						when {
							startValid && !endValid -> currentCal.after(startCal) || calUtil.isToday(startCal)
							!startValid && endValid -> currentCal.before(endCal) || calUtil.isToday(endCal)
							startValid && endValid -> (currentCal.after(startCal) || calUtil.isToday(
								startCal
							))
									&& (currentCal.before(endCal) || calUtil.isToday(endCal))
							else -> true
						}
					} ?: emptyList()
					var m2 = mutableListOf<PromotionEntity>()
					for (tmp in dat) {
						val tmpTitle = tmp?.title ?: ""
						val tmpPath = tmp?.path ?: ""
						val map1 = this.imageMapper
						val url = tmp?.imagePattern ?: ""
						// A missing image pattern is passed as an empty string, and the image
						// bucket comes from resolveImageBucket over imageBuckets.
						val imgUrl = map1.buildImageUrl(url, ImageMapper.resolveImageBucket(false, true, imageBuckets), bucket)
						val uri = promotionUrlMapper.urlUtils
						val urlApi = promotionUrlMapper.sdk.urlApi
						// A missing link becomes an empty string; otherwise it is normalized
						// against the SDK's base URL.
						val em = (tmp?.url?.let {
							uri.normalizeUrl(urlApi.baseUrl(), it)
						} ?: "")
						val devs = tmp?.devices ?: emptyList()
						val h = bucket.promoHeight
						// Each promotion gets the bucket's promo height with a fixed 2, while the
						// category takes bucket.promoColumns.
						val md = PromotionBucketSettings(h, 2)
						m2.add(
							PromotionEntity(tmpTitle, tmpPath, imgUrl, em, devs, md)
						)
					}
					arr.add(PromotionCategoryEntity(tmcTitle, tmcType, m2, bucket.promoColumns))
				}
			}
		}
		return arr
	}
}
