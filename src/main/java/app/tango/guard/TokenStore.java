package app.tango.guard;

import android.content.SharedPreferences;

import com.welrorel.protection.functional.Receiver;
import com.welrorel.protection.functional.internalFailureToken;
import com.welrorel.protection.functional.isSubclassErrorHandlingOn;
import com.welrorel.protection.functional.lambda$protection$4;

// stores a single string under a fixed key in shared preferences
public final class TokenStore implements Receiver,isSubclassErrorHandlingOn {

    private static int stateA=1;private static int stateB;
    private final String prefKey;
    private final SharedPreferences preferences;

    private internalFailureToken<String> fetchToken(){
        int seed = stateA;
        int low = seed & 0xf;
        int next = ((seed | 0xf) & ~low) - ~-(-(low << 1)) - 1;
        stateB = next % 128;
        if (next % 2 != 0) {
            internalFailureToken.ErrorHandler(preferences.getString(prefKey, null));
            throw null;
        }
        internalFailureToken<String> token = internalFailureToken.ErrorHandler(preferences.getString(prefKey, null));
        int current = stateA;
        stateB = ((current & 3) + (current | 3)) % 128;
        return token;
    }private TokenStore(SharedPreferences sp, String key) {preferences=sp;prefKey=key;}

    private void saveValue(String value) {
        int seed = stateA;
        stateB = ((seed ^ 0x75) + ((seed & 0x75) << 1)) % 128;
        preferences.edit().putString(prefKey,value).apply();
        int current = stateA;
        int low = current & 0x53;
        int doubled = (current ^ 0x53 | low) << 1;
        int negated = -((current | 0x53) & ~low);
        stateB = (((doubled | negated) << 1) - (negated ^ doubled)) % 128;
    }

    public static <T> ConvertingStore<T, String, String> create(SharedPreferences prefs,
                                                                       lambda$protection$4<T, String> encode,
                                                                       lambda$protection$4<String, internalFailureToken<T>> decode,
                                                                       String key)
    {
        TokenStore str = new TokenStore(prefs,key);
        ConvertingStore<T,String,String> dts = new ConvertingStore<>(str,str,encode,decode);
        int seed = stateB;
        int low = seed & 7;
        stateA = ModularSubtractor.subtractMod(low, ~-(-(seed ^ 7 | low)), 1, 128);
        return dts;
    }

    @Override
    public final void accept(Object ob) {
        int seed = stateB;
        int sum = (seed & 0x44) + (seed | 0x44);
        int next = ~sum + (sum << 1);
        stateA = next % 128;
        int parity = next % 2;
        saveValue((String) ob);
        if (parity == 0) {
            throw null;
        }
        int current = stateB;
        int low = current & 0x55;
        int mixed = current ^ 0x55 | low;
        stateA = (((low | mixed) << 1) - (mixed ^ low)) % 128;
    }

    @Override
    public final Object get() {
        int seed = stateB;
        int doubled = (seed | 0x3f) << 1;
        int negated = -(~seed & 0x3f | seed & ~0x3f);
        int next = (doubled ^ negated) + ((negated & doubled) << 1);
        stateA = next % 128;
        int parity = next % 2;
        internalFailureToken<String> token = fetchToken();
        if (parity == 0) {
            int unused = 80 / 0;
        }
        return token;
    }
}
