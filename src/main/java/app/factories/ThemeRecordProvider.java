package app.factories;

/**
 * Despite its name, supplies a single wallpaper fragment injector factory, freshly created on each
 * get call.
 */
public class ThemeRecordProvider implements eh.a_2<Object> {
   public final AppComponent.MainAppActivityComponent source;

   public ThemeRecordProvider(AppComponent.MainAppActivityComponent source) {
      this.source = source;
   }

   @Override
   public Object get() {
      // Each call builds a new factory from the held activity component's two references.
      return new AppComponent.WallpaperFragmentInjectorFactory(this.source.component, this.source.activityComponent, null);
   }
}
