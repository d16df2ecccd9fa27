// Stand-in for a class of the Datadog Android SDK, which the registry here does not serve: the base of a
// feature's factory, which builds the feature's upload side (b()) and storage side (a()) from its
// configuration.
package a4;

import android.content.Context;

public abstract class c_2 {
    public abstract f4.b_2 b(z3.b_2.c_2 configuration);

    public abstract h4.i_2 a(Context context, z3.b_2.c_2 configuration);
}
