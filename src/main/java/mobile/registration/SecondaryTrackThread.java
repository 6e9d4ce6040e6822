/*
 * Worker thread identical to the primary tracking thread except that it sends tag 2. Success calls
 * onSuccess, an IOException calls onIoError and a NeolaneException calls onError. Unchecked
 * exceptions from sendTracking, such as one caused by a null id, leave run without any callback.
 */
package mobile.registration;

import app.push.NeolaneTokenCallback;

import com.neolane.android.v1.NeolaneException;

import java.io.IOException;

public final class SecondaryTrackThread extends Thread {
    public final Integer id;
    public final String hash;
    public final RegistrarHolder.RegistrationCallback callback;
    public final RegistrarHolder owner;
    public Object tag = null;

    /**
     * The NeolaneTokenCallback argument is stored as the holder's RegistrationCallback type, so it
     * must implement that interface.
     */
    public SecondaryTrackThread(RegistrarHolder owner, Integer id, String hash, NeolaneTokenCallback callback) {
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
            owner.registrar.sendTracking(id, hash, 2);
            callback.onSuccess();
        } catch (IOException e) {
            callback.onIoError(e);
        } catch (NeolaneException e) {
            callback.onError(e);
        }
    }
}
