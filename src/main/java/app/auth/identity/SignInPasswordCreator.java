/*
 * Rebuilds a SignInPassword from a SafeParcel-encoded Parcel. Field 1 is read as the id and field
 * 2 as the password; other ids are skipped, and absent ones stay null.
 */
package app.auth.identity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.SignInPassword;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInPasswordCreator implements Parcelable.Creator {

    public SignInPasswordCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int u = SafeParcelReader.validateObjectHeader(parcel);
        String id = null;
        String password = null;
        while (parcel.dataPosition() < u) {
            int r = parcel.readInt();
            // The low 16 bits of the header give the field id. For example, id 2 fails c == 1,
            // fails c != 2, and lands in the password branch.
            char c = (char) r;
            if (c == 1) {
                id = SafeParcelReader.createString(parcel, r);
            } else if (c != 2) {
                SafeParcelReader.skipUnknownField(parcel, r);
            } else {
                password = SafeParcelReader.createString(parcel, r);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, u);
        return new SignInPassword(id, password);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SignInPassword[i];
    }
}
