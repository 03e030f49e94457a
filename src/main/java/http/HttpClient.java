/*
 * Holds shared networking state and a blocking HTTP call. performRequest makes one GET or POST on
 * the caller's thread and packs the status and either the body or the error into a ResultHolder.
 * RequestTask runs it, posts callbacks through MAIN_HANDLER, and uses the two queues and EXECUTOR
 * to resend failed requests.
 */
package http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayDeque;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import network.ResultHolder;

public abstract class HttpClient {
    public static final ExecutorService EXECUTOR;
    public static final Handler MAIN_HANDLER;
    /**
     * Failed requests marked for retry wait here until a RequestTask run moves them into
     * deliveryQueue.
     */
    public static final ArrayDeque pendingRequests;
    /**
     * Entries here are submitted only while a network is connected, and each one leaves the queue
     * once submitted.
     */
    public static final ArrayDeque deliveryQueue;

    static {
        // A cached pool creates threads on demand and reuses idle ones, so a submitted retry does
        // not wait for a fixed pool slot.
        EXECUTOR = Executors.newCachedThreadPool();
        // Bound to the main looper, so anything posted through it runs on the UI thread.
        MAIN_HANDLER = new Handler(Looper.getMainLooper());
        pendingRequests = new ArrayDeque();
        deliveryQueue = new ArrayDeque();
    }
    /**
     * Blocks until the request is done. Exceptions are caught into result.error rather than
     * thrown, so callers must check error. Connect and each read time out after 10 seconds.
     */
    public static ResultHolder performRequest(String str, String str2, Map map) {
        ResultHolder result = new ResultHolder();
        HttpURLConnection httpURLConnection = null;
        try {
            httpURLConnection = (HttpURLConnection) new URL(str).openConnection();
            httpURLConnection.setReadTimeout(10000);
            httpURLConnection.setConnectTimeout(10000);
            // HttpURLConnection follows redirects but not one that switches between http and
            // https.
            httpURLConnection.setInstanceFollowRedirects(true);
            httpURLConnection.setRequestMethod("GET");
            // A null map adds no headers. A key or value that is not a String fails the cast, and
            // that failure ends up in result.error.
            if (map != null) {
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    httpURLConnection.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
                }
            }
            // A non-empty body turns the request into a POST. The body is sent encoded as UTF-8.
            if (!TextUtils.isEmpty(str2)) {
                httpURLConnection.setDoOutput(true);
                httpURLConnection.setRequestMethod("POST");
                DataOutputStream dataOutputStream = new DataOutputStream(httpURLConnection.getOutputStream());
                dataOutputStream.write(str2.getBytes("UTF-8"));
                dataOutputStream.flush();
                dataOutputStream.close();
            }
            int responseCode = httpURLConnection.getResponseCode();
            result.code = responseCode;
            // Any 2xx status counts as success: 200 and 204 give 2, while 304 gives 3 and 404
            // gives 4, and those become an error naming the code.
            final boolean z = 2 == (responseCode / 100);
            if (z) {
                InputStream inputStream = httpURLConnection.getInputStream();
                // The body is read in 4096-byte chunks until end of stream and decoded as UTF-8
                // regardless of the charset the server declares.
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(4096);
                byte[] bArr = new byte[4096];
                while (true) {
                    int read = inputStream.read(bArr);
                    if (read == -1) {
                        break;
                    }
                    byteArrayOutputStream.write(bArr, 0, read);
                }
                result.body = byteArrayOutputStream.toString("UTF-8");
                inputStream.close();
            } else {
                // On a non-2xx status no body is read, and result.code still holds the status.
                result.error = new Exception(String.format(Locale.ENGLISH, "Network request failed with code: %s", Integer.valueOf(responseCode)));
            }
        } catch (Exception e) {
            result.error = e;
        } finally {
            // The connection is released on every path, including after an exception.
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
        return result;
    }

}
