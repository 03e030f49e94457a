/*
 * Holds the connection values that WampSession copies into its HELLO details: server URI, client
 * and device names, device model, auth methods and token, extra parameters and feature list. Every
 * field is final, but the array, map and list are stored as given.
 */
package wamp.client;

import java.util.List;
import java.util.Map;

public final class ConnectionParams {
    public final String uri;
    public final String clientName;
    public final String deviceName;
    public final String deviceModel;
    public final String[] authMethods;
    public final String authToken;
    public final Map extraParams;
    public final List featureList;

    public ConnectionParams(String uri, String clientName, String deviceName, String deviceModel,
                     String[] authMethods, String authToken, Map extraParams, List featureList) {
        this.uri = uri;
        this.clientName = clientName;
        this.deviceName = deviceName;
        this.deviceModel = deviceModel;
        this.authMethods = authMethods;
        this.authToken = authToken;
        this.extraParams = extraParams;
        this.featureList = featureList;
    }
}
