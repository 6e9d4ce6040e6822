/*
 * Decodes a SavePasswordResult from a SafeParcel-encoded Parcel. Only field 1, a PendingIntent, is
 * read; every other field is skipped by its encoded size.
 */
package app.auth.identity;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.SavePasswordResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SavePasswordResultCreator implements Parcelable.Creator {

    public SavePasswordResultCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int u = SafeParcelReader.validateObjectHeader(parcel);
        PendingIntent pendingIntent = null;
        while (parcel.dataPosition() < u) {
            int r = parcel.readInt();
            if (((char) r) != 1) {
                SafeParcelReader.skipUnknownField(parcel, r);
            } else {
                pendingIntent = SafeParcelReader.createParcelable(parcel, r, PendingIntent.CREATOR);
            }
        }
        // ensureAtEnd compares the position with the end that validateObjectHeader returned, so a
        // field that overran the object boundary is caught before construction.
        SafeParcelReader.ensureAtEnd(parcel, u);
        return new SavePasswordResult(pendingIntent);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SavePasswordResult[i];
    }
}
