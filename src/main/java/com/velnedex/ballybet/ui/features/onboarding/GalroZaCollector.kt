/*
 * Takes each emitted value as a vertical name, stores the matching VerticalType when one exists,
 * then restarts the app.
 */
package com.velnedex.ballybet.ui.features.onboarding

import com.velnedex.ballybet.core.navigation.models.VerticalType
import kotlinx.coroutines.flow.FlowCollector

class GalroZaCollector<T>(val handler: OnBoardingGalroZaHandler) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        val verticalType = VerticalType.fromValue(value as String)
        verticalType?.let { handler.verticalProvider.setVertical(it) }
        // The restart runs even when the value matched no vertical.
        handler.intentUtils.restartApp(true)
    }
}
