/*
 * Receives a fragment result as a key plus its Bundle of values.
 */
package app.fragment.callback;

import android.os.Bundle;

import androidx.annotation.NonNull;

public interface FragmentResultListener {
    void onFragmentResult(@NonNull String key, @NonNull Bundle result);
}
