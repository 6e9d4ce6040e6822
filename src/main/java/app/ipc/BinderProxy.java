/*
 * Client side of a binder interface: it holds the remote IBinder and the descriptor, and wraps
 * Parcel transactions. A caller gets a request from createRequestParcel, writes its arguments,
 * then sends the request with transactAndIgnoreReply or transactAndRead. Both send methods recycle
 * the request, so it must not be reused after the call.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface {

    public final String descriptor;

    public final IBinder remote;

    public BinderProxy(IBinder iBinder, String str) {
        this.remote = iBinder;
        this.descriptor = str;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.remote;
    }

    /**
     * readException rethrows any exception the remote side wrote into the reply; the finally block
     * recycles both parcels even when the call fails.
     */
    public final void transactAndIgnoreReply(Parcel parcel, int code) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        try {
            this.remote.transact(code, parcel, parcelObtain, 0);
            parcelObtain.readException();
        } finally {
            parcel.recycle();
            parcelObtain.recycle();
        }
    }

    /**
     * On success the caller owns the returned reply and must recycle it; on a RuntimeException the
     * reply is recycled here before the exception is rethrown.
     */
    public final Parcel transactAndRead(Parcel parcel, int code) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        try {
            this.remote.transact(code, parcel, parcelObtain, 0);
            parcelObtain.readException();
            return parcelObtain;
        } catch (RuntimeException e) {
            parcelObtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    public final Parcel createRequestParcel() {
        Parcel parcelObtain = Parcel.obtain();
        // The descriptor token goes first so the stub's enforceInterface check can match it.
        parcelObtain.writeInterfaceToken(this.descriptor);
        return parcelObtain;
    }
}
