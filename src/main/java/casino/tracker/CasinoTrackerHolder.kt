/*
 * Holds a CasinoTrackerHandlerProvider so other code can reach it through one object.
 */
package casino.tracker

import app.casino.analytics.CasinoTrackerHandlerProvider

class CasinoTrackerHolder(val casinoTrackerHandlerProvider: CasinoTrackerHandlerProvider)
