package app.mivilor;

public final class ShareModuleProvider implements eh.a_2 {
  public final eh.a_2<FiltersAdapter.FilterBindingAdapters> controllerProvider;

  public ShareModuleProvider(eh.a_2<FiltersAdapter.FilterBindingAdapters> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public Object get() {
    // Builds new callbacks on every call, each wrapping a fresh source.
    return new FiltersAdapter.FilterBindingComponent(controllerProvider.get());
  }
}
