package app.factories;

/**
 * Supplies a single sticker-pack fragment injector factory, freshly created on each get call, for the class that the
 * activity graph registers it under.
 */
public class ThemeRecordProvider implements javax.inject.Provider<Object> {
   public final AppComponent.MainAppActivityComponent source;

   public ThemeRecordProvider(AppComponent.MainAppActivityComponent source) {
      this.source = source;
   }

   @Override
   public Object get() {
      // Each call builds a new factory from the held activity component's two references.
      return new AppComponent.StickerPackInjectorFactory(this.source.component, this.source.activityComponent, null);
   }
}
