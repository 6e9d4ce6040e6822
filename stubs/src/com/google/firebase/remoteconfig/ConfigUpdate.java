// Stand-in for Firebase Remote Config's ConfigUpdate (firebase-config is not served here): the keys
// that a real-time update changed.
package com.google.firebase.remoteconfig;

import java.util.Set;

public interface ConfigUpdate {
    Set<String> getUpdatedKeys();
}
