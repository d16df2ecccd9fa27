/*
 * Pairs a required, non-null status with an integer code.
 */
package auth.signin;

import java.util.Objects;

public final class StatusHolder {
    public final w6.a_2 status;
    public final int code;

    public StatusHolder(w6.a_2 status, int code) {
        // A null status fails here with "null reference".
        this.status = Objects.requireNonNull(status, "null reference");
        this.code = code;
    }
}
