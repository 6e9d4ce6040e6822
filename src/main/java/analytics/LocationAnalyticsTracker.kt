package analytics

import javax.inject.Inject

/**
 * Injected into BaseVerticalActivity as `analyticsTracker`; no caller reads a member of it yet.
 */
class LocationAnalyticsTracker @Inject constructor()
