// Stand-in for the Spotify App Remote protocol types: the protocol roles a client announces in its hello (each present role an Empty, an absent one null).
package com.spotify.protocol.types;

public final class Roles implements Item {
    public final Empty role1;
    public final Empty role2;
    public final Empty role3;
    public final Empty role4;

    public Roles(Empty role1, Empty role2, Empty role3, Empty role4) {
        this.role1 = role1;
        this.role2 = role2;
        this.role3 = role3;
        this.role4 = role4;
    }
}
