/*
 * Lazy initializer that creates a ProfileRepository with no arguments. The single INSTANCE is
 * reused by every MlModule, each of which still gets its own repository.
 */
package app.ml.modules;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ml.ProfileRepository;

public final class ProfileProvider extends Lambda<ProfileRepository> implements Function0<ProfileRepository> {
    public static final ProfileProvider INSTANCE = new ProfileProvider();

    @Override
    public ProfileRepository invoke() {
        return new ProfileRepository();
    }

    public ProfileProvider() {
        super(0);
    }
}
