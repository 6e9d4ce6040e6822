package app.drm;

import Lf.N_2;

import java.util.UUID;

@Deprecated
public final class DrmSchemeData implements af.b_2 {

    public final byte[] initData;
    public final boolean multiSession;
    public final UUID uuid;

    // True on the Amazon AFTM and AFTB devices.
    public static final boolean deviceNeedsWorkaround = "Amazon".equals(N_2.c) && "AFTM".equals(N_2.d) ? true : "Amazon".equals(N_2.c) && "AFTB".equals(N_2.d);

    public DrmSchemeData(UUID uuid, byte[] initData, boolean multiSession) {
        this.uuid = uuid;
        // initData is stored as given, not copied.
        this.initData = initData;
        this.multiSession = multiSession;
    }
}
