/*
 * Rebuilds ConsentRecordResponse from a SafeParcel. It maps id 1 to the scope list and id 2 to the
 * token, and skips other ids until the end offset from the header is reached.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import safeparcel.SafeParcelReader;

public final class ConsentRecordResponseCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        // Both values stay null if their field is missing, so a parcel without id 2 yields a
        // response whose getStatus is Status.j.
        String token = null;
        ArrayList<String> scopes = null;
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.readHeader(parcel);
            final int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
                else {
                    token = SafeParcelReader.createString(parcel, header);
                }
            }
            else {
                scopes = SafeParcelReader.createStringList(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ConsentRecordResponse(scopes, token);
    }
    
    @Override
    public final Object[] newArray(final int n) {
        return new ConsentRecordResponse[n];
    }
}
