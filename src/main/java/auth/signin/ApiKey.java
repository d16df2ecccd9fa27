/*
 * Value key made of an API, its options and an account name, compared field by field and hashed
 * once.
 */
package auth.signin;

import java.util.Arrays;
import com.google.android.gms.common.internal.Objects;

/**
 * Identity of an API connection: the API, its options and a name, with the hash computed once.
 */
public final class ApiKey<O extends x6.a_2.c_2> {
    public final x6.a_2<O> api;
    public final O      options;
    public final String accountName;
    public final int    hash;

    public ApiKey(x6.a_2<O> api, O options, String accountName) {
        this.api         = api;
        this.options     = options;
        this.accountName = accountName;
        // Hashes all three fields that equals compares, so equal keys always share a hash;
        // computing it once makes hashCode a field read.
        this.hash        = Arrays.hashCode(new Object[]{api, options, accountName});
    }

    @Override public final boolean equals(Object o) {
        if (o == null) return false;
        if (o == this) return true;
        // Any non-ApiKey is unequal; the options type parameter is not checked, since generics are
        // erased at runtime.
        if (!(o instanceof ApiKey)) return false;
        ApiKey<?> other = (ApiKey<?>) o;
        return Objects.equal(api, other.api)
            && Objects.equal(options, other.options)
            && Objects.equal(accountName, other.accountName);
    }

    @Override public final int hashCode() {
        return hash;
    }
}
