/*
 * Callback that gets the fragment manager together with the fragment that has just attached.
 */
package app.fragment.callback;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public interface FragmentAttachCallback {
    void onFragmentAttached(@NonNull FragmentManager fm, @NonNull Fragment f);
}
