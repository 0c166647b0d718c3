/*
 * Rebuilds SignInResponse from a SafeParcel. After validating the header, it loops until the end
 * offset, mapping id 1 to the version, id 2 to the ConnectionResult and id 3 to the
 * ResolveAccountResponse, and skips any other id.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import client.ResolveAccountResponse;

import common.ConnectionResult;

import safeparcel.SafeParcelReader;

public final class SignInResponseCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        // Missing fields keep these defaults, so a parcel holding only id 1 yields a response
        // whose getConnectionResult returns null.
        int version = 0;
        ConnectionResult connectionResult = null;
        ResolveAccountResponse resolveAccountResponse = null;
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.readHeader(parcel);
            final int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    }
                    else {
                        resolveAccountResponse = SafeParcelReader.createParcelable(parcel, header, ResolveAccountResponse.CREATOR);
                    }
                }
                else {
                    connectionResult = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                }
            }
            else {
                version = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow the constructor's id order: version, ConnectionResult, then
        // ResolveAccountResponse.
        return new SignInResponse(version, connectionResult, resolveAccountResponse);
    }
    
    @Override
    public final Object[] newArray(final int n) {
        return new SignInResponse[n];
    }
}
