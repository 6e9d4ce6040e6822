/*
 * Rebuilds a SavePasswordRequest from a SafeParcel-encoded Parcel. Field 1 is a SignInPassword,
 * field 2 a String and field 3 an int. Unknown ids are skipped, and absent fields keep null or 0.
 */
package app.auth.identity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.SavePasswordRequest;
import com.google.android.gms.auth.api.identity.SignInPassword;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SavePasswordRequestCreator implements Parcelable.Creator {

    public SavePasswordRequestCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int u = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        String str = null;
        SignInPassword signInPassword = null;
        while (parcel.dataPosition() < u) {
            int r = parcel.readInt();
            // The char cast keeps the header's low 16 bits, which are the field id. For example,
            // id 3 fails c == 1, fails c == 2, fails c != 3, and so is read as an int.
            char c = (char) r;
            if (c == 1) {
                signInPassword = SafeParcelReader.createParcelable(parcel, r, SignInPassword.CREATOR);
            } else if (c == 2) {
                str = SafeParcelReader.createString(parcel, r);
            } else if (c != 3) {
                SafeParcelReader.skipUnknownField(parcel, r);
            } else {
                i = SafeParcelReader.readInt(parcel, r);
            }
        }
        // Checks that reading stopped exactly at the end given by the header.
        SafeParcelReader.ensureAtEnd(parcel, u);
        return new SavePasswordRequest(signInPassword, str, i);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SavePasswordRequest[i];
    }
}
