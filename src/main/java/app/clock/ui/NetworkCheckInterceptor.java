/*
 * OkHttp interceptor that fails each request early when the device has no connected active
 * network, and otherwise passes the request down the chain.
 */
package app.clock.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class NetworkCheckInterceptor implements Interceptor {
    public final Context context;
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        // A null NetworkInfo means no active network at all, so both that and a present but
        // disconnected network throw NoInternetException before anything is sent.
        if (!(activeNetwork != null && activeNetwork.isConnected())) {
            throw new NoInternetException();
        }
        Request request = chain.request();

        // The request is rebuilt through its builder with no changes, so the chain receives an
        // equivalent request.
        Request.Builder newRequestBuilder = request.newBuilder();

        Request newRequest = newRequestBuilder.build();

        return chain.proceed(newRequest);

    }

    public NetworkCheckInterceptor(Context context) {
        this.context = context;
    }
}
