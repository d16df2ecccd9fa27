/*
 * Each get call returns a new AppComponent.ActivityInjectorFactory bound to the stored
 * AppComponent.
 */
package app.factories;

public class ActivityInjectorProvider implements javax.inject.Provider<Object> {
  public final AppComponent appComponent;

  public ActivityInjectorProvider(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public Object get() {
    return new AppComponent.ActivityInjectorFactory(appComponent, null);
  }
}
