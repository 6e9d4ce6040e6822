package navigation2;

import android.content.Context;

import intents.IntentWrapperImpl;

import java.util.Map;

public interface Navigator {

    public static final class NavigatorDefaults {

        // Applies the default for the params map when bit 4 of the mask is set.
        public static void launch(Navigator navigator, Context context, Class clazz, Map map, int mask) {
            if ((mask & 4) != 0) {
                map = null;
            }
            ((IntentWrapperImpl) navigator).openActivity(context, clazz, map, null);
        }
    }
}
