/*
 * Parcelable result holding a list of granted scopes and an optional token, written in the
 * SafeParcel layout and read back by ConsentRecordResponseCreator. Its status depends only on the
 * token: non-null gives Status.f and null gives Status.j, whatever the scope list holds.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import annotation.Nullable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.List;

import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;
import safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "RecordConsentByConsentResultResponseCreator")
public final class ConsentRecordResponse extends AbstractSafeParcelable implements Result
{
    /**
     * SignInCallbacksBase uses this creator to decode transaction 9.
     */
    public static final Parcelable.Creator<ConsentRecordResponse> CREATOR;
    @SafeParcelable.Field(getter = "getGrantedScopes", id = 1)
    public final List grantedScopes;
    @Nullable
    @SafeParcelable.Field(getter = "getToken", id = 2)
    public final String token;
    
    static {
        CREATOR = new ConsentRecordResponseCreator();
    }
    
    @SafeParcelable.Constructor
    public ConsentRecordResponse(@SafeParcelable.Param(id = 1) final List list, @Nullable @SafeParcelable.Param(id = 2) final String s) {
        this.grantedScopes = list;
        this.token = s;
    }
    
    @Override
    public final Status getStatus() {
        if (this.token != null) {
            return Status.f;
        }
        return Status.j;
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        final List grantedScopes = this.grantedScopes;
        final int header = SafeParcelWriter.beginObjectHeader(parcel);
        // The list is written as a string list under id 1 and the token as a string under id 2,
        // matching the ids the creator reads.
        SafeParcelWriter.writeStringList(parcel, 1, grantedScopes, false);
        SafeParcelWriter.writeString(parcel, 2, this.token, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
