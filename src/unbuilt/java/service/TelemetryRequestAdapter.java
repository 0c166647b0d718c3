/*
 * Remote call run for TelemetryClient.log. It receives the connected client and the task's
 * completion source, sends the stored TelemetryData to the telemetry service proxy, and then
 * completes the task with a null result. If log throws RemoteException, setResult is not reached.
 */
package service;

import android.os.RemoteException;

import calls.RemoteCall;

import client.TelemetryData;

import tasks.TaskCompletionSource;

public final class TelemetryRequestAdapter implements RemoteCall {
    public final TelemetryData request;

    public TelemetryRequestAdapter(final TelemetryData request) {
        this.request = request;
    }

    @Override
    public final void accept(final Object o, final Object o2) throws RemoteException {
        // The first argument must be the TelemetryClientImpl built by TelemetryClientFactory, and
        // the second a TaskCompletionSource.
        final TelemetryClientImpl telemetryClientImpl = (TelemetryClientImpl)o;
        int protocol_VERSION = TelemetryClient.PROTOCOL_VERSION;
        ((ClientTelemetryService)telemetryClientImpl.getService()).log(this.request);
        ((TaskCompletionSource)o2).setResult(null);
    }
}
