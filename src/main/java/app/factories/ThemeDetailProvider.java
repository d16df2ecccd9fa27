package app.factories;

/**
 * Supplies a wallpaper preview fragment injector factory, freshly created on each get call, for the class that the
 * activity graph registers it under.
 */
public class ThemeDetailProvider implements javax.inject.Provider<Object> {
   public final AppComponent.MainAppActivityComponent source;

   public ThemeDetailProvider(AppComponent.MainAppActivityComponent source) {
      this.source = source;
   }

   @Override
   public Object get() {
      // Each call builds a new factory; callers must not expect one shared instance.
      return new AppComponent.WallpaperInjectorFactory(this.source.component, this.source.activityComponent, null);
   }
}
