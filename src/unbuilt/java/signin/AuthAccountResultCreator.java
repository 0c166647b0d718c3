/*
 * Rebuilds AuthAccountResult from a SafeParcel. After validating the object header, it reads
 * tagged fields until the end offset, keeps the version, code and intent by field id, and skips
 * any unknown id.
 */
package signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.SafeParcelReader;

public final class AuthAccountResultCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults: version 0, code 0 and a null intent.
        int version = 0;
        Intent intent = null;
        int connectionResultCode = 0;
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.readHeader(parcel);
            final int fieldId = SafeParcelReader.getFieldId(header);
            // Field order in the parcel does not matter; a repeated id overwrites the earlier
            // value.
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    }
                    else {
                        intent = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                    }
                }
                else {
                    connectionResultCode = SafeParcelReader.readInt(parcel, header);
                }
            }
            else {
                version = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AuthAccountResult(version, connectionResultCode, intent);
    }
    
    @Override
    public final Object[] newArray(final int n) {
        return new AuthAccountResult[n];
    }
}
