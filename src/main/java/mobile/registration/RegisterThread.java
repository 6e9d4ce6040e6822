/*
 * Worker thread that runs one blocking DeviceRegistrar.register call and reports the outcome to a
 * callback. Success calls onSuccess, an IOException calls onIoError and a NeolaneException calls
 * onError. register's silent early returns, when appUuid is null or the stored identity already
 * matches, also count as success here. The parameter map is taken as a HashMap, kept as a Map and
 * cast back when register is called.
 */
package mobile.registration;

import android.content.Context;

import app.push.NeolaneTokenCallback;

import com.neolane.android.v1.NeolaneException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class RegisterThread extends Thread {
    public final String token;
    public final Map params;
    public final Context context;
    public final RegistrarHolder.RegistrationCallback callback;
    public final RegistrarHolder owner;
    public final String userKey;
    public Object tag = null;

    public RegisterThread(RegistrarHolder owner, String token, String userKey, HashMap params, Context context, NeolaneTokenCallback callback) {
        super();
        this.owner = owner;
        this.token = token;
        this.userKey = userKey;
        this.params = params;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void run() {
        RegistrarHolder.RegistrationCallback callback = this.callback;
        try {
            // The cast cannot fail because the constructor only accepts a HashMap for this field.
            owner.registrar.register(token, userKey, (HashMap) params, context);
            callback.onSuccess();
        } catch (IOException e) {
            callback.onIoError(e);
        } catch (NeolaneException e) {
            callback.onError(e);
        }
    }
}
