/*
 * Lazy initializer that builds a new UserAgent from the held Context on each invoke. NetworkModule
 * wraps it in a Kotlin lazy, so in practice it runs once per module.
 */
package app.ml.modules;

import android.content.Context;

import app.network.UserAgent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClientProvider extends Lambda<UserAgent> implements Function0<UserAgent> {
    public final Context context;

    @Override
    public UserAgent invoke() {
        return new UserAgent(context);
    }

    public ClientProvider(Context context) {
        super(0);
        this.context = context;
    }
}
