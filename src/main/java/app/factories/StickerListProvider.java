package app.factories;

/**
 * Supplies a set-wallpaper dialog injector factory, freshly created on each get call, for the class that the
 * activity graph registers it under.
 */
public class StickerListProvider implements javax.inject.Provider<Object> {
   public final AppComponent.MainAppActivityComponent source;

   public StickerListProvider(AppComponent.MainAppActivityComponent source) {
      this.source = source;
   }

   @Override
   public Object get() {
      // The trailing null fills the factory's extra constructor parameter; only component
      // references are passed on.
      return new AppComponent.CardInjectorFactory(this.source.component, this.source.activityComponent, null);
   }
}
