/*
 * Request base whose result type is Status itself: on failure, createFailedResult returns the
 * given Status unchanged as the result.
 */
package service;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public abstract class StatusResultRequest extends BaseCommonRequest {
    public StatusResultRequest(final GoogleApiClient apiClient) {
        super(apiClient);
    }

    @Override
    public final Result createFailedResult(final Status status) {
        return status;
    }
}
