/*
 * Creates a ResolveRequest for the given client, passes it to apiClient.m and returns the
 * resulting PendingResult.
 */
package service;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

public final class RequestBuilder {
    public final PendingResult buildRequest(final GoogleApiClient apiClient) {
        return apiClient.m(new ResolveRequest(this, apiClient));
    }
}
