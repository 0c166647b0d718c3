/*
 * Base for API method calls bound to CommonApi.API, so each subclass runs against the client
 * registered under that API.
 */
package service;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.BaseImplementation;

public abstract class BaseCommonRequest extends BaseImplementation.ApiMethodImpl {
    public BaseCommonRequest(final GoogleApiClient apiClient) {
        super(CommonApi.API, apiClient);
    }
}
