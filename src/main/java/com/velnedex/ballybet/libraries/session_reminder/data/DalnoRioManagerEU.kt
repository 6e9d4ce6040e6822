/*
 * Schedules reality-check reminders from session data fetched from a server. The logged-in
 * member's ids and a configured path are used to fetch the reality-check sessions. The first
 * session's timings set the reminder work request and the count of alert intervals already passed,
 * and that session's acknowledge link is passed along with the work. Acknowledgements are posted
 * separately through postDalnoRioAcknowledge. After a 401, the post is retried once the member has
 * been refreshed.
 */
package com.velnedex.ballybet.libraries.session_reminder.data

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.work.impl.WorkManagerImpl
import timber.log.Timber
import app.config.ConfigRepository
import gameevent.ObserveGameEventStatusUseCase
import java.time.Instant
import kotlin.time.Duration
import kotlinx.coroutines.launch
import storage.LoginStorage
import login.ObserveLoggedInStatusUseCase
import member.UpdateMemberUseCaseContract
import app.model.RealityCheckEmbedded
import app.model.RealityCheckResponseModel
import app.model.RealityCheckSessions
import app.model.DalnoRioAcknowledgeRequest
import network.NetworkResult
import dalnorio.AlertIntervalTracker
import app.dalnorio.DalnoRioScheduler
import app.dalnorio.SessionTimeRepository

