// Stand-in for dagger.android.AndroidInjector (inject, and its Factory's create) under the renamed
// name app/di/AppComponent.java uses; an AndroidInjector to dagger-android.
package injector;

import dagger.android.AndroidInjector;

public interface MembersInjector<T> extends AndroidInjector<T> {
    interface Factory<T> extends AndroidInjector.Factory<T> {
    }
}
