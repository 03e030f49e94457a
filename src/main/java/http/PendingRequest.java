/*
 * Keeps the url, header map and body of a failed request so RequestTask can resubmit it later.
 */
package http;

import java.util.Map;

public final class PendingRequest {
	public final String body;
	public final Map headers;
	public final String url;

	public PendingRequest(String str, String str2, Map map) {
		this.url = str;
		this.headers = map;
		this.body = str2;
	}
}
