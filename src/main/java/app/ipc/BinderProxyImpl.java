/*
 * Concrete proxy that gives BinderProxy's transaction helpers the BinderInterface type.
 */
package app.ipc;

import android.os.IBinder;

public final class BinderProxyImpl extends BinderProxy implements BinderInterface {
    public BinderProxyImpl(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
