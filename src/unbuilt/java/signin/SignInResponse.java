/*
 * Parcelable response delivered to SignInCallbacks.onAccountResolved. It carries a version, a
 * ConnectionResult and an optional ResolveAccountResponse, with getters for the last two.
 * SignInCallbacksBase decodes it with CREATOR for transaction 8, and writeToParcel uses ids 1 to
 * 3, which must match SignInResponseCreator.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import annotation.Nullable;

import client.ResolveAccountResponse;

import common.ConnectionResult;

import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;
import safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "SignInResponseCreator")
public final class SignInResponse extends AbstractSafeParcelable
{
    public static final Parcelable.Creator<SignInResponse> CREATOR;
    @SafeParcelable.VersionField(id = 1)
    public final int version;
    @SafeParcelable.Field(getter = "getConnectionResult", id = 2)
    public final ConnectionResult connectionResult;
    @Nullable
    @SafeParcelable.Field(getter = "getResolveAccountResponse", id = 3)
    public final ResolveAccountResponse resolveAccountResponse;
    
    static {
        CREATOR = new SignInResponseCreator();
    }
    
    @SafeParcelable.Constructor
    public SignInResponse(@SafeParcelable.Param(id = 1) final int version, @SafeParcelable.Param(id = 2) final ConnectionResult connectionResult, @Nullable @SafeParcelable.Param(id = 3) final ResolveAccountResponse resolveAccountResponse) {
        this.version = version;
        this.connectionResult = connectionResult;
        this.resolveAccountResponse = resolveAccountResponse;
    }
    
    /**
     * Can be null when the parcel lacked field 2, since the creator defaults it to null.
     */
    public final ConnectionResult getConnectionResult() {
        return this.connectionResult;
    }
    
    /**
     * Marked nullable, so callers must check it before use.
     */
    @Nullable
    public final ResolveAccountResponse getResolveAccountResponse() {
        return this.resolveAccountResponse;
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        final int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.version);
        SafeParcelWriter.writeParcelable(parcel, 2, this.connectionResult, n, false);
        // A null ResolveAccountResponse is still passed to writeParcelable under id 3.
        SafeParcelWriter.writeParcelable(parcel, 3, this.resolveAccountResponse, n, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
