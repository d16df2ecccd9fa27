// Stand-in for com.google.android.gms.common.api.Api under the shortened name the code uses; wraps a
// real Api. Nested: a_3 = Api.AbstractClientBuilder, c_2 = Api.ApiOptions (extends the real one),
// e_2 = Api.Client with the shortened member names that the tree's clients implement
// (b = isConnected, c = getScopesForConnectionlessNonSignIn, e = disconnect(String),
// f = requiresSignIn, g = getMinApkVersion, h = isConnecting, i = getAvailableFeatures,
// j = getLastDisconnectMessage, k = getEndpointPackageName). connect and getRemoteService take
// internal GMS types under shortened names that no stand-in provides yet, so they are left out.
package x6;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import java.util.Set;

public final class a_2<O extends a_2.c_2> {
    public final Api<?> real;

    public a_2(Api<?> real) {
        this.real = real;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof a_2 && real.equals(((a_2<?>) other).real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }

    public abstract static class a_3<T, O> {
    }

    public interface c_2 extends Api.ApiOptions {
    }

    public interface e_2 {
        boolean b();

        Set<Scope> c();

        void e(String reason);

        boolean f();

        int g();

        boolean h();

        w6.c_2[] i();

        String j();

        String k();
    }
}
