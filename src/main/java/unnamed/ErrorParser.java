/*
 * Turns a Volley error into a (code, message) pair. A CommonServerError supplies its own numeric
 * code and message. The timeout, parse, auth-failure and network branches each take a fixed code
 * and message produced by StringEncoder. A plain ServerError branch takes the HTTP status code and
 * leaves the message empty.
 */
package unnamed;

import android.util.Pair;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.blizzard.tool.network.volley.CommonServerError;

public class ErrorParser {

    public static Pair<String, String> parse(VolleyError error) {
        // Both start empty, so an error that matches none of the branches comes back as two empty
        // strings.
        String code = "";
        String msg = "";

        if (error instanceof CommonServerError) {
            CommonServerError serverError = (CommonServerError) error;

            // The numeric code is concatenated with an empty string to turn it into text.
            code = serverError.getCode() + "";
            msg = serverError.getMessage();
        } else if (error instanceof TimeoutError) {
            code = StringEncoder.encode("");
            msg = StringEncoder.encode("");
        } else if (error instanceof ParseError) {
            code = StringEncoder.encode("");
            msg = StringEncoder.encode("");
        } else if (error instanceof AuthFailureError) {
            code = StringEncoder.encode("");
            msg = StringEncoder.encode("");
        } else if (error instanceof NetworkError) {
            code = StringEncoder.encode("");
            msg = StringEncoder.encode("");
        } else if (error instanceof ServerError) {
            // This branch reads networkResponse directly, so that field must be non-null when this
            // branch runs; msg keeps its empty starting value.
            code = String.valueOf(error.networkResponse.statusCode);
        }

        // The first element is the code and the second is the message.
        return new Pair<String, String>(code, msg);
    }

}
