/*
 * Decides on each popup signal whether to ask the use case's reviewManager to start a review flow.
 * It reads the last-open timestamp from storage, reached through the show use case's nested
 * should-show use case and its repository. It requires both a full month since that date and the
 * RATING_POP_UP_AFTER_WITHDRAWAL feature flag. Dates are taken in the system default time zone,
 * and completion is handed to ReviewFlowCompleteListener.
 */
package com.velnedex.ballybet.ui.common

import app.features2.FeatureFlags.loadAppConfig
import com.velnedex.ballybet.config.AppFeatures
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.features.isFeatureEnabled
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import review.ReviewFlowCompleteListener

internal class RatingPopUpCollector(
    private val activity: BaseVerticalActivity
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        val useCase = activity.showRatingPopUpUseCase
        val repository = useCase.shouldShowRatingPopUpUseCase
        val lastOpen = repository.repository.storage.get<Long>("rating_last_open")
        // A missing timestamp falls back to epoch millisecond 0, many months in the past, so the
        // date check passes.
        val lastOpenDate: LocalDate = Instant.ofEpochMilli(lastOpen ?: 0L)
            .atZone(ZoneId.systemDefault())
            .toLocalDate()
        // ChronoUnit.MONTHS counts whole months only. From the 15th of one month, the 14th of the
        // next counts as 0 and the 15th counts as 1.
        val today: LocalDate = Instant.now().atZone(ZoneId.systemDefault()).toLocalDate()
        // The review prompt is requested only when at least a month has passed since it was last opened
        if (ChronoUnit.MONTHS.between(lastOpenDate, today) >= 1L &&
            repository.sdk.loadAppConfig().isFeatureEnabled(AppFeatures.RATING_POP_UP_AFTER_WITHDRAWAL)
        ) {
            // Exceptions thrown while starting the request are logged and sent to Crashlytics, so
            // such a failure skips the prompt without ending collection.
            try {
                useCase.reviewManager.requestReviewFlow()
                    .addOnCompleteListener(ReviewFlowCompleteListener(useCase, activity))
            } catch (e: Exception) {
                Logger.error(e)
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }
}
