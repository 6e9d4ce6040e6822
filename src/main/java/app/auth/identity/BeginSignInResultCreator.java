/*
 * Rebuilds a BeginSignInResult from a SafeParcel-encoded Parcel. It takes field 1 as a
 * PendingIntent and skips every other field, so the PendingIntent stays null when field 1 is
 * absent.
 */
package app.auth.identity;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BeginSignInResultCreator implements Parcelable.Creator {

    public BeginSignInResultCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int u = SafeParcelReader.validateObjectHeader(parcel);
        PendingIntent pendingIntent = null;
        // Each header packs a field id and a size. The cast to char keeps the low 16 bits, which
        // are the field id, while the full header r goes to the reader.
        while (parcel.dataPosition() < u) {
            int r = parcel.readInt();
            if (((char) r) != 1) {
                SafeParcelReader.skipUnknownField(parcel, r);
            } else {
                pendingIntent = SafeParcelReader.createParcelable(parcel, r, PendingIntent.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, u);
        return new BeginSignInResult(pendingIntent);
    }

    @Override
    public final Object[] newArray(int i) {
        return new BeginSignInResult[i];
    }
}
