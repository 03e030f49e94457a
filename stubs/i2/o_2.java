// Stand-in for the Play Billing library's fixed results (short names as the purchase code uses them): a = OK; l = service disconnected; m = service timeout; h, n, o, p, q = feature not supported (extra buy params, subscriptions, multi-item purchases, offer tokens, product details).
package i2;

public final class o_2 {
    public static final f_2 a = new f_2(0, "");
    public static final f_2 h = new f_2(-2, "Client does not support extra params.");
    public static final f_2 l = new f_2(-1, "Service connection is disconnected.");
    public static final f_2 m = new f_2(-3, "Timeout communicating with service.");
    public static final f_2 n = new f_2(-2, "Client does not support subscriptions.");
    public static final f_2 o = new f_2(-2, "Client does not support multi-item purchases.");
    public static final f_2 p = new f_2(-2, "Client does not support offer id token.");
    public static final f_2 q = new f_2(-2, "Client does not support ProductDetails.");
    /** Under the purchase screen's names: disconnected (the same as l), no purchase token given (DEVELOPER_ERROR), and a client not yet able to acknowledge. */
    public static final f_2 disconnectedResult = l;
    public static final f_2 invalidTokenResult = new f_2(5, "Invalid purchase token.");
    public static final f_2 notReadyResult = new f_2(-1, "Client is not ready to acknowledge purchases.");

    private o_2() {
    }
}
