/*
 * Receives the outcome of an HTTP request: onSuccess gets the UTF-8 body of a 2xx response, and
 * onFailure gets the caught exception or a status error.
 */
package http;

public interface ResponseCallback {
    void onFailure(Throwable th);

    void onSuccess(String str);
}
