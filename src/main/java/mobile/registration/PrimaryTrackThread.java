/*
 * Worker thread that sends one tracking hit with tag 1 through the holder's shared registrar and
 * reports the outcome to a callback. Success calls onSuccess, an IOException calls onIoError and a
 * NeolaneException calls onError. An unchecked exception, such as the NullPointerException a null
 * id causes in sendTracking, leaves run with no callback at all.
 */
package mobile.registration;

import app.push.NeolaneTokenCallback;

import com.neolane.android.v1.NeolaneException;

import java.io.IOException;

public final class PrimaryTrackThread extends Thread {
    public final Integer id;
    public final String hash;
    public final RegistrarHolder.RegistrationCallback callback;
    public final RegistrarHolder owner;
    public Object tag = null;

    /**
     * The NeolaneTokenCallback argument is stored as the holder's RegistrationCallback type, so it
     * must implement that interface.
     */
    public PrimaryTrackThread(RegistrarHolder owner, Integer id, String hash, NeolaneTokenCallback callback) {
        super();
        this.owner = owner;
        this.id = id;
        this.hash = hash;
        this.callback = callback;
    }

    @Override
    public final void run() {
        RegistrarHolder.RegistrationCallback callback = this.callback;
        try {
            owner.registrar.sendTracking(id, hash, 1);
            callback.onSuccess();
        } catch (IOException e) {
            callback.onIoError(e);
        } catch (NeolaneException e) {
            callback.onError(e);
        }
    }
}
