/*
 * Rebuilds a SignInCredential from a SafeParcel-encoded Parcel by reading tagged fields up to the
 * end offset given in the header. Field ids 1 to 9 map to id, display name, given name, family
 * name, profile picture Uri, password, Google ID token, phone number and PublicKeyCredential.
 * Other ids are skipped, and fields never written stay null.
 */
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
        String id = null;
        // u is the parcel position where this object ends; the loop stops there.
        int u = SafeParcelReader.validateObjectHeader(parcel);
        PublicKeyCredential publicKeyCredential = null;
        String displayName = null;
        Uri profilePictureUri = null;
        String givenName = null;
        String familyName = null;
        String password = null;
        String googleIdToken = null;
        String phoneNumber = null;
        while (parcel.dataPosition() < u) {
            int r = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, which are the field id. The full
            // header r is still passed on so the reader can get the field size.
            switch ((char) r) {
                case 1:
                    id = SafeParcelReader.createString(parcel, r);
                    // Each case continues the loop directly. The default case breaks out of the
                    // switch only, which also returns to the loop test.
                    continue;
                case 2:
                    displayName = SafeParcelReader.createString(parcel, r);
                    continue;
                case 3:
                    givenName = SafeParcelReader.createString(parcel, r);
                    continue;
                case 4:
                    familyName = SafeParcelReader.createString(parcel, r);
                    continue;
                case 5:
                    profilePictureUri = SafeParcelReader.createParcelable(parcel, r, Uri.CREATOR);
                    continue;
                case 6:
                    password = SafeParcelReader.createString(parcel, r);
                    continue;
                case 7:
                    googleIdToken = SafeParcelReader.createString(parcel, r);
                    continue;
                case 8:
                    phoneNumber = SafeParcelReader.createString(parcel, r);
                    continue;
                case 9:
                    publicKeyCredential = SafeParcelReader.createParcelable(parcel, r, PublicKeyCredential.CREATOR);
                    continue;
                default:
                    SafeParcelReader.skipUnknownField(parcel, r);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, u);
        // Arguments follow field id order 1 to 9, so a new field needs both a case and a
        // constructor argument in the matching position.
        return new SignInCredential(id, displayName, givenName, familyName, profilePictureUri, password, googleIdToken, phoneNumber, publicKeyCredential);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SignInCredential[i];
    }
}
