package app.factories;

/**
 * Supplies a wallpapers list fragment injector factory, freshly created on each get call, for the class that the
 * activity graph registers it under.
 */
public class ThemeListProvider implements javax.inject.Provider<Object> {
   public final AppComponent.MainAppActivityComponent source;

   public ThemeListProvider(AppComponent.MainAppActivityComponent source) {
      this.source = source;
   }

   @Override
   public Object get() {
      // Both component references come from the same activity component, so the factory shares its
      // scope.
      return new AppComponent.WallpapersInjectorFactory(this.source.component, this.source.activityComponent, null);
   }
}
