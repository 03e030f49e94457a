// Stand-in for the Spotify App Remote protocol types: the client info of a hello (protocol version, features, client uri and name, device name and model, and the other values as the session passes them).
package com.spotify.protocol.types;

import java.util.List;

public final class Info implements Item {
    public final int version;
    public final List features;
    public final String uri;
    public final String clientName;
    public final String extra1;
    public final String deviceName;
    public final String deviceModel;
    public final String extra2;
    public final int option1;
    public final int option2;
    public final int option3;
    public final int option4;

    public Info(int version, List features, String uri, String clientName, String extra1, String deviceName,
            String deviceModel, String extra2, int option1, int option2, int option3, int option4) {
        this.version = version;
        this.features = features;
        this.uri = uri;
        this.clientName = clientName;
        this.extra1 = extra1;
        this.deviceName = deviceName;
        this.deviceModel = deviceModel;
        this.extra2 = extra2;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
    }
}
