/*
 * Rebuilds SignInRequest from a SafeParcel by reading tagged fields up to the end offset from the
 * header. Id 1 is the version, id 2 the nested ResolveAccountRequest, and any other id is skipped.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import client.ResolveAccountRequest;

import safeparcel.SafeParcelReader;

public final class SignInRequestCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        // A field missing from the parcel leaves the version at 0 or the ResolveAccountRequest
        // null.
        int version = 0;
        ResolveAccountRequest resolveAccountRequest = null;
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.readHeader(parcel);
            final int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
                else {
                    resolveAccountRequest = SafeParcelReader.createParcelable(parcel, header, ResolveAccountRequest.CREATOR);
                }
            }
            else {
                version = SafeParcelReader.readInt(parcel, header);
            }
        }
        // The loop stops at end, and ensureAtEnd is then called with that offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SignInRequest(version, resolveAccountRequest);
    }
    
    @Override
    public final Object[] newArray(final int n) {
        return new SignInRequest[n];
    }
}