public class DalnoRioManagerEU(
    sessionServerTimeHandler: SessionTimeRepository,
    lifecycleCoroutineScope: LifecycleCoroutineScope,
    private val loginStorage: LoginStorage,
    workManager: WorkManagerImpl,
    val appConfigurationManager: ConfigRepository,
    private val updateMemberUseCase: UpdateMemberUseCaseContract,
    val alertIntervalTracker: AlertIntervalTracker,
    observeLoggedInStatusUserCase: ObserveLoggedInStatusUseCase,
    observeGameEventStatusUseCase: ObserveGameEventStatusUseCase
) : DalnoRioScheduler(
    observeLoggedInStatusUserCase,
    lifecycleCoroutineScope,
    sessionServerTimeHandler,
    workManager,
    observeGameEventStatusUseCase
) {
    /**
     * Read from the config once, on first use; a null path becomes an empty string.
     */
    private val realityCheckSessionsPath: String by lazy {
        appConfigurationManager.getSyncState().realityCheckSessionsPath.orEmpty()
    }

    /**
     * Only cancels queued reminder work; unlike the 60-minute scheduler, the stored session times
     * are left as they are.
     */
    override fun onReminderStart() {
        workManager.cancelAllWorkByTag("DalnoRioWorker")
    }

    override fun fetchDalnoRioConfigsAndStartTimer() {
        lifecycleCoroutineScope.launch {
            // Missing member data or ids give empty strings, which are still sent to the fetch.
            val msid = (loginStorage.getMemberData())
            val rcSessionId =
                msid?.memberId?.toString().orEmpty()
            val currentToken =
                msid?.loginId?.toString().orEmpty()

            val realityCheckContent = sessionServerTimeHandler.fetchRealityCheckSessions(
                rcSessionId,
                currentToken,
                realityCheckSessionsPath
            )
            val embedded = realityCheckContent?.embedded
            val sessionList = embedded?.realityCheckSessions
            // A null response, a null embedded part or an empty session list ends the run with a
            // logged error, and no work is enqueued.
            if (realityCheckContent == null || embedded == null || sessionList.isNullOrEmpty()) {
                Timber.e(Throwable("No Reality Check Session found!"))
            } else {
                // A parsing failure inside scheduleRealityCheck, such as a malformed ISO duration
                // or instant, is caught and logged here, so nothing is enqueued for that run.
                try {
                    scheduleRealityCheck(embedded, realityCheckContent)
                } catch (e: Exception) {
                    Timber.e(Throwable(e))
                }
            }
        }
    }

    suspend fun postDalnoRioAcknowledge(
        acknowledgment: String,
        path: String
    ): RealityCheckSessions? {
        val resultModel = sessionServerTimeHandler.postRealityCheckAcknowledge(
            DalnoRioAcknowledgeRequest(
                acknowledgment
            ),
            path
        )
        // On failure the acknowledgement yields null, unless a retry after a 401 succeeds.
        return when (resultModel.response) {
            is NetworkResult.Failure -> {
                // Only the failure's status code decides whether a retry happens.
                processFailPostDalnoRioAcknowledge(resultModel.code, acknowledgment, path)
            }

            is NetworkResult.Success -> resultModel.response.data
        }
    }

    private fun scheduleRealityCheck(
        embedded: RealityCheckEmbedded,
        realityCheckContent: RealityCheckResponseModel,
    ) {
        // The caller has already rejected an empty list, so first() finds an element; only the
        // first session is used.
        val sessionModel = embedded.realityCheckSessions?.first()
        val curie = realityCheckContent.links?.curies
        var ackPath = String()
        // Without curies, ackPath stays empty and the work is still enqueued.
        if (curie.isNullOrEmpty()) {
            Timber.e(Throwable("No Curies found!"))
        } else {
            // The link key is the first curie's name plus a fixed suffix. That link's href, read
            // as a JSON object, becomes the ack path, and an absent key also leaves the path
            // empty.
            val acknowledgmentPath = "${curie.first().name}:acknowledge-reality-check-warning"
            val sessionLink = sessionModel?.links
            ackPath = if (sessionLink?.has(acknowledgmentPath) == true) {
                val member = sessionLink.get(acknowledgmentPath)
                member.asJsonObject.get("href").asString
            } else ""
        }

        // Durations are ISO-8601 strings; for example, PT30M becomes 1,800,000 ms. A missing
        // frequency gives 0.
        var duration: Long = sessionModel?.frequency?.let {
            val s = Duration.parseIsoString(it)
            s.inWholeMilliseconds
        } ?: 0L

        // A frequency from the app configuration overrides the session's own frequency
        appConfigurationManager.getSyncState().frequency?.let {
            duration = Duration.parseIsoString(it).inWholeMilliseconds
        }

        val totalPlayTime = sessionModel?.totalPlayDuration?.let {
            Duration.parseIsoString(it).inWholeMilliseconds
        } ?: 0L

        // Elapsed time is the device clock minus the session's ISO-8601 start instant, so it
        // relies on the device clock agreeing with the server's.
        val elapsedTime = sessionModel?.startTime?.let {
            val instantNow = Instant.now()
            val instantFormat = Instant.parse(it)
            instantNow.toEpochMilli() - instantFormat.toEpochMilli()
        } ?: 0L

        val remainingAmount = sessionModel?.remainingDuration?.let {
            Duration.parseIsoString(it).inWholeMilliseconds
        } ?: 0L

        // Counts the whole frequency intervals already passed. With 75 minutes elapsed and a
        // 30-minute frequency, 4,500,000 / 1,800,000 = 2. A zero duration makes the Long division
        // throw an ArithmeticException, which is logged and leaves the count unchanged.
        try {
            alertIntervalTracker.count = (elapsedTime / duration).toInt()
        } catch (e: ArithmeticException) {
            Timber.d(e)
        }

        // With PT45M played and PT15M remaining, the work gets 3,600,000 ms (the play time at
        // which the check falls) and 900,000 ms.
        workManager.enqueue(
            listOf(
                buildReminderWork(
                    (totalPlayTime + remainingAmount),
                    remainingAmount,
                    ackPath,
                    false
                )
            )
        )
    }

    private suspend fun processFailPostDalnoRioAcknowledge(
        statusCode: Int,
        acknowledgementPayload: String,
        absolutePath: String
    ): RealityCheckSessions? {
        return when (statusCode) {
            401 -> {
                // The retry goes back through postDalnoRioAcknowledge, so a further 401 leads to
                // another member update and retry. A failed update returns null.
                if (updateMemberUseCase.updateMember().isUpdated) {
                    postDalnoRioAcknowledge(
                        acknowledgementPayload,
                        absolutePath
                    )
                } else null
            }

            else -> null
        }
    }
}
