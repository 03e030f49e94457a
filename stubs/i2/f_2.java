// Stand-in for the Play Billing library result (short names as the purchase code uses them): a = response code, b = debug message.
package i2;

public class f_2 {
    public int a;
    public String b;

    public f_2() {
        this.b = "";
    }

    f_2(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
