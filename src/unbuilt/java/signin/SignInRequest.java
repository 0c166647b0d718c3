/*
 * Parcelable request sent by SignInClient.signIn, holding a version and a ResolveAccountRequest.
 * It is written in the SafeParcel layout under ids 1 and 2 and read back by SignInRequestCreator,
 * whose ids must match.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import client.ResolveAccountRequest;

import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;
import safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "SignInRequestCreator")
public final class SignInRequest extends AbstractSafeParcelable
{
    /**
     * Creator that rebuilds instances from a parcel.
     */
    public static final Parcelable.Creator<SignInRequest> CREATOR;
    @SafeParcelable.VersionField(id = 1)
    public final int version;
    @SafeParcelable.Field(getter = "getResolveAccountRequest", id = 2)
    public final ResolveAccountRequest resolveAccountRequest;
    
    static {
        CREATOR = new SignInRequestCreator();
    }
    
    @SafeParcelable.Constructor
    public SignInRequest(@SafeParcelable.Param(id = 1) final int version, @SafeParcelable.Param(id = 2) final ResolveAccountRequest resolveAccountRequest) {
        this.version = version;
        this.resolveAccountRequest = resolveAccountRequest;
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        final int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.version);
        // The nested request is written as a parcelable, passing along the flags given to
        // writeToParcel.
        SafeParcelWriter.writeParcelable(parcel, 2, this.resolveAccountRequest, n, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
