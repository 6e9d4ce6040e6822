/*
 * Gives worker threads a shared DeviceRegistrar and defines the three-way success, protocol-error
 * and I/O-error callback they report through.
 */
package mobile.registration;

import com.neolane.android.v1.NeolaneException;

import java.io.IOException;

public final class RegistrarHolder {
    public final DeviceRegistrar registrar;

    public RegistrarHolder(DeviceRegistrar registry) {
        this.registrar = registry;
    }

    public interface RegistrationCallback {
        public void onSuccess();

        public void onError(NeolaneException e);

        public void onIoError(IOException e);
    }
}
