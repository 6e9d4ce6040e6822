/*
 * Server side of a binder interface: it registers itself under a descriptor and routes incoming
 * transactions to the overridable dispatchTransaction after checks that depend on the transaction
 * code.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {

    public BinderStub(String str) {
        // Registering under the descriptor lets queryLocalInterface hand back this object directly
        // when called in the same process.
        attachInterface(this, str);
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    public boolean dispatchTransaction(int code, Parcel parcel, Parcel reply) {
        throw null;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        // Codes above 16777215 go to Binder's own handling first and reach dispatchTransaction
        // only if it returns false; lower codes must carry a matching interface token, or
        // enforceInterface rejects the call.
        if (code > 16777215) {
            if (super.onTransact(code, parcel, reply, flags)) {
                return true;
            }
        } else {
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        return dispatchTransaction(code, parcel, reply);
    }
}
