/*
 * Parcelable result carrying an integer connection result code and an optional resolution Intent.
 * It is written in the SafeParcel field layout and read back by AuthAccountResultCreator, so the
 * ids here must match the ones the creator reads. As a Result, its status comes from the code:
 * zero gives Status.f and any other value gives Status.j.
 */
package signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import annotation.Nullable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;
import safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "AuthAccountResultCreator")
public final class AuthAccountResult extends AbstractSafeParcelable implements Result
{
    /**
     * SignInCallbacksBase passes this creator to createParcelable when decoding transaction 3.
     */
    public static final Parcelable.Creator<AuthAccountResult> CREATOR;
    @SafeParcelable.VersionField(id = 1)
    public final int version;
    @SafeParcelable.Field(getter = "getConnectionResultCode", id = 2)
    public int connectionResultCode;
    @Nullable
    @SafeParcelable.Field(getter = "getRawAuthResolutionIntent", id = 3)
    public Intent rawAuthResolutionIntent;
    
    static {
        CREATOR = new AuthAccountResultCreator();
    }
    
    /**
     * Default instance: version 2, code 0 and no intent, so getStatus returns Status.f.
     */
    public AuthAccountResult() {
        this(2, 0, null);
    }
    
    @SafeParcelable.Constructor
    public AuthAccountResult(@SafeParcelable.Param(id = 1) final int version, @SafeParcelable.Param(id = 2) final int connectionResultCode, @Nullable @SafeParcelable.Param(id = 3) final Intent rawAuthResolutionIntent) {
        this.version = version;
        this.connectionResultCode = connectionResultCode;
        this.rawAuthResolutionIntent = rawAuthResolutionIntent;
    }
    
    @Override
    public final Status getStatus() {
        if (this.connectionResultCode == 0) {
            return Status.f;
        }
        return Status.j;
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // The value from beginObjectHeader is handed to finishObjectHeader after the fields are
        // written under ids 1, 2 and 3.
        final int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.version);
        SafeParcelWriter.writeInt(parcel, 2, this.connectionResultCode);
        SafeParcelWriter.writeParcelable(parcel, 3, this.rawAuthResolutionIntent, n, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
