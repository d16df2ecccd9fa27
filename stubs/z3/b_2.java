// Stand-in for a class of the Datadog Android SDK, which the registry here does not serve: the SDK's
// configuration. c_2 is the configuration of one feature, which a feature's factory (a4.c_2) takes;
// c_2.d_2 is the one kind the code builds from, and a is the endpoint it hands to the upload side.
package z3;

public final class b_2 {
    private b_2() {
    }

    public abstract static class c_2 {
        c_2() {
        }

        public static final class d_2 extends c_2 {
            public final String a;

            public d_2(String a) {
                this.a = a;
            }
        }
    }
}
