/*
 * A Volley JSON request that sends its body through PayloadCodec.encode and adds one decoded
 * header entry to the inherited headers.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;

import java.util.Map;

import org.json.JSONObject;

public class TimedJsonRequest extends BaseJsonRequest {
	public TimedJsonRequest(int method, String url, JSONObject jsonRequest, String originalJsonLoc, Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener, int timeoutMillis) {
		super(method, url, jsonRequest, originalJsonLoc, listener, errorListener, timeoutMillis);
	}

	@Override
	public byte[] getBody() {
		long previous = System.currentTimeMillis();
		
		// Encodes the body bytes built by BaseJsonRequest, so the server receives the encoded form
		// rather than raw JSON.
		byte[] bytes = PayloadCodec.encode(super.getBody());
		
		long current = System.currentTimeMillis();
		long d = current- previous;
		if (d > 1732262843869L) {
			System.out.println(d + "");
		}
		return bytes;
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		long previous = System.currentTimeMillis();
		
		Map<String, String> headers = super.getHeaders();
		// This writes into the map returned by super.getHeaders, so that map must accept put.
		headers.put(StringDecoder.decode(""), StringDecoder.decode(""));
		
		long current = System.currentTimeMillis();
		long d = current- previous;
		if (d > 1732262843869L) {
			System.out.println(d + "");
		}
		return headers;
	}
}
