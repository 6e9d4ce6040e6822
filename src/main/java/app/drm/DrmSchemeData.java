package app.drm;

import com.google.android.exoplayer2.decoder.CryptoConfig;
import com.google.android.exoplayer2.util.Util;

import java.util.UUID;

/**
 * Deprecated CryptoConfig that stores a scheme UUID, its init data and a multi-session flag
 * exactly as passed in.
 */
@Deprecated
public final class DrmSchemeData implements CryptoConfig {

    /**
     * The array is stored by reference, so later changes by the caller show through here.
     */
    public final byte[] initData;
    public final boolean multiSession;
    public final UUID uuid;

    // True on the Amazon AFTM and AFTB devices.
    public static final boolean deviceNeedsWorkaround = "Amazon".equals(Util.MANUFACTURER) && "AFTM".equals(Util.MODEL) ? true : "Amazon".equals(Util.MANUFACTURER) && "AFTB".equals(Util.MODEL);

    /**
     * Performs no null or length checks on its arguments.
     */
    public DrmSchemeData(UUID uuid, byte[] initData, boolean multiSession) {
        this.uuid = uuid;
        this.initData = initData;
        this.multiSession = multiSession;
    }
}
