/*
 * Each get call returns a new AppComponent.HomeInjectorFactory for the stored activity component
 * and its AppComponent, so every HomeFragment injector reads that activity's providers.
 */
package app.factories;

public class HomeFragmentInjectorProvider implements javax.inject.Provider<Object> {
    public final AppComponent.MainAppActivityComponent activityComponent;

    public HomeFragmentInjectorProvider(AppComponent.MainAppActivityComponent mainAppActivityComponent) {
        this.activityComponent = mainAppActivityComponent;
    }

    @Override
    public Object get() {
        return new AppComponent.HomeInjectorFactory(activityComponent.component, activityComponent, null);
    }
}
