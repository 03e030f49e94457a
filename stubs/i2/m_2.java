// Stand-in for the Play Billing library's broadcast manager (the billing client's field d): d = its purchases-update receiver.
package i2;

public final class m_2 {
    public final p_2 d;

    m_2(p_2 receiver) {
        this.d = receiver;
    }
}
