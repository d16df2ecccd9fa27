/*
 * Each get call returns a new AppComponent.ThemesSettingsInjectorFactory for the stored activity
 * component; both factory maps reach it under ThemesSettingsFragment through
 * stickerPacksInjectorFactory.
 */
package app.factories;

public class ThemesFragmentInjectorProvider implements javax.inject.Provider<Object> {
  public final AppComponent.MainAppActivityComponent activityComponent;

  public ThemesFragmentInjectorProvider(AppComponent.MainAppActivityComponent mainAppActivityComponent) {
    this.activityComponent = mainAppActivityComponent;
  }

  @Override
  public Object get() {
    return new AppComponent.ThemesSettingsInjectorFactory(activityComponent.component, activityComponent, null);
  }
}
