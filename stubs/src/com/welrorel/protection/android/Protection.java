// Stand-in for the bot-protection SDK's Protection (its first-commit source, com/welrorel/protection/android/
// Protection.java, hides its token protocol and stays out). There is no token server to ask, so no token is given.
package com.welrorel.protection.android;

import android.content.Context;
import java.net.URL;

public final class Protection {
    public static Protection protection(Context context, URL url) {
        return new Protection();
    }

    /** Null: with no token server, no token. */
    public final String blockingGetToken() {
        return null;
    }
}
