package app.auth.identity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;

public final class SignInCredentialCreator implements Parcelable.Creator {

    public SignInCredentialCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Every field starts null, so one missing from the parcel reaches the constructor as null.
        String str = null;
        int u = SafeParcelReader.validateObjectHeader(parcel);
        PublicKeyCredential publicKeyCredential = null;
        String str2 = null;
        Uri uri = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        while (parcel.dataPosition() < u) {
            int r = parcel.readInt();
            // Ids 1 to 9 follow the constructor argument order exactly, so a new field needs both
            // a case and a matching argument slot.
            switch ((char) r) {
                case 1:
                    str = SafeParcelReader.createString(parcel, r);
                    continue;
                case 2:
                    str2 = SafeParcelReader.createString(parcel, r);
                    continue;
                case 3:
                    str3 = SafeParcelReader.createString(parcel, r);
                    continue;
                case 4:
                    str4 = SafeParcelReader.createString(parcel, r);
                    continue;
                case 5:
                    uri = SafeParcelReader.createParcelable(parcel, r, Uri.CREATOR);
                    continue;
                case 6:
                    str5 = SafeParcelReader.createString(parcel, r);
                    continue;
                case 7:
                    str6 = SafeParcelReader.createString(parcel, r);
                    continue;
                case 8:
                    str7 = SafeParcelReader.createString(parcel, r);
                    continue;
                case 9:
                    publicKeyCredential = SafeParcelReader.createParcelable(parcel, r, PublicKeyCredential.CREATOR);
                    continue;
                // Unknown ids are skipped. The break only leaves the switch, so the loop continues
                // just as after a matched case.
                default:
                    SafeParcelReader.skipUnknownField(parcel, r);
                    break;
            }
        }
        // Throws if reading ran past the object's end position.
        SafeParcelReader.ensureAtEnd(parcel, u);
        return new SignInCredential(str, str2, str3, str4, uri, str5, str6, str7, publicKeyCredential);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SignInCredential[i];
    }
}
