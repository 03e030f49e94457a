// Stand-in for the Spotify App Remote protocol types: the details of a client's hello (roles, info, auth methods and token, extra parameters).
package com.spotify.protocol.types;

import java.util.Map;

public final class HelloDetails implements Item {
    public final Roles roles;
    public final Info info;
    public final String[] authMethods;
    public final String authToken;
    public final Map extras;

    public HelloDetails(Roles roles, Info info, String[] authMethods, String authToken, Map extras) {
        this.roles = roles;
        this.info = info;
        this.authMethods = authMethods;
        this.authToken = authToken;
        this.extras = extras;
    }
}
