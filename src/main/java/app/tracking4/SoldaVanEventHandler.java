/*
 * Declares the tracking calls for named events, labeled events, SoldaVan events and screen views.
 * A static helper fills in Kotlin default arguments for the SoldaVan call.
 */
package app.tracking4;

import android.content.Context;

import com.velnedex.ballybet.library.trackingcontract.model.FireBaseEventProperty$EventName;
import com.velnedex.ballybet.library.trackingcontract.model.FireBaseEventProperty$Label;
import com.velnedex.ballybet.ui.features.main.view.soldavan.models.SoldaVanEventType;

import org.jetbrains.annotations.NotNull;

public interface SoldaVanEventHandler {
    void trackEvent(@NotNull Context context, @NotNull String name, boolean flag);

    void trackLabeledEvent(@NotNull FireBaseEventProperty$EventName eventName, @NotNull FireBaseEventProperty$Label label);

    void trackSoldaVanEvent(@NotNull Context context, @NotNull SoldaVanEventType soldaVanEventType, boolean flag, String detail);

    void trackScreen(@NotNull String screenName);

    public static final class DefaultImpls {
        /**
         * Reads the Kotlin default-argument mask, where bit value 4 marks the flag as omitted and
         * 8 marks detail as omitted. For example, mask 12 calls trackSoldaVanEvent(context, type,
         * false, null), and mask 0 passes both values through unchanged.
         */
        public static void trackSoldaVanEvent$default(SoldaVanEventHandler soldaVanEventHandler, Context context, SoldaVanEventType soldaVanEventType, boolean flag, String detail, int defaultsMask) {
            if ((defaultsMask & 4) != 0) {
                flag = false;
            }
            soldaVanEventHandler.trackSoldaVanEvent(context, soldaVanEventType, flag, (defaultsMask & 8) != 0 ? null : detail);
        }
    }
}
