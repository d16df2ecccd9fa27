// Stand-in for com.auth0.android.jwt.JWT (JWTDecode, not on the class path) under the shortened name
// the code uses: it splits the token, decodes its payload (base64url JSON) and keeps it in field r,
// whose field a is the subject ("sub") claim.
package t2;

import android.util.Base64;
import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;

public final class c_2 {
    public final b_3 r;

    public c_2(String token) {
        String[] parts = token.split("\\.");
        if (parts.length != 3) {
            throw new IllegalArgumentException(
                    "The token was expected to have 3 parts, but got " + parts.length + ".");
        }
        this.r = new b_3(decode(parts[1]));
    }

    private static JSONObject decode(String part) {
        try {
            byte[] bytes = Base64.decode(part, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            return new JSONObject(new String(bytes, StandardCharsets.UTF_8));
        } catch (IllegalArgumentException | JSONException e) {
            throw new IllegalArgumentException("The token's payload had an invalid JSON format.", e);
        }
    }

    // The payload (JWTPayload): a = subject
    public static final class b_3 {
        public final String a;

        b_3(JSONObject payload) {
            this.a = payload.optString("sub", null);
        }
    }
}
