/*
 * Runnable that performs one HTTP request through HttpClient.performRequest, delivers the outcome
 * to a ResponseCallback, then tries to resend earlier failed requests. Delivery goes through
 * MAIN_HANDLER when deliverOnMainThread is set, otherwise on the running thread. Failures are
 * queued in pendingRequests only when retryOnFailure is set. Each run moves queued requests to
 * deliveryQueue and submits them to EXECUTOR while a network is connected.
 */
package http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.support.v4.media.j_2;
import android.text.TextUtils;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.Map;

import network.ResultHolder;

public final class RequestTask implements Runnable {
	public final ResponseCallback callback;
	public final Context context;
	public final boolean deliverOnMainThread;
	public final String body;
	public final Map headers;
	public final boolean retryOnFailure;
	public final String url;

	/**
	 * This constructor makes a plain GET with no headers and no retry, delivering callbacks on the
	 * main thread.
	 */
	public RequestTask(Context context, String url, ResponseCallback callback) {
		this.url = url;
		this.headers = null;
		this.body = null;
		this.retryOnFailure = false;
		this.deliverOnMainThread = true;
		this.callback = callback;
		this.context = context;
	}

	@Override
	public final void run() {
		String str = this.url;
		String str2 = this.body;
		Map map = this.headers;
		ResultHolder result = HttpClient.performRequest(str, str2, map);
		Exception exception = (Exception) result.error;
		ResponseCallback responseCallback = this.callback;
		Handler handler;
		final boolean z = this.deliverOnMainThread;
		if (exception != null) {
			// Only requests with retry enabled and a non-empty url are queued, and the callback
			// still receives the failure now.
			if (this.retryOnFailure && !TextUtils.isEmpty(str)) {
				HttpClient.pendingRequests.add(new PendingRequest(str, str2, map));
			}
			if (!z) {
				if (responseCallback != null) {
					responseCallback.onFailure((Exception) result.error);
				}
			} else {
				handler = HttpClient.MAIN_HANDLER;
				// For CallbackDeliveryTask, outcome 0 selects failure and 1 selects success.
				final CallbackDeliveryTask callbackDeliveryTask = new CallbackDeliveryTask(this, result, 0);
				handler.post(callbackDeliveryTask);
			}
		} else if (!z) {
			if (responseCallback != null) {
				responseCallback.onSuccess((String) result.body);
			}
		} else {
			handler = HttpClient.MAIN_HANDLER;
			final CallbackDeliveryTask callbackDeliveryTask2 = new CallbackDeliveryTask(this, result, 1);
			handler.post(callbackDeliveryTask2);
		}
		// Pending entries move into deliveryQueue only once it is empty, so a batch still waiting
		// for a network is not joined by newer failures until it has drained.
		ArrayDeque arrayDeque = HttpClient.deliveryQueue;
		if (arrayDeque.isEmpty()) {
			ArrayDeque arrayDeque2 = HttpClient.pendingRequests;
			if (!arrayDeque2.isEmpty()) {
				arrayDeque.addAll(arrayDeque2);
				arrayDeque2.clear();
			}
		}
		if (!arrayDeque.isEmpty()) {
			Iterator<PendingRequest> it = arrayDeque.iterator();
			while (it.hasNext()) {
				PendingRequest next = it.next();
				String str3 = next.url;
				// With a null context no network info is read, so no retry is submitted in this
				// run.
				Context context = this.context;
				// Retries are only submitted when there is an active connected Wi-Fi (type 1) or
				// mobile (type 0) network; otherwise they stay queued.
				NetworkInfo networkInfo = context == null ? null : ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
				if (networkInfo != null && networkInfo.isConnected() && (networkInfo.getType() == 1 || networkInfo.getType() == 0)) {
					// Each retry is a j_2 built from the stored url, headers and body, and it runs
					// on the shared executor rather than on this thread.
					j_2 request = new j_2(str3, next.headers, next.body, 12);
					HttpClient.EXECUTOR.submit(request);
					// A submitted entry leaves the queue; one skipped for lack of a network stays
					// for a later run.
					it.remove();
				}
			}
		}
	}
}
