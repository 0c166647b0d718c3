/*
 * Request that, when executed against the connected CommonServiceClient, submits a
 * CallbackResultAdapter wrapping itself to the CommonService proxy. The status code the service
 * sends later is then passed to this request as a Status.
 */
package service;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class ResolveRequest extends StatusResultRequest {
    public ResolveRequest(final RequestBuilder requestBuilder, final GoogleApiClient apiClient) {
        super(apiClient);
    }

    @Override
    public final void doExecute(final Api.AnyClient client) throws RemoteException {
        ((CommonService)((CommonServiceClient)client).getService()).submit(new CallbackResultAdapter(this));
    }
}
