/*
 * Runnable that hands a finished request's result to its callback; RequestTask posts it to the
 * main handler to move delivery onto the UI thread. An outcome of 0 passes result.error to
 * onFailure, and any other value passes result.body to onSuccess.
 */
package http;

import network.ResultHolder;

public final class CallbackDeliveryTask implements Runnable {
	public final int outcome;
	public final RequestTask request;
	public final ResultHolder result;

	public CallbackDeliveryTask(RequestTask request, ResultHolder result, int outcome) {
		this.outcome = outcome;
		this.request = request;
		this.result = result;
	}

	@Override
	public final void run() {
		int i = this.outcome;
		RequestTask requestTask = this.request;
		ResultHolder resultHolder = this.result;
		switch (i) {
			case 0:
				ResponseCallback responseCallback = requestTask.callback;

				// A request without a callback simply drops its result.
				if (responseCallback != null) {
					responseCallback.onFailure((Exception) resultHolder.error);
					return;
				}
				return;
			default:
				ResponseCallback responseCallback2 = requestTask.callback;

				if (responseCallback2 != null) {
					responseCallback2.onSuccess((String) resultHolder.body);
					return;
				}
				return;
		}
	}
}
