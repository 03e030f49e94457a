/*
 * Outcome tagged by an int kind: for kind 0, value holds the failure Throwable; any other kind
 * holds a success value.
 */
package wamp.client;

public final class ResultValue implements Outcome {

    public final int kind;
	public final Object value;

	public final Throwable getThrowable() {
		switch (this.kind) {
			case 0:
				return (Throwable) this.value;
			default:
				return null;
		}
	}

	public ResultValue(Object value, int kind) {
		this.kind = kind;
		this.value = value;
	}
}
