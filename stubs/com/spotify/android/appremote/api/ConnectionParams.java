// Stand-in for the Spotify App Remote connection parameters (redirect URI, whether to show the auth view). The builder has the short members the app also uses: b = redirect URI, c = show auth view, a() = build().
package com.spotify.android.appremote.api;

public final class ConnectionParams {
    private final String redirectUri;
    private final boolean showAuthView;

    ConnectionParams(String redirectUri, boolean showAuthView) {
        this.redirectUri = redirectUri;
        this.showAuthView = showAuthView;
    }

    public static final class Builder {
        public String b;
        public boolean c;

        public Builder setRedirectUri(String uri) {
            b = uri;
            return this;
        }

        public Builder showAuthView(boolean show) {
            c = show;
            return this;
        }

        public ConnectionParams build() {
            return new ConnectionParams(b, c);
        }

        public ConnectionParams a() {
            return build();
        }
    }
}
