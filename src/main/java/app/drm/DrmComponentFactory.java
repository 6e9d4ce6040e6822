/*
 * Supplies two ExoPlayer factories. One builds a FrameworkMediaDrm for a scheme UUID and falls
 * back to a new drm.d_2 instance when that fails. The other rebuilds an L_2 object from a Bundle
 * that holds a parcelable list and a string.
 */
package app.drm;

import Lf.c_2;
import Lf.q_2;

import android.media.UnsupportedSchemeException;
import android.os.Bundle;

import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import vf.L_2;

public final class DrmComponentFactory implements com.google.android.exoplayer2.drm.f_2.c_2, com.google.android.exoplayer2.f_2.a_2 {

    @Override
    public final com.google.android.exoplayer2.drm.f_2 a(UUID uuid) {
        // The inner catch rewraps UnsupportedSchemeException, and the outer catch takes that and
        // any other Exception, logs the UUID and returns the fallback, so no Exception escapes.
        try {
            try {
                return new FrameworkMediaDrm(uuid);
            } catch (UnsupportedSchemeException e) {
                throw new UnsupportedDrmException(e);
            }
        } catch (Exception e2) {
            q_2.c("FrameworkMediaDrm", "Failed to instantiate a FrameworkMediaDrm for uuid: " + uuid + ".");
            return new com.google.android.exoplayer2.drm.d_2();
        }
    }

    @Override
    public com.google.android.exoplayer2.f_2 b(Bundle bundle) {
        List formatList;
        ArrayList parcelableArrayList = bundle.getParcelableArrayList(L_2.f);
        // A missing list gives an empty array, not null, in the L_2 object.
        if (parcelableArrayList == null) {
            formatList = ImmutableList.of();
        } else {
            formatList = c_2.a(com.google.android.exoplayer2.n_2.M0, parcelableArrayList);
        }
        // A missing string key yields an empty string.
        String string = bundle.getString(L_2.h, "");
        com.google.android.exoplayer2.n_2[] formatArr = (com.google.android.exoplayer2.n_2[]) formatList.toArray(new com.google.android.exoplayer2.n_2[0]);
        return new L_2(string, formatArr);
    }
}
