/*
 * Builds a Moshi instance with only its built-in adapters, since none are added. The shared
 * INSTANCE serves as the initializer for NetworkModule's moshi lazy.
 */
package app.ml.modules;

import com.squareup.moshi.Moshi;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MoshiProvider extends Lambda<Moshi> implements Function0<Moshi> {
    public static final MoshiProvider INSTANCE = new MoshiProvider();

    @Override
    public Moshi invoke() {
        Moshi.Builder builder = new Moshi.Builder();
        return builder.build();
    }

    public MoshiProvider() {
        super(0);
    }
}
