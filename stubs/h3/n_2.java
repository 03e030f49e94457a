// Stand-in for the Spotify App Remote protocol client's subscription event callback (short name as the app uses it): a(event) gets each event of a subscription.
package h3;

public interface n_2 {
    void a(Object event);
}
